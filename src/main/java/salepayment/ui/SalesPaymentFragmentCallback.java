/*
 * Declares one callback method that takes a SalesPaymentFragment, for implementers that need to
 * receive the fragment.
 */
package salepayment.ui;

public interface SalesPaymentFragmentCallback {

    void onSalesPaymentFragmentReady(SalesPaymentFragment fragment);
}
