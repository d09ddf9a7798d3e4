/*
 * Callback that receives the AttachmentUploadFragment in which a selection was made.
 */
package app.attachment.ui;

public interface SelectionListener {

    void onSelected(AttachmentUploadFragment fragment);
}
