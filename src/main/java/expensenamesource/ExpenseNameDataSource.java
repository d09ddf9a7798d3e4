package expensenamesource;

import app.expensename.network.ExpenseNameNetworkSource;
import expensenameservice.ExpenseNameService;

/**
 * The expense name data source the dependency graph builds; the name picker loads through it.
 */
public final class ExpenseNameDataSource extends ExpenseNameNetworkSource {

    public ExpenseNameDataSource(ExpenseNameService service) {
        super(service);
    }
}
