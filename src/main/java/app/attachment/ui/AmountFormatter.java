/*
 * Sets a TextView's text to an amount in paise formatted as currency by AppUtils, passing the
 * income flag and the integer-digit limit through.
 */
package app.attachment.ui;

import android.content.Context;
import android.widget.TextView;

import app.util.AppUtils;

public final class AmountFormatter {

    public static void setFormattedAmount(double amountInPaise, Context context, boolean isIncome, int maxIntegerDigits, TextView textView) {
        textView.setText(AppUtils.formatPaiseAsCurrencyWithFlags(context, Double.valueOf(amountInPaise), isIncome, maxIntegerDigits));
    }
}
