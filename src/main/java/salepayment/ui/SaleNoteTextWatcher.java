/*
 * Sends every edit of the note field to the sales payment view model through updateEntryNote,
 * keyed by the sale entry's id.
 */
package salepayment.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class SaleNoteTextWatcher implements TextWatcher {

    public final SalesPaymentFragment fragment;

    public SaleNoteTextWatcher(SalesPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // -1L is sent when saleEntry or its sale id is null, so edits made before an entry is set
        // are still reported rather than dropped.
        fragment.getSalesPaymentViewModel().updateEntryNote(
                fragment.saleEntry != null && fragment.saleEntry.getSaleId() != null
                        ? fragment.saleEntry.getSaleId()
                        : -1L,
                String.valueOf(s)
        );
    }
}
