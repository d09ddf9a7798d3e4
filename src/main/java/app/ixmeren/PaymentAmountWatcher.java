/*
 * Validates the single payment amount on the add-payment screen and passes it to the view model.
 * Each edit clears the field's error. Empty input, a lone "." or zero, and amounts above the
 * loaded expense's balance all send nulls; the last two also put an error on the field. Any other
 * amount is sent with the discount description text. Every path calls upsertEntry keyed by the
 * expense id taken from fragment.vendor.
 */
package app.ixmeren;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.attachment.ui.AmountParser;
import app.sales.Expense;
import kotlin.text.StringsKt;

public final class PaymentAmountWatcher implements TextWatcher {
    public final AddIxmeRenFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        this.fragment.binding.tilPaymentAmount.setError(null);
        // -1 is the key sent when the vendor or its expense id is missing.
        long expenseId = -1L;
        if (TextUtils.isEmpty(editable == null ? null : editable.toString())) {
            IxmeRenViewModel paymentViewModel = this.fragment.getPaymentViewModel();
            Expense expense = this.fragment.vendor;
            if (expense != null) {
                Long id = expense.getExpenseId();
                if (id != null) {
                    expenseId = id;
                }
            }
            paymentViewModel.upsertEntry(expenseId, null, null);
        } else if (".".equals(String.valueOf(editable)) || isZero(StringsKt.toDoubleOrNull(String.valueOf(editable)))) {
            TextInputLayout textInputLayout = this.fragment.binding.tilPaymentAmount;
            Context context = this.fragment.getContext();
            // getContext returns null when the fragment is detached; setError(null) then clears
            // the error instead of setting one.
            textInputLayout.setError(context != null ? context.getString(R.string.generic_input_error) : null);
            IxmeRenViewModel paymentViewModel2 = this.fragment.getPaymentViewModel();
            Expense expense2 = this.fragment.vendor;
            if (expense2 != null) {
                Long id = expense2.getExpenseId();
                if (id != null) {
                    expenseId = id;
                }
            }
            paymentViewModel2.upsertEntry(expenseId, null, null);
        } else {
            // Rounds to hundredths: "99.999" gives 9999.9, which rounds to 10000 and passes
            // against a balance of 10000, while "100.01" gives 10001 and is rejected.
            double parseDouble = Math.round(Double.parseDouble(String.valueOf(editable)) * 100);
            Expense expense3 = this.fragment.vendor;
            // A missing vendor or balance leaves the limit at 0, so any nonzero amount is then
            // reported as too large.
            int balance = 0;
            if (expense3 != null) {
                Integer balanceAmount = expense3.getBalanceAmount();
                if (balanceAmount != null) {
                    balance = balanceAmount;
                }
            }
            if (Double.compare(parseDouble, balance) > 0) {
                TextInputLayout textInputLayout2 = this.fragment.binding.tilPaymentAmount;
                Context context2 = this.fragment.getContext();
                textInputLayout2.setError(context2 != null ? context2.getString(R.string.msg_incorrect_expense_payment) : null);
                IxmeRenViewModel paymentViewModel3 = this.fragment.getPaymentViewModel();
                Expense expense4 = this.fragment.vendor;
                if (expense4 != null) {
                    Long id = expense4.getExpenseId();
                    if (id != null) {
                        expenseId = id;
                    }
                }
                paymentViewModel3.upsertEntry(expenseId, null, null);
            } else {
                // The amount sent is read again from the field through AmountParser rather than
                // taken from the rounded value above.
                int amount = AmountParser.parseAmount(this.fragment.binding.etPaymentAmount);
                IxmeRenViewModel paymentViewModel4 = this.fragment.getPaymentViewModel();
                Expense expense5 = this.fragment.vendor;
                if (expense5 != null) {
                    Long id = expense5.getExpenseId();
                    if (id != null) {
                        expenseId = id;
                    }
                }
                // The discount description text is sent together with the amount for the same
                // expense id.
                paymentViewModel4.upsertEntry(expenseId, amount, String.valueOf(this.fragment.binding.etDiscountDescription.getText()));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    // True when the parsed number is present and equal to zero.
    private static boolean isZero(Double value) {
        return value != null && value == 0.0;
    }

    public PaymentAmountWatcher(AddIxmeRenFragment addIxmeRenFragment) {
        this.fragment = addIxmeRenFragment;
    }
}
