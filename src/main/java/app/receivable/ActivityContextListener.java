/*
 * Injects the owning activity once its context is available: it asks the activity's generated
 * component for an ActivityInjector and hands the activity to it, guarded by the activity's
 * injected flag.
 */
package app.receivable;

import android.content.Context;

import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivityBase owner;

    public ActivityContextListener(HiltActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase activity = owner;
        // The flag is set before injecting, so a repeated callback skips the work, and the cast
        // below expects the owner to be a SalesReportActivity.
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            injector.injectActivity((SalesReportActivity) activity);
        }
    }
}
