/*
 * Injects the sales-payment activity when its context first becomes available. The injected flag
 * makes onSalesPaymentAction run at most once per activity instance. The cast requires the
 * activity to be a SalesPaymentActivity, or injection throws.
 */
package salepayment.ui;

import android.content.Context;

import com.pelvonor.quatedex.salepayment.ui.SalesPaymentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class SalesPaymentActivityContextListener implements OnContextAvailableListener {
    public final GeneratedSalesPaymentActivity activity;

    public SalesPaymentActivityContextListener(GeneratedSalesPaymentActivity generatedSalesPaymentActivity) {
        this.activity = generatedSalesPaymentActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        GeneratedSalesPaymentActivity generatedSalesPaymentActivity = this.activity;
        if (!generatedSalesPaymentActivity.injected) {
            // Marked as injected before the call, so later callbacks skip it.
            generatedSalesPaymentActivity.injected = true;
            ((SalesPaymentActivityListener) generatedSalesPaymentActivity.generatedComponent()).onSalesPaymentAction((SalesPaymentActivity) generatedSalesPaymentActivity);
        }
    }
}
