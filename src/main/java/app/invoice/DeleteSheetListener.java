/*
 * Links a confirmation dialog to a KachhaEntryBottomSheet; the sheet's listener is read at click
 * time, not at construction, so a listener set later is still reached.
 */
package app.invoice;

import app.attachment.ui.ConfirmationDialogFragment;

/** Dismisses the confirmation dialog and, when confirmed, notifies the sheet's listener. */
public final class DeleteSheetListener implements ConfirmationDialogFragment.ConfirmationListener {

    public final ConfirmationDialogFragment dialog;
    public final KachhaEntryBottomSheet sheet;

    public DeleteSheetListener(
        ConfirmationDialogFragment confirmationDialogFragment,
        KachhaEntryBottomSheet kachhaEntryBottomSheet
    ) {
        this.dialog = confirmationDialogFragment;
        this.sheet = kachhaEntryBottomSheet;
    }

    @Override
    public void onNegative() {
        this.dialog.dismiss();
    }

    @Override
    public void onPositive() {
        this.dialog.dismiss();
        // A null listener leaves confirmation with no effect beyond closing the dialog; a positive
        // answer is reported as onDismiss.
        KachhaEntryBottomSheet.SubmitListener submitListener = this.sheet.listener;
        if (submitListener != null) {
            submitListener.onDismiss();
        }
    }
}
