package app.attachment.ui;

import com.xwray.groupie.GroupAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Stateless, so one shared INSTANCE is enough. Each invoke returns a new, empty GroupAdapter.
 */
public final class AttachmentUploadSheet$AdapterInitializer extends Lambda implements Function0 {
  public static final AttachmentUploadSheet$AdapterInitializer INSTANCE = new AttachmentUploadSheet$AdapterInitializer();

  @Override public Object invoke() {
    return new GroupAdapter();
  }

  public AttachmentUploadSheet$AdapterInitializer() {
    super(0);
  }
}
