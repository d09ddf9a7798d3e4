/*
 * Forwards each edit of the search field to the search screen: after every change it refreshes the
 * activity's clear button and, when searchVendorFragment exists and is added, writes the text into
 * its view model's searchQuery. The before- and on-change callbacks do nothing.
 */
package app.vendor.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.vendor.ui.SearchVendorActivity;

/**
 * TextWatcher for the search field. On each change it refreshes the activity
 * and passes the query to [SearchVendorFragment] once it has been attached.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchVendorActivity activity;

    public SearchTextWatcher(SearchVendorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs before the fragment check, so the clear button follows the text even when no
        // fragment is attached.
        activity.updateClearButtonVisibility();
        Fragment fragment = activity.searchVendorFragment;
        if (fragment != null && fragment.isAdded()) {
            SearchVendorFragment searchVendorFragment = activity.searchVendorFragment;
            if (searchVendorFragment != null) {
                // A null Editable is passed on as a null query rather than an empty string.
                String query = editable != null ? editable.toString() : null;
                searchVendorFragment.getViewModel().searchQuery.setValue(query);
            }
        }
    }
}
