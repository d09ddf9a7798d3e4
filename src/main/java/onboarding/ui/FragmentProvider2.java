/*
 * A zero-argument function that returns the fragment it was built with; UserStoreProducer calls it
 * to reach that fragment's ViewModelStore.
 */
package onboarding.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider2 extends Lambda implements Function0 {

  public final Fragment fragment;

  public FragmentProvider2(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return fragment;
  }
}
