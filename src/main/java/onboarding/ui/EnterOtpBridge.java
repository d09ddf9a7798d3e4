/*
 * Receives OTP-screen outcomes for the onboarding activity. An authenticated UserConfig goes to
 * OnboardingActivity.onUserConfigReceived, while received roles are routed by onboarding mode.
 */
package onboarding.ui;

import com.pelvonor.quatedex.onboarding.model.UserRoles;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;

import app.business.model.UserConfig;

import kotlin.jvm.internal.Intrinsics;

public final class EnterOtpBridge implements OtpFragment.Listener {
    public final OnboardingActivity activity;

    public EnterOtpBridge(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticated(UserConfig userConfig) {
        OnboardingActivity.onUserConfigReceived(this.activity, userConfig);
    }

    @Override
    public void onRolesReceived(UserRoles roles, OnboardingActivity.OnboardingMode onboardingMode) {
        // A null mode fails this parameter check before any navigation happens.
        Intrinsics.checkNotNullParameter(onboardingMode, "onboardingMode");

        // SIGNUP opens business details without looking at roles. Every other mode opens the
        // admin/owner choice with the roles.
        if (onboardingMode == OnboardingActivity.OnboardingMode.SIGNUP) {
            OnboardingActivity.showEnterBusinessDetails(this.activity);
        } else {
            OnboardingActivity.showChooseAdminOwner(this.activity, roles);
        }
    }
}
