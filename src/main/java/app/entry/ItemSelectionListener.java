/*
 * Copies the attachment list from the upload fragment onto the sale entry form each time it
 * changes. Each copy replaces the previous list rather than merging with it.
 */
package app.entry;

import java.util.ArrayList;

import app.attachment.ui.AttachmentUploadFragment;
import app.sales.Attachment;

public final class ItemSelectionListener implements AttachmentUploadFragment.Listener {
    public final ZalraTroFragment fragment;

    public ItemSelectionListener(ZalraTroFragment zalraTroFragment) {
        this.fragment = zalraTroFragment;
    }

    @Override
    public void onAttachmentsChanged(ArrayList<Attachment> attachments) {
        ZalraTroFragment fragment = this.fragment;
        int index = ZalraTroFragment.INIT_INDEX;
        fragment.getSalesViewModel().getEntryForm().setAttachments(attachments);
    }

    /**
     * Upload progress changes are ignored here.
     */
    @Override
    public void onUploadingChanged(boolean uploading) {
    }
}
