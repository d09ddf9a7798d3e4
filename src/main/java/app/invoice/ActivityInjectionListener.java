/*
 * Injects the owning activity, cast to WelnoTiaEntryActivity, through its generated component once
 * its context becomes available; HiltActivityBase registers one instance and shares its injected
 * flag.
 */
package app.invoice;

import android.content.Context;

import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityInjectionListener(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase activity = this.activity;
        // The flag is set before injecting, so a repeated callback does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((WelnoTiaEntryInjector) activity.generatedComponent()).injectActivity((WelnoTiaEntryActivity) activity);
        }
    }
}
