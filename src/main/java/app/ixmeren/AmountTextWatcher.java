/*
 * After each edit, sends the field's final text to the payment view model, keyed by the current
 * vendor's expense id.
 */
package app.ixmeren;

import android.text.Editable;
import android.text.TextWatcher;

import app.sales.Expense;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

public final class AmountTextWatcher implements TextWatcher {
    public final AddIxmeRenFragment f$0;

    public AmountTextWatcher(AddIxmeRenFragment addIxmeRenFragment) {
        this.f$0 = addIxmeRenFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AddIxmeRenFragment addIxmeRenFragment = this.f$0;
        IxmeRenViewModel paymentViewModel = addIxmeRenFragment.getPaymentViewModel();
        Expense vendor = this.f$0.vendor;
        // -1 is sent when no vendor is set or the vendor has no expense id; for example, a null
        // vendor gives updateEntryRemarks(-1, text).
        long j = -1L;
        if (vendor != null) {
            Long expenseId = vendor.getExpenseId();
            if (expenseId != null) {
                j = expenseId;
            }
        }
        paymentViewModel.updateEntryRemarks(j, String.valueOf(editable));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
}
