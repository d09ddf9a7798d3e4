package expenseitemservice;

import expense2.ExpenseItemApi;

/**
 * The expense item calls under the name the dependency graph creates them by.
 */
public interface ExpenseItemService extends ExpenseItemApi {
}
