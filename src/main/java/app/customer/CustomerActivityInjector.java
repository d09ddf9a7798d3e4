package app.customer;

/**
 * Fills the dependencies of the given SalesCustomerActivity.
 */
public interface CustomerActivityInjector {
    void inject(SalesCustomerActivity activity);
}
