package app.invoice.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The share sheet's phone field watcher: an error shown by the last send is cleared on every edit.
 */
public final class PhoneTextWatcher implements TextWatcher {
    public final ShareInvoiceFragment fragment;

    public PhoneTextWatcher(ShareInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.binding.tilPhoneNumber.setError(null);
    }
}
