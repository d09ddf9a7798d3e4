/*
 * Handles two buttons of a note sheet by mode: 0 just dismisses the sheet, and any other value
 * hands the typed note to the sheet's callback and then dismisses.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.TopBarEditTextBinding;
import app.util2.NullChecks;

public final class SaveClickListener implements View.OnClickListener {
    public final int mode;
    public final NoteBottomSheet sheet;

    public SaveClickListener(NoteBottomSheet noteBottomSheet, int i) {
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
                owner.dismiss();
                return;
            default:
                NoteBottomSheet target = this.sheet;
                int i2 = NoteBottomSheet.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(target, "this$0");
                // Without a callback the text is dropped but the sheet still closes. With one, the
                // binding must already exist, or the uninitialized-property error is thrown.
                NoteBottomSheet.NoteCallback noteCallback = target.listener;
                if (noteCallback != null) {
                    TopBarEditTextBinding topBarEditTextBinding = target.binding;
                    if (topBarEditTextBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // String.valueOf turns a null text into the string "null" rather than passing
                    // null.
                    noteCallback.onSave(String.valueOf(topBarEditTextBinding.editText.getText()));
                }
                target.dismiss();
                return;
        }
    }
}
