/*
 * Runs when the activity's context becomes available and hands the activity to its component the
 * first time only, using the activity's injected flag to skip later calls.
 */
package admin.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.admin.view.ManageAdminActivity;

public class ManageAdminContextListener implements OnContextAvailableListener {
    public final ManageAdminActivityBase activity;

    public ManageAdminContextListener(ManageAdminActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before the hand-off, and the cast means the base must in fact be a
            // ManageAdminActivity.
            activity.injected = true;
            ((ManageAdminActivityInjector) activity.generatedComponent()).inject((ManageAdminActivity) activity);
        }
    }
}
