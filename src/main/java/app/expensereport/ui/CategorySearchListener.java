/*
 * Receives each search term from the category search row and posts it to the shared view model's
 * search query; postValue delivers it later on the main thread.
 */
package app.expensereport.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class CategorySearchListener extends Lambda implements Function1 {
    public final CategoryReportFragment fragment;

    @Override
    public Object invoke(Object value) {
        String searchTerm = (String) value;
        fragment.getViewModel().searchQueryState.postValue(searchTerm);
        return Unit.INSTANCE;
    }

    public CategorySearchListener(CategoryReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
