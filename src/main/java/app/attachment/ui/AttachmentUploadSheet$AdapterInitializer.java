package app.attachment.ui;

import adapters.ItemAdapter;
import callbacks.Callback;
import lambdas.LambdaBase;

/**
 * Stateless, so one shared INSTANCE is enough. Each invoke returns a new, empty ItemAdapter.
 */
public final class AttachmentUploadSheet$AdapterInitializer extends LambdaBase implements Callback {
  public static final AttachmentUploadSheet$AdapterInitializer INSTANCE = new AttachmentUploadSheet$AdapterInitializer();

  @Override public Object invoke() {
    return new ItemAdapter();
  }

  public AttachmentUploadSheet$AdapterInitializer() {
    super(0);
  }
}
