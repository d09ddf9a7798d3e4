/*
 * Checks the discount field of a DiscountBottomSheet after every edit and reports the result
 * through updateSubmitState. It clears any previous error first. A lone dot or a zero value gets a
 * generic error, and a value above the sheet's maxDiscount gets a discount error; otherwise the
 * input counts as valid.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;

import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class DiscountTextWatcher implements TextWatcher {

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        this.fragment.binding.inputLayout.setError((CharSequence) null);
        // Empty text is reported as valid here, but updateSubmitState still keeps the button off
        // because the field is empty.
        if (!TextUtils.isEmpty((CharSequence) (s != null ? s.toString() : null))) {
            if (NullChecks.areEqual(String.valueOf(s), ".") || NullChecks.equalsDoubleValue(StringsKt.toDoubleOrNull(
                    String.valueOf(s)), 0.0D)) {
                this.fragment.binding.inputLayout.setError(this.fragment.getString(R.string.generic_input_error));
                DiscountBottomSheet.updateSubmitState(this.fragment, false);
                return;
            }

            double value = Double.parseDouble(String.valueOf(s));
            Integer maxDiscount = this.fragment.maxDiscount;
            // With maxDiscount null the bound is Integer.MAX_VALUE. For example, a maxDiscount of
            // 500 rejects 500.01 but accepts 500.
            if (Double.compare(value, maxDiscount == null ? Integer.MAX_VALUE : maxDiscount.intValue()) > 0) {
                this.fragment.binding.inputLayout.setError(this.fragment.getString(R.string.msg_incorrect_discount_value));
                DiscountBottomSheet.updateSubmitState(this.fragment, false);
                return;
            }
        }

        DiscountBottomSheet.updateSubmitState(this.fragment, true);
    }

    public final DiscountBottomSheet fragment;

    public DiscountTextWatcher(DiscountBottomSheet fragment) {
        this.fragment = fragment;
    }
}
