/*
 * Holds one ExpenseCategoryApi reference, fixed at construction.
 */
package app.expense.network;

import expense2.ExpenseCategoryApi;

public class ActivityComponentHolder {
    public final ExpenseCategoryApi api;

    public ActivityComponentHolder(ExpenseCategoryApi api) {
        this.api = api;
    }
}
