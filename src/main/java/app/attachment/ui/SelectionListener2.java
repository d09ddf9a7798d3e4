/*
 * Callback through which a chosen AttachmentUploadSheet is handed to its implementer.
 */
package app.attachment.ui;

public interface SelectionListener2 {
    void onSelected(AttachmentUploadSheet attachmentOption);
}
