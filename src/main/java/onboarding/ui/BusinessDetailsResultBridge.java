/*
 * Adapts BusinessDetailsFragment's result callback to the onboarding activity by passing each
 * UserConfig result straight to OnboardingActivity.onUserConfigReceived with the stored activity.
 */
package onboarding.ui;

import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;

import app.business.model.UserConfig;

public final class BusinessDetailsResultBridge implements BusinessDetailsFragment.BusinessDetailsResultListener {
    public final OnboardingActivity activity;

    public BusinessDetailsResultBridge(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserConfig config) {
        OnboardingActivity.onUserConfigReceived(this.activity, config);
    }
}
