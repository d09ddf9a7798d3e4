/*
 * Re-evaluates the phone sheet's submit button after every edit. After clearing the field error,
 * it trims the text and keeps at most its first 10 characters. It enables the button only when
 * those characters are not blank, differ from the sheet's original phone and number exactly 10.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FormScrollBinding;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class PhoneInputWatcher implements TextWatcher {
    public final PhoneSheetFragment fragment;

    public PhoneInputWatcher(PhoneSheetFragment phoneSheetFragment) {
        this.fragment = phoneSheetFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        FormScrollBinding formScrollBinding = this.fragment.binding;
        if (formScrollBinding != null) {
            formScrollBinding.inputLayout.setError((CharSequence) null);
            String text = editable != null ? editable.toString() : null;
            String trimmed = text == null ? null : StringsKt.trim(text).toString();
            // Only the first 10 characters count as the phone number
            String truncate = trimmed != null ? StringsKt.take(trimmed, 10) : null;
            FormScrollBinding formScrollBinding2 = this.fragment.binding;
            if (formScrollBinding2 != null) {
                // The comparison uses the shortened text, not the full field. Example: "
                // 0123456789X" trims to 11 characters and take keeps "0123456789", which enables
                // the button unless phone equals it; "12345" stays disabled at length 5.
                formScrollBinding2.submitButton.setEnabled(!(truncate == null || StringsKt.isBlank(truncate)) && !NullChecks.areEqual(truncate, this.fragment.phone) && truncate.length() == 10);
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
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
