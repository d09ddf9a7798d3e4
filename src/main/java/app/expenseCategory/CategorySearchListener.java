/*
 * One-argument callback that passes each search string to the category view model's searchQuery
 * through postValue, which LiveData allows from any thread.
 */
package app.expenseCategory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CategorySearchListener extends Lambda implements Function1 {
    public final ManageCategoryFragment this$0;

    public CategorySearchListener(ManageCategoryFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public Object invoke(Object query) {
        // The generic entry point casts its argument to String, so a non-String argument throws
        // ClassCastException.
        this.invoke((String) query);
        return Unit.INSTANCE;
    }

    public final void invoke(String item) {
        this.this$0.getViewModel().searchQuery.postValue(item);
    }
}
