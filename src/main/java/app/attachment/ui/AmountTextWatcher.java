/*
 * Validates the received-amount field after every edit and tells PaymentReceivedSheet whether its
 * submit button may be enabled; an empty field passes this check, leaving the emptiness test to
 * updateSubmitButton.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;
import kotlin.text.StringsKt;

public final class AmountTextWatcher implements TextWatcher {

    public final PaymentReceivedSheet sheet;

    public AmountTextWatcher(PaymentReceivedSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any earlier error is cleared first, so only the outcome of this edit is shown.
        sheet.binding.inputLayout.setError(null);
        if (!TextUtils.isEmpty(s == null ? null : s.toString())) {
            Double rupee = StringsKt.toDoubleOrNull(String.valueOf(s));
            // A lone "." or any value equal to zero, such as "0.00", is rejected before the paise
            // conversion.
            if (String.valueOf(s).equals(".") || (rupee != null && rupee == 0.0)) {
                sheet.binding.inputLayout.setError(sheet.getString(R.string.generic_input_error));
                PaymentReceivedSheet.updateSubmitButton(sheet, false);
                return;
            }
            // Amounts are compared in paise against the allowed maximum
            double paise = Math.round(Double.parseDouble(String.valueOf(s)) * 100);
            // Example: "12.345" becomes 1234.5 and rounds to 1235 paise; with no maxDiscount the
            // cap is Integer.MAX_VALUE.
            if (Double.compare(paise, sheet.maxDiscount != null ? sheet.maxDiscount : Integer.MAX_VALUE) > 0) {
                sheet.binding.inputLayout.setError(sheet.getString(R.string.msg_incorrect_payment_received_value));
                PaymentReceivedSheet.updateSubmitButton(sheet, false);
                return;
            }
        }
        PaymentReceivedSheet.updateSubmitButton(sheet, true);
    }
}
