/*
 * Performs the one-time dependency injection of the onboarding activity when its context becomes
 * available.
 */
package onboarding.ui;

import android.content.Context;

import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class OnboardingInjectListener implements OnContextAvailableListener {

    public final OnboardingBaseActivity activity;

    public OnboardingInjectListener(OnboardingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        // The injected flag stops a repeated context callback from injecting twice. The activity
        // must be an OnboardingActivity, or the cast below throws.
        if (!activity.injected) {
            activity.injected = true;
            OnboardingActivityInjector activityInjector = (OnboardingActivityInjector) activity.generatedComponent();
            activityInjector.injectActivity((OnboardingActivity) activity);
        }
    }
}
