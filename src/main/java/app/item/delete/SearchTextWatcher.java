/*
 * Keeps ManageSalesPersonsFragment in step with its search field. After each edit it refreshes the
 * end icon and posts the new text as the view model's search query.
 */
package app.item.delete;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final ManageSalesPersonsFragment fragment;

    public SearchTextWatcher(ManageSalesPersonsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.fragment.updateEndIcon();
        // postValue hands the value over to the main thread. A null Editable posts a null query.
        fragment.getViewModel().searchQuery.postValue(s == null ? null : s.toString());
    }
}
