/*
 * Forwards the UserConfig chosen on ChooseRoleFragment to OnboardingActivity.onUserConfigReceived
 * for the activity this bridge was built with.
 */
package onboarding.ui;

import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;

import app.business.model.UserConfig;

public final class OnboardingResultBridge implements ChooseRoleFragment.RoleCallback {
    public final OnboardingActivity activity;

    public OnboardingResultBridge(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(UserConfig config) {
        OnboardingActivity.onUserConfigReceived(this.activity, config);
    }
}
