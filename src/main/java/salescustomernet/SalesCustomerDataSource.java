package salescustomernet;

import sales.customer.CustomerApiHolder;

/**
 * The customer data source the dependency graph builds; the customer calls in sales.customer run
 * on it.
 */
public final class SalesCustomerDataSource extends CustomerApiHolder {

    public SalesCustomerDataSource(SalesCustomerService service) {
        super(service);
    }
}
