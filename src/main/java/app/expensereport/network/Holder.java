/*
 * Wraps one ExpenseReportApi instance in a public final field, set once.
 */
package app.expensereport.network;

import expense.api.ExpenseReportApi;

public final class Holder {
    public final ExpenseReportApi delegate;

    public Holder(final ExpenseReportApi delegate) {
        this.delegate = delegate;
    }
}
