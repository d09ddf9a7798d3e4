/*
 * Injects the sales item selection activity the first time its context becomes available. It sets
 * the base's injected flag and calls onActivityReady on the component cast to
 * SelectSalesItemComponent.
 */
package app.item;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvonor.quatedex.salesitems.ui.SelectSalesItemActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SelectSalesItemInjectionListener implements OnContextAvailableListener {
    public final SelectSalesItemActivityBase target;

    public SelectSalesItemInjectionListener(SelectSalesItemActivityBase activityBase) {
        target = activityBase;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        // Inject the activity.
        if (!target.injected) {
            // The flag is marked before injecting so repeat callbacks do nothing. The cast needs a
            // SelectSalesItemActivity.
            target.injected = true;
            ((SelectSalesItemComponent) target.generatedComponent()).onActivityReady((SelectSalesItemActivity) target);
        }
    }
}
