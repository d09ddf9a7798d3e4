package remote;

import account.api.AuthApiHolder;
import app.api.SalespersonApiHolder;

/**
 * The repository a screen's view model is built with; the sales-person screens reach their API
 * through it, the login screens theirs, and the expense payment screens theirs through holder,
 * which they cast to their data source.
 */
public final class ExpenseRemoteSource {
    public final SalespersonApiHolder salesPersonApiHolder;
    public final AuthApiHolder authApiHolder;
    public final Object holder;

    public ExpenseRemoteSource(SalespersonApiHolder salesPersonApiHolder) {
        this.salesPersonApiHolder = salesPersonApiHolder;
        this.authApiHolder = null;
        this.holder = null;
    }

    public ExpenseRemoteSource(AuthApiHolder authApiHolder) {
        this.salesPersonApiHolder = null;
        this.authApiHolder = authApiHolder;
        this.holder = null;
    }

    public ExpenseRemoteSource(Object holder) {
        this.salesPersonApiHolder = null;
        this.authApiHolder = null;
        this.holder = holder;
    }

    /**
     * The expense-entry screens' data source, an expenseentrysource.ExpenseEntryDataSource.
     */
    public Object getConfigHolder() {
        return holder;
    }
}
