/*
 * Only afterTextChanged acts, so the sheet's serialNumber field is written once per finished edit.
 */
package app.invoice.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the sheet's serial number in step with etSerialNumber and refreshes the Save state.
 */
public final class SerialNumberTextWatcher implements TextWatcher {
    public final InvoiceNumberBottomSheet bottomSheet;

    public SerialNumberTextWatcher(InvoiceNumberBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Stored before the refresh below, which reads the field; a null Editable stores null
        // rather than an empty string.
        bottomSheet.serialNumber = editable == null ? null : editable.toString();
        bottomSheet.updateSaveButtonState();
    }
}
