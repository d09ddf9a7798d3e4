package salepayment.ui;

/**
 * Implementers receive the edit sales payment activity to bind to.
 */
public interface EditSalesPaymentListener{
    public void bind(EditSalesPaymentActivity activity);
}
