package app.customer;

/**
 * Fills the dependencies of the given CustomerDetailFragment.
 */
public interface CustomerActivityInjector {
    void inject(CustomerDetailFragment activity);
}
