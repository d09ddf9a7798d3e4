package app.attachment.ui;

import callbacks.Callback;
import lambdas.LambdaBase;
import com.xwray.groupie.GroupAdapter;

/**
 * Stateless, so one shared INSTANCE is enough. Each invoke returns a new, empty GroupAdapter.
 */
public final class AttachmentUploadSheet$AdapterInitializer extends LambdaBase implements Callback {
  public static final AttachmentUploadSheet$AdapterInitializer INSTANCE = new AttachmentUploadSheet$AdapterInitializer();

  @Override public Object invoke() {
    return new GroupAdapter();
  }

  public AttachmentUploadSheet$AdapterInitializer() {
    super(0);
  }
}
