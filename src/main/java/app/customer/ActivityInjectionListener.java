/*
 * Runs dependency injection for an activity once, when its context first becomes available, by
 * asking the activity's generated component to inject it.
 */
package app.customer;

import android.content.Context;

import com.pelvonor.quatedex.salesCustomer.view.AddSalesCustomerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity owner;

    public ActivityInjectionListener(InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity activity = owner;
        // The flag is set before injecting so a repeat callback does nothing; the owner must be an
        // AddSalesCustomerActivity or the cast throws.
        if (!activity.injected) {
            activity.injected = true;
            ((AddCustomerInjector) activity.generatedComponent()).inject((AddSalesCustomerActivity) activity);
        }
    }
}
