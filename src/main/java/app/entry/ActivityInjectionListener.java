/*
 * Injects the sale entry activity's dependencies when its context becomes available. The
 * activity's injected flag stops repeated callbacks from injecting twice.
 */
package app.entry;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;

public class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltZalraTroActivity activity;

    public ActivityInjectionListener(HiltZalraTroActivity hiltZalraTroActivity) {
        this.activity = hiltZalraTroActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltZalraTroActivity activity = this.activity;
        // Inject only once
        if (!activity.injected) {
            // The flag is set before injecting so the guard holds. The casts require the component
            // to be an AddEditSaleEntryInjector and the activity an AddEditSaleEntryActivity.
            activity.injected = true;
            ((AddEditSaleEntryInjector) activity.generatedComponent()).injectActivity((AddEditSaleEntryActivity) activity);
        }
    }
}
