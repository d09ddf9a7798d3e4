/*
 * Forwards each finished text edit on the vendor search screen. It always notifies the activity
 * first, and then, only while the activity's search fragment is added, publishes the text as that
 * fragment's search query.
 */
package app.expense.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import app.observers.SearchVendorFragment;
import com.pelvonor.quatedex.expenseentry.ui.SearchVendorOverviewActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchVendorOverviewActivity activity;

    public SearchTextWatcher(SearchVendorOverviewActivity searchVendorOverviewActivity) {
        this.activity = searchVendorOverviewActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        SearchVendorOverviewActivity activity = this.activity;
        int defaultRequestCode = SearchVendorOverviewActivity.DEFAULT_REQUEST_CODE;
        activity.onQueryChanged();
        boolean isFragmentAdded = false;
        Fragment fragment = this.activity.searchVendorFragment;
        // A fragment that is not yet added, or already removed, gets no query, and the text is not
        // kept for it.
        if (fragment != null && fragment.isAdded()) {
            isFragmentAdded = true;
        }
        if (isFragmentAdded) {
            SearchVendorFragment searchVendorFragment = this.activity.searchVendorFragment;
            if (searchVendorFragment == null) {
                return;
            }
            // A null Editable becomes a null query; setValue requires the main thread, which text
            // change callbacks run on.
            searchVendorFragment.getViewModel().searchQuery.setValue(s != null ? s.toString() : null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Do nothing
    }
}
