/*
 * Injects the activity the first time its context becomes available. The injected flag makes the
 * component's onPaymentAdded run at most once per activity instance. The cast means the activity
 * must be an AddSalesPaymentAgainstEntryActivity, or injection fails with a ClassCastException.
 */
package salepayment.ui;

import android.content.Context;

import com.pelvonor.quatedex.salepayment.ui.AddSalesPaymentAgainstEntryActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class ActivityContextListener implements OnContextAvailableListener {
    public final GeneratedAddSalesPaymentActivity activity;

    public ActivityContextListener(GeneratedAddSalesPaymentActivity generatedAddSalesPaymentActivity) {
        this.activity = generatedAddSalesPaymentActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        GeneratedAddSalesPaymentActivity generatedAddSalesPaymentActivity = this.activity;
        // Sets the flag before injecting, so a repeated callback skips the block.
        if (!generatedAddSalesPaymentActivity.injected) {
            generatedAddSalesPaymentActivity.injected = true;
            ((AddSalesPaymentListener) generatedAddSalesPaymentActivity.generatedComponent()).onPaymentAdded((AddSalesPaymentAgainstEntryActivity) generatedAddSalesPaymentActivity);
        }
    }
}
