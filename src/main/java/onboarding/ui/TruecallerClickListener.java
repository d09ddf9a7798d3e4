/*
 * Kind 0 starts a Truecaller SDK profile request through the SDK singleton, passing the owning
 * EnterPhoneFragment as the requester. The kind value is fixed per instance, so one class serves
 * several click targets on that fragment.
 */
package onboarding.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.truecaller.android.sdk.TruecallerSDK;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for EnterPhoneFragment views, where kind picks the action.
 */
public final class TruecallerClickListener implements android.view.View.OnClickListener {
   public final int kind;
   public final EnterPhoneFragment fragment;

   public TruecallerClickListener(EnterPhoneFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 is matched; every other kind, not just 1, goes to the default branch.
      switch (kind) {
         case 0: {
            EnterPhoneFragment loginFragment = fragment;
            int defaultIndex = EnterPhoneFragment.defaultValue;
            Intrinsics.checkNotNullParameter(loginFragment, "this$0");
            // getInstance is called on every click rather than being cached in a field.
            TruecallerSDK.getInstance().getUserProfile(loginFragment);
            return;
         }
         default: {
            Fragment loginFragment = fragment;
            int defaultIndex = EnterPhoneFragment.defaultValue;
            Intrinsics.checkNotNullParameter(loginFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(loginFragment.requireContext(), "requireContext()");
            Intrinsics.checkNotNullParameter(UnitProvider.INSTANCE, "continueCallback");
            return;
         }
      }
   }
}
