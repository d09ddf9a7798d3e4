/*
 * Gives a ViewModelStore on demand: each invoke asks ownerProducer for the current owner and
 * returns that owner's store, so callers get the store of whatever owner the producer yields at
 * that moment.
 */
package app.attachment.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AttachmentUploadSheet$ViewModelStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  @Override public Object invoke() {
    // The producer must return a ViewModelStoreOwner, or this cast throws.
    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
    ViewModelStore viewModelStore = owner.getViewModelStore();

    NullChecks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

  public AttachmentUploadSheet$ViewModelStoreProvider(Function0 callback) {
    super(0);
    this.ownerProducer = callback;
  }
}
