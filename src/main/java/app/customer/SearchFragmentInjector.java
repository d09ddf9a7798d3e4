/*
 * Component-side entry point that injects a SearchSalesCustomerFragment's dependencies.
 */
package app.customer;

public interface SearchFragmentInjector {
    void injectSearchFragment(SearchSalesCustomerFragment searchSalesCustomerFragment);
}
