/*
 * Connects the phone-entry screen to the rest of onboarding. An entered phone number opens the OTP
 * screen. Authentication and role results are routed the same way EnterOtpBridge routes them.
 */
package onboarding.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.onboarding.model.UserRoles;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;

import app.business.model.UserConfig;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class OtpFlowBridge implements EnterPhoneFragment.Listener {
    public final OnboardingActivity activity;

    public OtpFlowBridge(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticated(UserConfig userConfig) {
        OnboardingActivity.onUserConfigReceived(this.activity, userConfig);
    }

    @Override
    public void onRolesReceived(UserRoles roles, OnboardingActivity.OnboardingMode onboardingMode) {
        Intrinsics.checkNotNullParameter(onboardingMode, "onboardingMode");

        // SIGNUP goes to business details. Every other mode shows the admin/owner choice with the
        // roles.
        if (onboardingMode == OnboardingActivity.OnboardingMode.SIGNUP) {
            OnboardingActivity.showEnterBusinessDetails(this.activity);
        } else {
            OnboardingActivity.showChooseAdminOwner(this.activity, roles);
        }
    }

    @Override
    public void onPhoneEntered(String phoneNumber) {
        OnboardingActivity activity = this.activity;
        int defaultRequestCode = OnboardingActivity.DEFAULT_REQUEST_CODE;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        OtpFragment otpFragment = new OtpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PHONE", phoneNumber);

        otpFragment.setArguments(bundle);
        otpFragment.listener = new EnterOtpBridge(activity);
        // add, not replace, keeps the phone screen in fl_root beneath the OTP screen. Together
        // with the back-stack entry, Back pops the OTP screen and shows the phone screen again.
        fragmentTransaction.add(R.id.fl_root, otpFragment, "EnterOtpFragment");
        fragmentTransaction.addToBackStack("EnterOtpFragment");

        fragmentTransaction.commit();
    }
}
