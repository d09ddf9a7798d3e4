package remote;

import account.api.AuthApiHolder;
import app.api.SalespersonApiHolder;

/**
 * The repository a screen's view model is built with; the sales-person screens reach their API
 * through it, the login screens theirs, the expense-entry screens theirs (configHolder, an
 * expenseentrysource.ExpenseEntryDataSource).
 */
public final class ExpenseRemoteSource {
    public final SalespersonApiHolder salesPersonApiHolder;
    public final AuthApiHolder authApiHolder;
    public final Object configHolder;

    public ExpenseRemoteSource(SalespersonApiHolder salesPersonApiHolder) {
        this.salesPersonApiHolder = salesPersonApiHolder;
        this.authApiHolder = null;
        this.configHolder = null;
    }

    public ExpenseRemoteSource(AuthApiHolder authApiHolder) {
        this.salesPersonApiHolder = null;
        this.authApiHolder = authApiHolder;
        this.configHolder = null;
    }

    public ExpenseRemoteSource(Object configHolder) {
        this.salesPersonApiHolder = null;
        this.authApiHolder = null;
        this.configHolder = configHolder;
    }
}
