package app.invoice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Validates quantity on every edit. A lone "." or any value parsing to 0.0, such as "0" or "0.00",
 * is an error. Empty text shows no error.
 */
public final class QuantityTextWatcher implements TextWatcher {

    public final KachhaEntryBottomSheet fragment;

    public QuantityTextWatcher(KachhaEntryBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clear previous errors
        fragment.binding.counterLayout.setError(null);

        // Check for invalid value: non-empty and a single decimal point or zero as number
        boolean isInvalid = !TextUtils.isEmpty(s != null ? s.toString() : null)
                && (Intrinsics.areEqual(String.valueOf(s), ".")
                || Intrinsics.areEqual(StringsKt.toDoubleOrNull(String.valueOf(s)), 0.0));

        // Passing false always disables the save buttons, whatever the other fields hold.
        if (isInvalid) {
            // Show error and disable save button
            fragment.binding.counterLayout.setError(fragment.getString(R.string.generic_input_error));
            fragment.updateSaveButton(false);
        } else {
            // Otherwise: update total and save button
            KachhaEntryBottomSheet.updateTotal(fragment);
            // Passing (false, 1) turns into updateSaveButton(true), so here the buttons follow the
            // normal field checks.
            KachhaEntryBottomSheet.updateSaveButtonDefault(fragment, false, 1);
        }
    }
}
