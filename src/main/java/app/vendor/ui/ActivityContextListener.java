/*
 * Runs the activity's attach step the first time its context becomes available: it sets the
 * activity's injected flag, then casts the generated component to SettingsAttacher and passes the
 * activity in as a VendorSettingsActivity.
 */
package app.vendor.ui;

import android.content.Context;

import com.pelvonor.quatedex.vendor.ui.VendorSettingsActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


/**
 * Listener that injects the Activity as soon as its context is available.
 */
public class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before attaching, so a repeated context callback skips the attach.
            activity.injected = true;
            ((SettingsAttacher) activity.generatedComponent()).attach((VendorSettingsActivity) activity);
        }
    }
}
