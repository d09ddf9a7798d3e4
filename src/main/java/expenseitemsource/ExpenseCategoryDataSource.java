package expenseitemsource;

import app.expense.network.ActivityComponentHolder;
import expenseitemservice.ExpenseCategoryService;

/**
 * The expense category data source the dependency graph builds; the category view model's calls
 * run on it.
 */
public final class ExpenseCategoryDataSource extends ActivityComponentHolder {

    public ExpenseCategoryDataSource(ExpenseCategoryService service) {
        super(service);
    }
}
