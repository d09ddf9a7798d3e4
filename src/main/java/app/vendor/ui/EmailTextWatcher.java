package app.vendor.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the email field. Each edit clears its error and re-checks the save button.
 */
public final class EmailTextWatcher implements TextWatcher {
    public final AddVendorFragment fragment;

    public EmailTextWatcher(AddVendorFragment fragment) {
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
        fragment.binding.emailLayout.setError(null);
        AddVendorFragment.updateSaveState(fragment);
    }
}
