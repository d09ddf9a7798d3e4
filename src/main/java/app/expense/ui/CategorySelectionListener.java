/*
 * Forwards attachment-list changes from the upload fragment into the expense entry form held by
 * the vendor entry fragment's view model, and ignores upload-progress changes.
 */
package app.expense.ui;

import java.util.ArrayList;

import app.sales.Attachment;
import app.attachment.ui.AttachmentUploadFragment;

public final class CategorySelectionListener implements AttachmentUploadFragment.Listener {
    public final VendorEntryFragment fragment;

    public CategorySelectionListener(VendorEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttachmentsChanged(ArrayList<Attachment> arrayList) {
        VendorEntryFragment binding = fragment;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        // The new list replaces the form's attachments; unlike the note and due date listeners, no
        // fragment update method is called afterwards.
        binding.getViewModel().getExpenseEntryForm().setAttachments(arrayList);
    }

    @Override
    public void onUploadingChanged(boolean z) {
    }
}
