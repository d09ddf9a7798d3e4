/*
 * Enables the sheet's submit button only when the typed text is non-blank and differs from the
 * starting name, reading both through the dialog's binding and name fields.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import app.binding.ButtonFormBinding;
import kotlin.text.StringsKt;

public final class NameTextWatcher implements TextWatcher {
    public final NameBottomSheet dialog;

    public NameTextWatcher(final NameBottomSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        final ButtonFormBinding binding = this.dialog.binding;
        // With name "abc": "abc" disables, "abcd" enables, and "  " disables as blank; with name
        // null, any non-blank text enables.
        binding.submitButton.setEnabled((editable != null && !StringsKt.isBlank(editable.toString())) && !Objects.equals(editable == null ? null : editable.toString(), this.dialog.name));
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
