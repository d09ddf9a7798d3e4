/*
 * Opens the fragment's choose-file-type dialog on click. Both mode values run the same code, so
 * the mode only tells instances apart.
 */
package app.attachment.ui;

import android.view.View;

import app.util2.NullChecks;

public final class OwnerClickListener implements View.OnClickListener {
    /**
     * Either value leads to showChooseFileTypeDialog; no mode changes the behaviour.
     */
    public final int mode;
    public final AttachmentUploadFragment fragment;

    public OwnerClickListener(AttachmentUploadFragment attachmentUploadFragment, int i) {
        this.mode = i;
        this.fragment = attachmentUploadFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                AttachmentUploadFragment owner = this.fragment;
                AttachmentUploadFragment attachmentUploadFragment = AttachmentUploadFragment.EMPTY;
                NullChecks.checkParameterNotNull(owner, "this$0");
                // Only the fragment reference is checked; the clicked view is not used.
                owner.showChooseFileTypeDialog();
                return;
            default:
                AttachmentUploadFragment target = this.fragment;
                AttachmentUploadFragment attachmentUploadFragment2 = AttachmentUploadFragment.EMPTY;
                NullChecks.checkParameterNotNull(target, "this$0");
                target.showChooseFileTypeDialog();
                return;
        }
    }
}
