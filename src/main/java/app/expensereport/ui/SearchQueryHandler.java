package app.expensereport.ui;

import core.VoidValue;
import functions.ArgCallback;
import runtime.LambdaBase;

/**
 * Forwards each search text from the search row to groupingState via j(). It returns VoidValue
 * because the callback has no result.
 */
public final class SearchQueryHandler extends LambdaBase implements ArgCallback {
    public final ExpenseReportFragment fragment;

    @Override
    public Object invoke(Object o) {
        // Any non-String argument fails this cast.
        String p1 = (String) o;
        ExpenseReportFragment fragment = this.fragment;
        fragment.getViewModel().groupingState.j(p1);
        return VoidValue.INSTANCE;
    }

    public SearchQueryHandler(ExpenseReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
