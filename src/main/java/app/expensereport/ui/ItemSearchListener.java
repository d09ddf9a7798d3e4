/*
 * Receives each query from the item search row and posts it to the shared view model's title
 * filter; postValue delivers it later on the main thread.
 */
package app.expensereport.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class ItemSearchListener extends Lambda implements Function1 {
    public final ItemReportFragment fragment;

    @Override
    public Object invoke(Object value) {
        String query = (String) value;
        fragment.getViewModel().titleFilterState.postValue(query);
        return Unit.INSTANCE;
    }

    public ItemSearchListener(ItemReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
