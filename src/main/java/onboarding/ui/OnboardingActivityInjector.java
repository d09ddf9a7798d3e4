/*
 * Declares the injection hook that fills an OnboardingActivity's dependencies.
 */
package onboarding.ui;

import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;

public interface OnboardingActivityInjector {
    void injectActivity(OnboardingActivity activity);
}
