package expensereportsource;

import app.expensereport.network.ExpenseReportNetworkSource;
import expensereportservice.ExpenseReportService;

/**
 * The expense report data source the dependency graph builds; the report view model's tabs fetch
 * through it.
 */
public final class ExpenseReportDataSource extends ExpenseReportNetworkSource {

    public ExpenseReportDataSource(ExpenseReportService service) {
        super(service);
    }
}
