/*
 * Hooks into the activity's context-available callback to run injection a single time. On the
 * first callback it marks the activity as injected and passes the activity to the generated
 * component's onVendorSearchResult.
 */
package app.expense.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.expenseentry.ui.SearchVendorOverviewActivity;

public class ActivityInjectionListener implements OnContextAvailableListener {
    public final GeneratedComponentActivity activity;

    public ActivityInjectionListener(GeneratedComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        GeneratedComponentActivity activity = this.activity;
        // The injected flag turns any later context callback into a no-op. The cast throws unless
        // the activity is a SearchVendorOverviewActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((SearchVendorListener) activity.generatedComponent())
                    .onVendorSearchResult((SearchVendorOverviewActivity) activity);
        }
    }
}
