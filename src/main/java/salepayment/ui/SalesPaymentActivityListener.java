/*
 * Declares one callback that receives the sales payment activity.
 */
package salepayment.ui;

import com.pelvonor.quatedex.salepayment.ui.SalesPaymentActivity;

public interface SalesPaymentActivityListener {
    void onSalesPaymentAction(SalesPaymentActivity salesPaymentActivity);
}
