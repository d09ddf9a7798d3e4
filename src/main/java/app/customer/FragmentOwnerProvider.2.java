package app.customer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Returns the fragment itself as the owner, so ViewModels are scoped to the fragment, not its
 * activity.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public FragmentOwnerProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return this.fragment;
  }
}
