package app.vendor.ui;

import androidx.fragment.app.Fragment;

import lambdas.Callback;

import runtime.LambdaBase;

/**
 * Returns this fragment as the store owner, so CommonViewModel is scoped to the fragment.
 */
public final class CommonOwnerProducer extends LambdaBase implements Callback {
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
