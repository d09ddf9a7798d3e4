package expensereportservice;

import expense.api.ExpenseReportApi;

/**
 * The expense report calls under the name the dependency graph creates them by.
 */
public interface ExpenseReportService extends ExpenseReportApi {
}
