/*
 * Does its work only in afterTextChanged; the two earlier TextWatcher callbacks are empty. Each
 * edit of the name field therefore triggers one error clear followed by one button refresh.
 */
package app.business;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each edit of the business name clears its error and refreshes the save buttons.
 */
public final class BusinessNameWatcher implements TextWatcher {
    public final CreateEditBusinessFragment fragment;

    public BusinessNameWatcher(CreateEditBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Passing null removes any error message still showing on the name field, before the
        // fragment recomputes its buttons.
        fragment.binding.tilBusinessName.setError(null);
        fragment.updateButtonStates();
    }
}
