/*
 * Runs the one-time member injection for a splash activity as soon as its context first becomes
 * available, using the activity's generated component.
 */
package app.splash;

import android.content.Context;

import com.pelvonor.quatedex.splash.SplashActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectListener implements OnContextAvailableListener {
    public final InjectableSplashBaseActivity activity;

    public ActivityInjectListener(InjectableSplashBaseActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injection runs, so any later dispatch
        // skips this block.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SplashInjector) this.activity.generatedComponent()).injectSplashActivity((SplashActivity) this.activity);
        }
    }
}
