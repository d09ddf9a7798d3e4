/*
 * Passes an attachment chosen in the upload sheet to that sheet's listener, as a one-argument
 * Kotlin function object that returns Unit.
 */
package app.attachment.ui;

import app.sales.Attachment;
import app.util2.NullChecks;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AttachmentSelectionHandler extends Lambda implements Function1 {
  public final AttachmentUploadSheet sheet;

  @Override public Object invoke(Object value) {
    Attachment attachment = (Attachment) value;
    NullChecks.checkParameterNotNull(attachment, "it");
    // The listener is read at call time, so one assigned later is used; with none set the
    // selection goes nowhere.
    AttachmentUploadSheet.AttachmentUploadListener listener = sheet.listener;
    if (listener != null) {
      listener.onAttachmentSelected(attachment);
    }
    return Unit.INSTANCE;
  }

  public AttachmentSelectionHandler(AttachmentUploadSheet dialog) {
    super(1);
    this.sheet = dialog;
  }
}
