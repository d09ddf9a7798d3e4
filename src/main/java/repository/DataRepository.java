package repository;

import salescustomernet.SalesCustomerDataSource;

/**
 * The repository the customer screens' view model is built with; it hands the customer data source
 * on.
 */
public final class DataRepository {
    public final SalesCustomerDataSource delegate;

    public DataRepository(SalesCustomerDataSource delegate) {
        this.delegate = delegate;
    }
}
