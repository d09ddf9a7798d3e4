/*
 * Re-evaluates the email sheet's save button after every edit. It clears any field error, then
 * enables the button only when the text is not blank and differs from the email the sheet opened
 * with.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.EntryFormBinding;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class EmailInputWatcher implements TextWatcher {
    public final EmailSheetFragment fragment;

    public EmailInputWatcher(EmailSheetFragment emailSheetFragment) {
        this.fragment = emailSheetFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EntryFormBinding entryFormBinding = this.fragment.binding;
        if (entryFormBinding != null) {
            entryFormBinding.inputLayout.setError((CharSequence) null);
            EntryFormBinding entryFormBinding2 = this.fragment.binding;
            if (entryFormBinding2 != null) {
                entryFormBinding2.button.setEnabled(!(editable == null || StringsKt.isBlank(editable.toString())) && !NullChecks.areEqual(editable != null ? editable.toString() : null, this.fragment.email));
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
