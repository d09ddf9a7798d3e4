/*
 * Declares one hook that hands a SearchSalesPersonFragment to its implementer.
 */
package app.item.delete;

public interface SearchSalesPersonFragmentCallback {
    void attachSearchFragment(SearchSalesPersonFragment fragment);
}
