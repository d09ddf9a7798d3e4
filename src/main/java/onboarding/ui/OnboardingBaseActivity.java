package onboarding.ui;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

public abstract class OnboardingBaseActivity extends BaseActivity implements zf.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public OnboardingBaseActivity() {
        // Injection waits until a context is available instead of running in the constructor.
        addOnContextAvailableListener(new OnboardingInjectListener(OnboardingBaseActivity.this));
    }

    @Override
    public final Object c() {
        // This uses double-checked locking. The volatile field makes the unlocked first read see a
        // fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
