/*
 * Forwards attachment changes from the upload fragment into the shared form, so the entry always
 * holds the latest list. Changes in upload state are ignored.
 */
package app.expense.ui;

import app.attachment.ui.AttachmentUploadFragment;
import app.sales.Attachment;

import java.util.ArrayList;

public final class AttachmentCallback implements AttachmentUploadFragment.Listener {

    public final AddEditNonVendorEntryFragment fragment;

    public AttachmentCallback(AddEditNonVendorEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadingChanged(boolean uploading) {

    }

    @Override
    public void onAttachmentsChanged(ArrayList<Attachment> attachments) {
        fragment.getViewModel().getVendorForm().setAttachments(attachments);
    }
}
