/*
 * Keeps the description sheet's submit button enabled only while the edited text is non-blank and
 * differs from the sheet's original description.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.ConfirmDialogBinding;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class DescriptionTextWatcher implements TextWatcher {
    public final DescriptionBottomSheet owner;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public DescriptionTextWatcher(DescriptionBottomSheet descriptionBottomSheet) {
        this.owner = descriptionBottomSheet;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Reads the sheet's binding on every change, so the watcher must not fire before
        // onCreateView has set it.
        ConfirmDialogBinding confirmDialogBinding = this.owner.binding;
        String str = null;
        if (confirmDialogBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        LoadingButton submitButton = confirmDialogBinding.submitButton;
        String text = editable == null ? null : editable.toString();
        // With an original of "Rent", typing "Rent" disables the button, "Rent 2" enables it, and
        // "   " disables it because it is blank. A null editable is treated as blank.
        submitButton.setEnabled(!(text == null || StringsKt.isBlank(text)) && !NullChecks.areEqual(editable != null ? editable.toString() : str, this.owner.description));
    }
}
