/*
 * Keeps the vendor form's save button in step with the description field.
 */
package app.vendor.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the description field. Each edit re-checks the save button.
 */
public final class DescriptionTextWatcher implements TextWatcher {
    public final AddVendorFragment fragment;

    public DescriptionTextWatcher(AddVendorFragment fragment) {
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
        // Unlike the name, email and phone watchers, no field error is cleared here; only the save
        // state is rechecked after each edit.
        AddVendorFragment.updateSaveState(fragment);
    }
}
