package salespersonnet;

import app.api.SalespersonApiHolder;

/**
 * The sales-person data source the dependency graph builds; the sales-person calls run on it.
 */
public final class SalesPersonDataSource extends SalespersonApiHolder {

    public SalesPersonDataSource(SalesPersonService service) {
        super(service);
    }
}
