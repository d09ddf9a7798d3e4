/*
 * Supplies the fragment itself as the ViewModel store owner, so the common ViewModel is scoped to
 * that fragment and not to its activity.
 */
package app.vendor.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class CommonOwnerProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      return fragment;
   }

   public CommonOwnerProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
