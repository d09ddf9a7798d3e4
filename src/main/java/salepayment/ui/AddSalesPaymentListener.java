/*
 * Declares one callback that receives the add-sales-payment-against-entry activity when a payment
 * is added.
 */
package salepayment.ui;

import com.pelvonor.quatedex.salepayment.ui.AddSalesPaymentAgainstEntryActivity;

public interface AddSalesPaymentListener {
    void onPaymentAdded(AddSalesPaymentAgainstEntryActivity addSalesPaymentAgainstEntryActivity);
}
