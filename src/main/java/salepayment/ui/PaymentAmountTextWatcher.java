/*
 * Turns each edit of the payment amount field into a paise value passed to setPaymentType on the
 * activity-shared sales payment view model, or passes null when the text is not a usable number.
 */
package salepayment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.binding.PaymentFieldsBinding;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentAmountTextWatcher implements TextWatcher {

    public final SalesPaymentAgainstBalanceFragment fragment;

    public PaymentAmountTextWatcher(SalesPaymentAgainstBalanceFragment fragment) {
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
        PaymentFieldsBinding binding = fragment.binding;
        String amount = String.valueOf(binding.etPaymentAmount.getText());
        if (!TextUtils.isEmpty(amount) && !Intrinsics.areEqual(amount, ".") && StringsKt.toDoubleOrNull(amount) != null) {
            SalesPaymentAgainstBalanceFragment.getSalesPaymentViewModel(fragment).setPaymentType(
                    AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(fragment.binding.etPaymentAmount.getText())))
            );
        } else {
            SalesPaymentAgainstBalanceFragment.getSalesPaymentViewModel(fragment).setPaymentType(null);
        }
    }
}
