/*
 * Checks the amount typed into a KachhaEntryBottomSheet after every edit and either marks it
 * invalid or recomputes the sheet; the before-change and on-change hooks are empty, so
 * afterTextChanged carries all the logic.
 */
package app.invoice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;

import app.binding.CustomerInputBinding;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Validates the input of KachhaEntryBottomSheet: "." or zero shows an error and disables saving,
 * any other value refreshes the sheet.
 */
public final class AmountTextWatcher implements TextWatcher {

    /**
     * Sheet whose binding, strings and update helpers are read on each edit; its binding must be
     * assigned before the first edit.
     */
    public final KachhaEntryBottomSheet sheet;

    public AmountTextWatcher(KachhaEntryBottomSheet kachhaEntryBottomSheet) {
        this.sheet = kachhaEntryBottomSheet;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CustomerInputBinding customerInputBinding = this.sheet.binding;
        if (customerInputBinding != null) {
            // Clears the old error first, so a valid value typed after an invalid one loses the
            // message.
            customerInputBinding.inputLayout.setError(null);
            // Empty text skips both checks and goes straight to the refresh, so clearing the field
            // is not an error.
            if (!TextUtils.isEmpty(editable == null ? null : editable.toString())) {
                boolean isDecimal = Intrinsics.areEqual(String.valueOf(editable), ".");
                boolean isZero = Intrinsics.areEqual(StringsKt.toDoubleOrNull(String.valueOf(editable)), 0.0);
                if (isDecimal || isZero) {
                    CustomerInputBinding customerInputBinding2 = this.sheet.binding;
                    if (customerInputBinding2 != null) {
                        customerInputBinding2.inputLayout.setError(this.sheet.getString(R.string.generic_input_error));
                        this.sheet.updateSaveButton(false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            KachhaEntryBottomSheet.updateTotal(this.sheet);
            KachhaEntryBottomSheet.updateSaveButtonDefault(this.sheet, false, 1);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
