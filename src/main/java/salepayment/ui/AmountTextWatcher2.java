/*
 * Keeps the view model in step with the payment-amount field of the edit screen. After each edit
 * it reads the field through the fragment's binding and hands setPaymentType either the value run
 * through AppUtils.rupeesToPaise or null. The before- and on-change callbacks are empty, so all
 * the work happens in afterTextChanged. The fragment's binding must be set before any text change
 * arrives, or an uninitialized-property exception is thrown.
 */
package salepayment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.binding.EditSalesPaymentBinding;
import app.util.AppUtils;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AmountTextWatcher2 implements TextWatcher {
    public final EditSalesPaymentFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AmountTextWatcher2(EditSalesPaymentFragment editSalesPaymentFragment) {
        this.fragment = editSalesPaymentFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditSalesPaymentBinding binding = this.fragment.binding;
        if (binding != null) {
            // The text comes from etPaymentAmount through the binding, not from the Editable
            // passed in.
            String amountText = String.valueOf(binding.viewSalesPaymentAgainstBalance.etPaymentAmount.getText());
            // Empty text, a lone ".", and text for which StringsKt.toDoubleOrNull returns null all set the amount
            // to null instead of being parsed.
            if (!TextUtils.isEmpty(amountText) && !Intrinsics.areEqual(amountText, ".") && StringsKt.toDoubleOrNull(amountText) != null) {
                SalesPaymentViewModel salesPaymentViewModel = this.fragment.getSalesPaymentViewModel();
                EditSalesPaymentBinding binding2 = this.fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                salesPaymentViewModel.setPaymentType(AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(binding2.viewSalesPaymentAgainstBalance.etPaymentAmount.getText()))));
            } else {
                this.fragment.getSalesPaymentViewModel().setPaymentType(null);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
