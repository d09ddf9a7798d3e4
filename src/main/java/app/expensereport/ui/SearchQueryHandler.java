package app.expensereport.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each search text from the search row to groupingState via j(). It returns Unit
 * because the callback has no result.
 */
public final class SearchQueryHandler extends Lambda implements Function1 {
    public final ExpenseReportFragment fragment;

    @Override
    public Object invoke(Object o) {
        // Any non-String argument fails this cast.
        String p1 = (String) o;
        ExpenseReportFragment fragment = this.fragment;
        fragment.getViewModel().groupingState.postValue(p1);
        return Unit.INSTANCE;
    }

    public SearchQueryHandler(ExpenseReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
