package app.entry;

/**
 * Implemented by the generated component; HiltFragmentBase casts to it to inject the sale entry
 * fragment.
 */
public interface FragmentAction {
    void injectFragment(ZalraTroFragment fragment);
}
