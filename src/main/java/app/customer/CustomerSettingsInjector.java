/*
 * Injects the settings activity the first time its context becomes available, casting the
 * component to CustomerSettingsActivityInjector.
 */
package app.customer;

import android.content.Context;

import com.pelvonor.quatedex.salesCustomer.view.CustomerSettingsActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class CustomerSettingsInjector implements OnContextAvailableListener {
    public final CustomerSettingsActivityBase activity;

    public CustomerSettingsInjector(CustomerSettingsActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        CustomerSettingsActivityBase unsafeCast = this.activity;
        // The shared flag makes injection run at most once per activity instance, even if context
        // availability is dispatched again.
        if (unsafeCast.injected) {
            return;
        }
        unsafeCast.injected = true;
        ((CustomerSettingsActivityInjector) unsafeCast.generatedComponent()).injectCustomerSettingsActivity((CustomerSettingsActivity) unsafeCast);
    }
}
