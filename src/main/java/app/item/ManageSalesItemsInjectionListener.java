/*
 * Injects the sales items management activity once its context becomes available. It reads and
 * sets the base's injected flag and casts the base's generated component to the injector
 * interface.
 */
package app.item;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvonor.quatedex.salesitems.ui.ManageSalesItemsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ManageSalesItemsInjectionListener implements OnContextAvailableListener {
    public final ManageSalesItemsActivityBase target;

    public ManageSalesItemsInjectionListener(ManageSalesItemsActivityBase activityBase) {
        target = activityBase;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        // Inject the activity.
        if (!target.injected) {
            // The flag is set before injecting, so a repeated callback skips. The cast below needs
            // the target to be a ManageSalesItemsActivity, or it throws ClassCastException.
            target.injected = true;
            ((ManageSalesItemsInjector) target.generatedComponent()).injectManageSalesItemsActivity((ManageSalesItemsActivity) target);
        }
    }
}
