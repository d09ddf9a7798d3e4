/*
 * Declares bindTo, which receives a SalesPaymentAgainstEntriesFragment.
 */
package salepayment.ui;

public interface PaymentItemListener {
    public void bindTo(SalesPaymentAgainstEntriesFragment fragment);
}
