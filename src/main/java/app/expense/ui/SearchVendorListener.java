/*
 * Callback contract with one method taking a SearchVendorOverviewActivity instance.
 */
package app.expense.ui;

import com.pelvonor.quatedex.expenseentry.ui.SearchVendorOverviewActivity;

public interface SearchVendorListener {
    void onVendorSearchResult(SearchVendorOverviewActivity searchVendorOverviewActivity);
}
