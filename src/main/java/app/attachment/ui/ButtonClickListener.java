/*
 * Click handler for an AttachmentPreviewSheet whose behaviour depends on the type code given at
 * construction. Type 0 only dismisses the sheet. Any other type first calls the sheet's listener
 * through onClose, if a listener is set, and then dismisses.
 */
package app.attachment.ui;

import android.view.View;

import app.util2.NullChecks;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ButtonClickListener implements View.OnClickListener {
    public ButtonClickListener(AttachmentPreviewSheet previewSheet, int type) {
        this.type = type;
        this.previewSheet = previewSheet;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0 : {
                BottomSheetDialogFragment sheet = previewSheet;
                NullChecks.checkParameterNotNull(sheet, "this$0");
                sheet.dismiss();
                break;
            }

            default : {
                AttachmentPreviewSheet sheet = previewSheet;
                NullChecks.checkParameterNotNull(sheet, "this$0");
                AttachmentPreviewSheet.AttachmentPreviewListener listener = sheet.listener;
                if (listener != null) {
                    listener.onClose();
                }

                sheet.dismiss();
            }
        }

    }

    public final AttachmentPreviewSheet previewSheet;
    /**
     * Selects the branch in onClick; only 0 is special, and every other value takes the
     * notify-then-dismiss path.
     */
    public final int type;
}
