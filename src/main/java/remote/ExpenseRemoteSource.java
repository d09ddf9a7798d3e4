package remote;

import app.api.SalespersonApiHolder;

/**
 * The repository a screen's view model is built with; the sales-person screens reach their API
 * through it, the expense payment screens through holder, which they cast to their data source.
 */
public final class ExpenseRemoteSource {
    public final SalespersonApiHolder salesPersonApiHolder;
    public final Object holder;

    public ExpenseRemoteSource(SalespersonApiHolder salesPersonApiHolder) {
        this.salesPersonApiHolder = salesPersonApiHolder;
        this.holder = null;
    }

    public ExpenseRemoteSource(Object holder) {
        this.salesPersonApiHolder = null;
        this.holder = holder;
    }
}
