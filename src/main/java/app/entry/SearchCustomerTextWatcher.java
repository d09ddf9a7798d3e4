/*
 * After each edit, lets the activity update its search state, then pushes the search box text to
 * the report fragment's view model; the before and on change callbacks do nothing.
 */
package app.entry;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity;

import sales.ReportFragment;

public final class SearchCustomerTextWatcher implements TextWatcher {

    public final SearchCustomerOverviewActivity activity;

    public SearchCustomerTextWatcher (final SearchCustomerOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        activity.updateSearchState();
        ReportFragment reportFragment = activity.reportFragment;
        // A fragment that is null or no longer added gets no update, so text typed while it is
        // detached is not forwarded.
        if (reportFragment != null) {
            if (!reportFragment.isAdded()) {
                reportFragment = null;
            }
        } else {
            reportFragment = null;
        }
        if (reportFragment != null) {
            final ReportFragment reportFragment2 = reportFragment;
            String searchText;
            // A null Editable sends null as the search text, not an empty string.
            if (editable == null) {
                searchText = null;
            }
            else {
                searchText = editable.toString();
            }
            reportFragment2.getViewModel().searchText.setValue(searchText);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int removed, final int added) {
    }
}
