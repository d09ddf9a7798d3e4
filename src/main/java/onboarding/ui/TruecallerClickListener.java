package onboarding.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.truecaller.android.sdk.TruecallerSDK;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for LoginFragment views, where kind picks the action.
 */
public final class TruecallerClickListener implements android.view.View.OnClickListener {
   public final int kind;
   public final LoginFragment fragment;

   public TruecallerClickListener(LoginFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         // Asks the Truecaller SDK for the user's profile, passing the fragment as the caller the
         // result goes back to.
         case 0: {
            LoginFragment loginFragment = fragment;
            int defaultIndex = LoginFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(loginFragment, "this$0");
            TruecallerSDK.getInstance().getUserProfile(loginFragment);
            return;
         }
         default: {
            Fragment loginFragment = fragment;
            int defaultIndex = LoginFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(loginFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(loginFragment.requireContext(), "requireContext()");
            Intrinsics.checkNotNullParameter(ContinueCallback.INSTANCE, "continueCallback");
            return;
         }
      }
   }
}
