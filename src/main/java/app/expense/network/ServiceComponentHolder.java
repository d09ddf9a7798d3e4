/*
 * Holds one ExpenseItemApi reference, fixed at construction.
 */
package app.expense.network;

import expense2.ExpenseItemApi;

public class ServiceComponentHolder {
    public final ExpenseItemApi api;

    public ServiceComponentHolder(ExpenseItemApi api) {
        this.api = api;
    }
}
