/*
 * Declares one callback, bind, that receives an EditSalesPaymentActivity.
 */
package salepayment.ui;

import com.pelvonor.quatedex.salepayment.ui.EditSalesPaymentActivity;

public interface EditSalesPaymentListener{
    public void bind(EditSalesPaymentActivity activity);
}
