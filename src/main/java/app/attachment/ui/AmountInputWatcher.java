/*
 * Validates the amount field of a SaleExpenseItemSheet after every edit. It clears the previous
 * error, then rejects a lone "." or any text that parses to zero by showing an error and disabling
 * save. Any other text, empty text included, makes the sheet recompute its total and refresh its
 * save button through the sheet's static helpers.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;

import app.binding.FormScrollBinding2;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class AmountInputWatcher implements TextWatcher {
    public final SaleExpenseItemSheet sheet;

    public AmountInputWatcher(SaleExpenseItemSheet saleExpenseItemSheet) {
        this.sheet = saleExpenseItemSheet;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        FormScrollBinding2 formScrollBinding2 = this.sheet.binding;
        if (formScrollBinding2 != null) {
            // Clearing first means an error stays only while the current text is still invalid.
            formScrollBinding2.secondInputLayout.setError(null);
            String text = editable != null ? editable.toString() : null;
            boolean hasError = false;
            // Empty text is not an error: it skips these checks and still reaches the total update
            // below.
            if (!TextUtils.isEmpty(text)) {
                if (NullChecks.areEqual(String.valueOf(editable), ".") || NullChecks.equalsDoubleValue(StringsKt.toDoubleOrNull(String.valueOf(editable)), ((double) 0))) {
                    FormScrollBinding2 formScrollBinding22 = this.sheet.binding;
                    if (formScrollBinding22 != null) {
                        formScrollBinding22.secondInputLayout.setError(this.sheet.getString(R.string.generic_input_error));
                        this.sheet.updateSaveButtonState(false);
                        hasError = true;
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
            }
            // hasError keeps the total from being recomputed from a rejected value.
            if (!hasError) {
                SaleExpenseItemSheet.updateTotalAmount(this.sheet);
                // The arguments false and 1 are passed as they stand to the sheet's helper.
                SaleExpenseItemSheet.updateSaveButtonStateDefault(this.sheet, false, 1);
            }
        } else {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
