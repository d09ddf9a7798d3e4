/*
 * Forwards each search query to the fragment's view model by posting it to sortOrderState. A value
 * that is not a String throws ClassCastException at the cast.
 */
package app.expensereport.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VendorSearchHandler extends Lambda implements Function1 {
    public final ExpenseReportFragment2 fragment;

    public VendorSearchHandler(ExpenseReportFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        String query = (String) o;
        ExpenseReportFragment2 fragment = this.fragment;
        fragment.getViewModel().sortOrderState.postValue(query);
        return Unit.INSTANCE;
    }
}
