package remote;

import app.api.SalespersonApiHolder;

/**
 * The repository a screen's view model is built with; the sales-person screens reach their API
 * through it.
 */
public final class ExpenseRemoteSource {
    public final SalespersonApiHolder salesPersonApiHolder;

    public ExpenseRemoteSource(SalespersonApiHolder salesPersonApiHolder) {
        this.salesPersonApiHolder = salesPersonApiHolder;
    }
}
