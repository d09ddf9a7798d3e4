/*
 * Hilt component contract that injects dependencies into a SearchVendorFragment.
 */
package app.observers;

public interface SearchVendorFragmentInjector {
    void inject2(SearchVendorFragment searchVendorFragment);
}
