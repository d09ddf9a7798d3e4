/*
 * Keeps the note sheet's confirm button in step with its text field: after each edit it enables
 * the button only when the text is non-empty. Which button it acts on follows the sheet's isEdit
 * flag, read on every change. It needs the sheet's binding, so it must be attached after
 * onCreateView.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.binding.TopBarEditTextBinding;

/** Enables/disables the save buttons based on whether the note text is empty. */
public final class NoteTextWatcher implements TextWatcher {

    /**
     * isEdit and binding are read from the owner on every change, not copied when the watcher is
     * created.
     */
    public final NoteBottomSheet owner;

    public NoteTextWatcher(NoteBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean hasText;
        // Edit mode toggles the save button and add mode toggles the add button; the other button
        // is hidden in each mode and is left unchanged.
        if (owner.isEdit) {
            TopBarEditTextBinding b = owner.binding;
            // A null Editable counts as empty, so the button is disabled.
            hasText = !TextUtils.isEmpty(editable != null ? editable.toString() : null);
            b.topBar.btnSaveItem.setEnabled(hasText);
        } else {
            TopBarEditTextBinding b2 = owner.binding;
            hasText = !TextUtils.isEmpty(editable != null ? editable.toString() : null);
            b2.topBar.btnAddItem.setEnabled(hasText);
        }
    }
}
