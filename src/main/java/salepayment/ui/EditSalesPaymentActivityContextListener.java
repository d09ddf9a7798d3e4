/*
 * Injects the edit-payment activity on its first context-available callback. Setting injected to
 * true before calling the component's bind stops later callbacks from injecting again. The cast
 * requires the activity to be an EditSalesPaymentActivity.
 */
package salepayment.ui;

import android.content.Context;

import com.pelvonor.quatedex.salepayment.ui.EditSalesPaymentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class EditSalesPaymentActivityContextListener implements OnContextAvailableListener {
    public final GeneratedEditSalesPaymentActivity activity;

    public EditSalesPaymentActivityContextListener(GeneratedEditSalesPaymentActivity generatedEditSalesPaymentActivity) {
        this.activity = generatedEditSalesPaymentActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        GeneratedEditSalesPaymentActivity generatedEditSalesPaymentActivity = this.activity;
        if (!generatedEditSalesPaymentActivity.injected) {
            // The flag is raised before bind runs, so a second callback is a no-op.
            generatedEditSalesPaymentActivity.injected = true;
            ((EditSalesPaymentListener) generatedEditSalesPaymentActivity.generatedComponent()).bind((EditSalesPaymentActivity) generatedEditSalesPaymentActivity);
        }
    }
}
