/*
 * Relays each edit of a search field in SearchSalesPersonActivity. After an edit, the activity's
 * onSearchTextChanged runs first. The new text is then posted as the query to the search
 * fragment's view model.
 */
package app.item.delete;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.salesperson.view.SearchSalesPersonActivity;

public final class SearchActivityTextWatcher implements TextWatcher {
    public final SearchSalesPersonActivity activity;

    public SearchActivityTextWatcher(SearchSalesPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onSearchTextChanged();
        Fragment fragment = activity.searchFragment;
        // The query is posted only while searchFragment exists and is added, because its view
        // model is reached through that fragment; otherwise the text is not forwarded.
        boolean isAdded = fragment != null && fragment.isAdded();
        if (isAdded) {
            SearchSalesPersonFragment searchSalesPersonFragment = activity.searchFragment;
            if (searchSalesPersonFragment != null) {
                // postValue hands the value over to the main thread. A null Editable posts a null
                // query.
                searchSalesPersonFragment.getViewModel().searchQuery.postValue(s == null ? null : s.toString());
            }
        }
    }
}
