/*
 * Checks the received amount typed for one sale entry and reports the result through the owning
 * item's onPaymentSaved callback. After each edit it clears the error and then takes one of three
 * paths. Empty text sends two nulls and clears the sale's stored amount. A lone dot or a zero
 * value shows a generic error and sends nulls. Any other value is converted to paise and compared
 * with the sale's balance: an excess shows an error and sends nulls, and an allowed value is sent
 * with the description and stored on the sale.
 */
package salepayment.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.attachment.ui.AmountParser;

import app.binding.TransactionDetailBinding;

import app.util2.NullChecks;

import com.pelvonor.quatedex.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.pending.Entry;
import kotlin.text.StringsKt;


public final class AmountTextWatcher implements TextWatcher {
    public final Context context;
    /**
     * The error is cleared on this binding and set on the payment binding. PaymentAgainstEntryItem
     * passes the same binding for both.
     */
    public final TransactionDetailBinding inputBinding;
    public final PaymentAgainstEntryItem item;
    public final TransactionDetailBinding paymentBinding;

    public AmountTextWatcher(TransactionDetailBinding inputBinding, TransactionDetailBinding paymentBinding, Context context, PaymentAgainstEntryItem item) {
        this.inputBinding = inputBinding;
        this.paymentBinding = paymentBinding;
        this.context = context;
        this.item = item;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.inputBinding.tilReceivedAmount.setError(null);
        // Text is treated as empty when the Editable is null or has no characters.
        if (!TextUtils.isEmpty(editable == null ? null : editable.toString())) {
            // A lone dot, or text that parses to exactly zero, goes to the generic error below.
            if (!NullChecks.areEqual(String.valueOf(editable), ".") && !NullChecks.equalsDoubleValue(StringsKt.toDoubleOrNull(String.valueOf(editable)), 0.0d)) {
                // Entered rupees converted to paise before comparing with the balance.
                double enteredPaise = Math.round(Double.parseDouble(String.valueOf(editable)) * 100);
                Entry entry = this.item.sale;
                // A missing sale or balance counts as a balance of 0, so any positive amount then
                // exceeds it.
                int intValue = 0;
                if (entry != null) {
                    Integer balanceAmount = entry.getBalanceAmount();
                    if (balanceAmount != null) {
                        intValue = balanceAmount.intValue();
                    }
                }
                // Only a strictly larger amount fails. For example, 12.34 typed becomes 1234
                // paise: with a balance of 1200 it is rejected, and with a balance of 1234 it
                // passes.
                if (Double.compare(enteredPaise, intValue) > 0) {
                    this.paymentBinding.tilReceivedAmount.setError(this.context.getString(R.string.msg_incorrect_sale_payment));
                    Function2<Integer, String, Unit> onPaymentSaved = this.item.onPaymentSaved;
                    if (onPaymentSaved != null) {
                        onPaymentSaved.invoke(null, null);
                        return;
                    }
                    return;
                }
                // The amount that is reported and stored comes from AmountParser reading the field
                // again, not from enteredPaise.
                int parsedAmount = AmountParser.parseAmount(this.paymentBinding.etReceivedAmount);
                Function2<Integer, String, Unit> onPaymentSaved2 = this.item.onPaymentSaved;
                if (onPaymentSaved2 != null) {
                    onPaymentSaved2.invoke(Integer.valueOf(parsedAmount), this.inputBinding.tvDescription.getText().toString());
                }
                Entry entry2 = this.item.sale;
                if (entry2 != null) {
                    // Storing it on the sale lets the item's bind write it back into the field
                    // when the row is bound again.
                    entry2.amount = parsedAmount;
                    return;
                }
                return;
            }
            // The sale's stored amount is not changed on this path, so it keeps its last accepted
            // value.
            this.paymentBinding.tilReceivedAmount.setError(this.context.getString(R.string.generic_input_error));
            Function2<Integer, String, Unit> onPaymentSaved3 = this.item.onPaymentSaved;
            if (onPaymentSaved3 != null) {
                onPaymentSaved3.invoke(null, null);
                return;
            }
            return;
        }
        // Empty text still calls the callback with nulls, so the listener can treat the amount as
        // missing.
        Function2<Integer, String, Unit> onPaymentSaved4 = this.item.onPaymentSaved;
        if (onPaymentSaved4 != null) {
            onPaymentSaved4.invoke(null, null);
        }
        Entry entry3 = this.item.sale;
        if (entry3 != null) {
            // Clearing the stored amount stops a later bind from refilling a field the user
            // emptied.
            entry3.amount = null;
        }
    }

    /**
     * Only afterTextChanged does work; this callback and the next do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
