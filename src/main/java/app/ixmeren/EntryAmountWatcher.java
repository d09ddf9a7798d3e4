/*
 * Validates the amount typed for one entry row and reports it to that row's item. Each edit clears
 * the error, then takes one of four paths. Empty text reports nulls and clears the entry's stored
 * amount. A lone "." or a zero shows a generic error and reports nulls. An amount above the
 * entry's balance shows an overpayment error and reports nulls. Any other amount goes to
 * onAmountChanged with the row description and is written into the entry.
 */
package app.ixmeren;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;

import app.attachment.ui.AmountParser;
import app.binding.TransactionDetailBinding;
import app.summary.VendorEntry;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class EntryAmountWatcher implements TextWatcher {
    public final TransactionDetailBinding entryBinding;
    public final TransactionDetailBinding paymentBinding;
    public final Context context;
    public final PaymentAgainstEntryItem item;

    public EntryAmountWatcher(TransactionDetailBinding entryBinding, TransactionDetailBinding paymentBinding, Context context, PaymentAgainstEntryItem paymentAgainstEntryItem) {
        this.entryBinding = entryBinding;
        this.paymentBinding = paymentBinding;
        this.context = context;
        this.item = paymentAgainstEntryItem;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The error is cleared on entryBinding but set on paymentBinding below.
        // PaymentAgainstEntryItem passes the same binding for both, so one field is both cleared
        // and flagged.
        entryBinding.tilReceivedAmount.setError(null);
        if (TextUtils.isEmpty((s == null) ? null : s.toString())) {
            Function2<Integer, String, Unit> onAmountChanged = item.onAmountChanged;
            if (onAmountChanged != null) {
                onAmountChanged.invoke(null, null);
            }
            VendorEntry entry = item.entry;
            if (entry != null) {
                entry.amount = null;
            }
            return;
        }
        if (".".equals(String.valueOf(s)) || isZero(StringsKt.toDoubleOrNull(String.valueOf(s)))) {
            paymentBinding.tilReceivedAmount.setError(context.getString(R.string.generic_input_error));
            Function2<Integer, String, Unit> onAmountChanged = item.onAmountChanged;
            if (onAmountChanged != null) {
                onAmountChanged.invoke(null, null);
            }
        } else {
            // Scales to hundredths and rounds: "12.345" becomes 1234.5, which rounds to 1235, and
            // that value is compared with the balance.
            double amount = Math.round(Double.parseDouble(String.valueOf(s)) * 100);
            VendorEntry entry = item.entry;
            // A missing entry or balance leaves the limit at 0, so any nonzero amount is then
            // rejected as above balance.
            int i = 0;
            if (entry != null) {
                Integer balanceAmount = entry.getBalanceAmount();
                if (balanceAmount != null) {
                    i = balanceAmount;
                }
            }

            int i2 = i;
            // With a balance of 1000, input "10.01" gives 1001, which exceeds the balance and
            // shows the error; "10" gives 1000 and passes.
            if (Double.compare(amount, i2) > 0) {
                paymentBinding.tilReceivedAmount.setError(context.getString(R.string.msg_incorrect_expense_payment));
                Function2<Integer, String, Unit> onAmountChanged = item.onAmountChanged;
                if (onAmountChanged != null) {
                    onAmountChanged.invoke(null, null);
                }
            } else {
                // The reported amount is read again from the field through AmountParser rather
                // than taken from the rounded value above.
                int parseAmount = AmountParser.parseAmount(paymentBinding.etReceivedAmount);
                Function2<Integer, String, Unit> onAmountChanged = item.onAmountChanged;
                if (onAmountChanged != null) {
                    onAmountChanged.invoke(parseAmount, entryBinding.tvDescription.getText().toString());
                }
                VendorEntry entry2 = item.entry;
                if (entry2 != null) {
                    entry2.amount = parseAmount;
                }
            }
        }
    }

    // True when the parsed number is present and equal to zero.
    private static boolean isZero(Double value) {
        return value != null && value == 0.0;
    }
}
