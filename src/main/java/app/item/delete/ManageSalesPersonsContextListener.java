/*
 * Context-available callback that injects the Hilt manage activity through its generated
 * component, at most once.
 */
package app.item.delete;

import android.content.Context;

import com.pelvonor.quatedex.salesperson.view.ManageSalesPersonsActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class ManageSalesPersonsContextListener implements OnContextAvailableListener {
    public final HiltManageSalesPersonsActivity activity;

    public ManageSalesPersonsContextListener(HiltManageSalesPersonsActivity hiltManageSalesPersonsActivity) {
        this.activity = hiltManageSalesPersonsActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltManageSalesPersonsActivity hiltManageSalesPersonsActivity = this.activity;
        // The injected flag turns repeated context callbacks into no-ops. The cast requires the
        // activity to be a ManageSalesPersonsActivity.
        if (!hiltManageSalesPersonsActivity.injected) {
            hiltManageSalesPersonsActivity.injected = true;
            ((ManageSalesPersonsActivityCallback) hiltManageSalesPersonsActivity.generatedComponent()).attachActivity((ManageSalesPersonsActivity) hiltManageSalesPersonsActivity);
        }
    }
}
