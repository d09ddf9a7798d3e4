/*
 * Supplies a ViewModelStore on demand for the LoginViewModel lazy. Each invoke calls the owner
 * producer and casts the result to ViewModelStoreOwner, so that producer must return one or invoke
 * throws ClassCastException.
 */
package onboarding.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginStoreProducer extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  public LoginStoreProducer(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public Object invoke() {
    ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
    ViewModelStore vms = owner.getViewModelStore();
    return vms;
  }
}
