package onboarding.ui;

import android.content.Context;

import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;

public class OnboardingInjectListener implements b.b_2 {

    public final OnboardingBaseActivity activity;

    public OnboardingInjectListener(OnboardingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {

        // The guard makes injection run at most once per activity instance, even if the listener
        // is called again.
        if (!activity.injected) {
            activity.injected = true;
            OnboardingActivityInjector activityInjector = (OnboardingActivityInjector) activity.c();
            activityInjector.injectActivity((OnboardingActivity) activity);
        }
    }
}
