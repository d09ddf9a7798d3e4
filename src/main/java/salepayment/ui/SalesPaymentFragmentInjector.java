/*
 * Component entry point that injects a SalesPaymentFragment2 instance.
 */
package salepayment.ui;

public interface SalesPaymentFragmentInjector {
    void inject(SalesPaymentFragment2 salesPaymentFragment);
}
