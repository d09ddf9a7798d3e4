/*
 * Answers both outcomes of the confirmation dialog the same way: it passes false to the owning
 * fragment's result listener, and does nothing when that listener is null.
 */
package app.business;

import app.attachment.ui.ConfirmationDialogFragment2;

public final class DeleteDialogListener implements ConfirmationDialogFragment2.Callback {

    public final CreateEditBusinessFragment fragment;

    public DeleteDialogListener(CreateEditBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        if (fragment.listener != null) fragment.listener.onResult(false);
    }

    @Override
    public void onDismiss() {
        if (fragment.listener != null) fragment.listener.onResult(false);
    }
}
