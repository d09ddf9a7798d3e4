package expenseitemservice;

import expense2.ExpenseCategoryApi;

/**
 * The expense category calls under the name the dependency graph creates them by.
 */
public interface ExpenseCategoryService extends ExpenseCategoryApi {
}
