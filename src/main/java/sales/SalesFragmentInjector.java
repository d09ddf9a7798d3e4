package sales;

/**
 * Implemented by the fragment component, with the injection of the sales list (SalesHomeFragment).
 * That fragment is not built on a Hilt base, so nothing calls it.
 */
public interface SalesFragmentInjector {
    void injectSalesListFragment(SalesHomeFragment fragment);
}
