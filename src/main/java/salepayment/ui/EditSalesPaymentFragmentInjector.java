/*
 * Component entry point that injects an EditSalesPaymentFragment.
 */
package salepayment.ui;

public interface EditSalesPaymentFragmentInjector {
    void inject(EditSalesPaymentFragment editSalesPaymentFragment);
}
