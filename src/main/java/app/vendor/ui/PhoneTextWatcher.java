package app.vendor.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the phone number field. Each edit clears its error and re-checks the save button.
 */
public final class PhoneTextWatcher implements TextWatcher {
    public final AddVendorFragment fragment;

    public PhoneTextWatcher(AddVendorFragment fragment) {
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
        // A new edit clears the error left by the last save attempt.
        fragment.binding.phoneLayout.setError(null);
        AddVendorFragment.updateSaveState(fragment);
    }
}
