/*
 * Handles a note sheet's delete and save buttons by mode: 0 tells the callback to delete, and any
 * other value passes the edited text to onSave. Both paths then dismiss the sheet.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.TopBarEditTextBinding;
import app.util2.NullChecks;

public final class SheetButtonListener implements View.OnClickListener {
    public final int mode;
    public final NoteBottomSheet sheet;

    public SheetButtonListener(NoteBottomSheet noteBottomSheet, int i) {
        this.mode = i;
        this.sheet = noteBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                NoteBottomSheet owner = this.sheet;
                int i = NoteBottomSheet.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(owner, "this$0");
                // Dismissal happens whether or not a callback is set, so with no callback the
                // delete is dropped.
                NoteBottomSheet.NoteCallback noteCallback = owner.listener;
                if (noteCallback != null) {
                    noteCallback.onDelete();
                }
                owner.dismiss();
                return;
            // Same save path as the non-zero mode of SaveClickListener: the binding is needed only
            // when a callback exists, and the text is converted with String.valueOf.
            default:
                NoteBottomSheet target = this.sheet;
                int i2 = NoteBottomSheet.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(target, "this$0");
                NoteBottomSheet.NoteCallback noteCallback2 = target.listener;
                if (noteCallback2 != null) {
                    TopBarEditTextBinding topBarEditTextBinding = target.binding;
                    if (topBarEditTextBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    noteCallback2.onSave(String.valueOf(topBarEditTextBinding.editText.getText()));
                }
                target.dismiss();
                return;
        }
    }
}
