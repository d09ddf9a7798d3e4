/*
 * Re-evaluates the GSTIN sheet's submit button after every edit. It clears the field error, then
 * enables the button only for text that is not blank, differs from the sheet's original gstin, and
 * is exactly 15 characters long after trimming.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.FormBinding;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class GstinInputWatcher implements TextWatcher {
    public final GstinSheetFragment fragment;

    public GstinInputWatcher(GstinSheetFragment gstinSheetFragment) {
        this.fragment = gstinSheetFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        FormBinding formBinding = this.fragment.binding;
        if (formBinding != null) {
            formBinding.inputLayout.setError((CharSequence) null);
            FormBinding formBinding2 = this.fragment.binding;
            if (formBinding2 != null) {
                LoadingButton loadingButton = formBinding2.submitButton;
                boolean enabled = false;
                // The blank check and the comparison with the original gstin use the untrimmed
                // text; only the length check uses the trimmed text.
                if (!(editable == null || StringsKt.isBlank(editable.toString()))) {
                    // Example: with original "ABC", the text " ABC" counts as different here, so
                    // only the length check decides.
                    if (!NullChecks.areEqual(editable != null ? editable.toString() : null, this.fragment.gstin)) {
                        String text = editable != null ? editable.toString() : null;
                        String trimmed = text == null ? null : StringsKt.trim(text).toString();
                        // A GSTIN is exactly 15 characters long
                        if (trimmed != null && trimmed.length() == 15) {
                            enabled = true;
                        }
                    }
                }
                // The button is set after every edit, so it turns off again as soon as any rule
                // fails. Example: 16 characters fail the check; 15 characters with spaces around
                // them trim to 15 and pass, unless the text equals gstin.
                loadingButton.setEnabled(enabled);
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
