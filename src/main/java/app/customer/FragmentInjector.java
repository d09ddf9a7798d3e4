/*
 * Component-side entry point that injects an AddCustomerFragment's dependencies.
 */
package app.customer;

public interface FragmentInjector {
    void injectAddCustomerFragment(AddCustomerFragment addCustomerFragment);
}
