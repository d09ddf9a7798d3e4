/*
 * Validates the amount field of AdditionalChargeBottomSheet after each edit, showing an error and
 * disabling the sheet's save or add button for an amount of zero or a lone decimal point.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;

import app.binding.EditFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AmountTextWatcher4 implements TextWatcher {
    public final AdditionalChargeBottomSheet owner;

    public AmountTextWatcher4(AdditionalChargeBottomSheet additionalChargeBottomSheet) {
        this.owner = additionalChargeBottomSheet;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditFormBinding editFormBinding = this.owner.binding;
        if (editFormBinding != null) {
            // Clears any earlier error first so that valid text never keeps a stale message.
            editFormBinding.nameLayout.setError((CharSequence) null);
            String valueOf = String.valueOf(editable);
            if (!TextUtils.isEmpty(editable == null ? null : editable.toString())
                    && (Intrinsics.areEqual(valueOf, ".") || Intrinsics.areEqual(StringsKt.toDoubleOrNull(String.valueOf(editable)), 0.0d))) {
                AdditionalChargeBottomSheet additionalChargeBottomSheet = this.owner;
                EditFormBinding editFormBinding2 = additionalChargeBottomSheet.binding;
                if (editFormBinding2 != null) {
                    editFormBinding2.nameLayout.setError(additionalChargeBottomSheet.getString(R.string.generic_input_error));
                    AdditionalChargeBottomSheet.updateSaveButton(this.owner, false);
                    return;
                }
                // Kotlin's uninitialized-property exception is thrown when the binding is null;
                // the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AdditionalChargeBottomSheet.updateSaveButton(this.owner, true);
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
