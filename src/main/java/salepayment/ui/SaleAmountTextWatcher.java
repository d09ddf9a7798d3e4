/*
 * Checks the payment amount typed against one sale entry and reports the result to the sales
 * payment view model through updateZalraTro. The rupee text is scaled to paise and compared with
 * the entry's balance amount. An amount above the balance, a lone "." or zero puts an error on the
 * input layout and sends a null amount and description. A valid amount sends the parsed amount
 * with the current discount description, and empty text sends nulls without an error.
 */
package salepayment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.attachment.ui.AmountParser;
import app.binding.SalesIxmeRenAgainstEntryBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;

public final class SaleAmountTextWatcher implements TextWatcher {

    public final SalesPaymentFragment fragment;

    public SaleAmountTextWatcher(SalesPaymentFragment fragment) {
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
        SalesIxmeRenAgainstEntryBinding binding = fragment.binding;
        // Any earlier error is cleared first, so only the branches below that set an error leave
        // one showing.
        binding.tilPaymentAmount.setError(null);
        if (!TextUtils.isEmpty(s != null ? s.toString() : null)) {
            if (!Intrinsics.areEqual(String.valueOf(s), ".")
                    && !Intrinsics.areEqual(StringsKt.toDoubleOrNull(String.valueOf(s)), 0.00)) {
                // The product is rounded because scaling is inexact: for "12.34" it comes out just
                // under 1234, and Math.round gives 1234.
                double newAmount = Math.round(Double.parseDouble(String.valueOf(s)) * 100);
                int paidAmount = 0;
                EntrySale entrySale = fragment.saleEntry;
                if (entrySale != null) {
                    // With no entry or no balance the limit stays 0, so any positive amount is
                    // rejected as too large.
                    Integer balanceAmount = entrySale.getBalanceAmount();
                    if (balanceAmount != null) {
                        paidAmount = balanceAmount;
                    }
                }
                // The check is strictly greater: with a balance of 5000 paise, "50.00" gives 5000
                // and is accepted, while "50.01" gives 5001 and is rejected.
                if (Double.compare(newAmount, paidAmount) > 0) {
                    SalesIxmeRenAgainstEntryBinding binding2 = fragment.binding;
                    binding2.tilPaymentAmount.setError(fragment.getContext() != null
                            ? fragment.getContext().getString(R.string.msg_incorrect_sale_payment)
                            : null);
                    // The amount and description both go as null
                    fragment.getSalesPaymentViewModel().updateZalraTro(
                            fragment.saleEntry != null && fragment.saleEntry.getSaleId() != null
                                    ? fragment.saleEntry.getSaleId()
                                    : -1L,
                            null,
                            null);
                } else {
                    SalesIxmeRenAgainstEntryBinding binding2 = fragment.binding;
                    // The amount sent is parsed again from the field by AmountParser, not taken
                    // from newAmount.
                    Integer amount = AmountParser.parseAmount(binding2.etPaymentAmount);

                    fragment.getSalesPaymentViewModel().updateZalraTro(
                            fragment.saleEntry != null && fragment.saleEntry.getSaleId() != null
                                    ? fragment.saleEntry.getSaleId()
                                    : -1L,
                            amount,
                            String.valueOf(fragment.binding.etDiscountDescription.getText()));
                }
            } else {
                // Reached for a lone "." or any text equal to zero, such as "0" or "0.00".
                SalesIxmeRenAgainstEntryBinding binding2 = fragment.binding;
                binding2.tilPaymentAmount.setError(fragment.getContext() != null
                        ? fragment.getContext().getString(R.string.generic_input_error)
                        : null);
                fragment.getSalesPaymentViewModel().updateZalraTro(
                            fragment.saleEntry != null && fragment.saleEntry.getSaleId() != null
                                ? fragment.saleEntry.getSaleId()
                                : -1L,
                            null,
                            null);
            }
        } else {
            // Empty text leaves no error, since it was cleared at the top, but still resets the
            // amount and description to null. Every call here uses -1L in place of a missing sale
            // id.
            fragment.getSalesPaymentViewModel().updateZalraTro(
                            fragment.saleEntry != null && fragment.saleEntry.getSaleId() != null
                            ? fragment.saleEntry.getSaleId()
                            : -1L,
                            null,
                            null);
        }
    }
}
