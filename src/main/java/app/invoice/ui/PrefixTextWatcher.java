/*
 * Text watcher for the prefix field of InvoiceNumberBottomSheet. After each edit that leaves text,
 * it stores that text as the sheet's prefix. A last character matching Validators.DIGITS_PATTERN
 * is cut off instead, and the shortened text is written back to the field. It then moves the
 * cursor to the end and refreshes the Save state.
 */
package app.invoice.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ChangeInvoiceNumberBottomSheetBinding;
import app.error.Validators;
import kotlin.text.StringsKt;

public final class PrefixTextWatcher implements TextWatcher {
    public final InvoiceNumberBottomSheet bottomSheet;

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PrefixTextWatcher(InvoiceNumberBottomSheet invoiceNumberBottomSheet) {
        this.bottomSheet = invoiceNumberBottomSheet;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Null text, or text for which StringsKt.isBlank holds, leaves the prefix and the Save state
        // unchanged.
        if (editable != null && !StringsKt.isBlank(editable)) {
            Validators validators = Validators.INSTANCE;
            // Index of the last character. For non-blank text it is at least 0 and within bounds,
            // so lastChar is always set here.
            int length = editable.toString().length() - 1;
            Character lastChar = null;
            if (length >= 0 && length <= StringsKt.getLastIndex(editable)) {
                lastChar = Character.valueOf(editable.charAt(length));
            }
            // A matching last character is not kept in the prefix.
            if (Validators.DIGITS_PATTERN.matcher(String.valueOf(lastChar)).matches()) {
                InvoiceNumberBottomSheet invoiceNumberBottomSheet = this.bottomSheet;
                String substring = editable.toString().substring(0, editable.toString().length() - 1);
                invoiceNumberBottomSheet.prefix = substring;
                InvoiceNumberBottomSheet invoiceNumberBottomSheet2 = this.bottomSheet;
                ChangeInvoiceNumberBottomSheetBinding binding = invoiceNumberBottomSheet2.binding;
                // setText runs this watcher again on the shortened text, so if the new last
                // character matches too, it is removed in turn. If nothing is left, the nested
                // call sees blank text and stops. This call then goes on with an empty prefix,
                // which disables Save.
                binding.etPrefix.setText(invoiceNumberBottomSheet2.prefix);
            } else {
                this.bottomSheet.prefix = editable.toString();
            }
            InvoiceNumberBottomSheet invoiceNumberBottomSheet3 = this.bottomSheet;
            ChangeInvoiceNumberBottomSheetBinding binding2 = invoiceNumberBottomSheet3.binding;
            binding2.etPrefix.setSelection(String.valueOf(invoiceNumberBottomSheet3.prefix).length());
            this.bottomSheet.updateSaveButtonState();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
