package app.entry;

/**
 * A single step run against a given sales entry fragment.
 */
public interface FragmentAction {
    void execute(ZalraTroFragment fragment);
}
