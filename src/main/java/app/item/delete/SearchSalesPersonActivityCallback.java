/*
 * Declares one hook that hands a SearchSalesPersonActivity to its implementer.
 */
package app.item.delete;

import com.pelvonor.quatedex.salesperson.view.SearchSalesPersonActivity;

public interface SearchSalesPersonActivityCallback {
    void attachSearchActivity(SearchSalesPersonActivity activity);
}
