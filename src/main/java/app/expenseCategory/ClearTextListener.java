/*
 * Reacts to a category selection action by clearing the activity's search input.
 */
package app.expenseCategory;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseCategoryActivity;

import app.baseui.binding.SearchToolbarBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClearTextListener implements SelectCategoryFragment.CategorySelectedListener {
    public final SelectExpenseCategoryActivity activity;

    public ClearTextListener(SelectExpenseCategoryActivity selectExpenseCategoryActivity) {
        this.activity = selectExpenseCategoryActivity;
    }

    @Override
    public void onAction() {
        SearchToolbarBinding searchToolbarBinding = this.activity.binding;
        if (searchToolbarBinding != null) {
            // Setting null text leaves the search field empty.
            searchToolbarBinding.toolbarBinding.searchInput.setText((CharSequence) null);
        } else {
            // Reading binding before the activity has set it throws
            // UninitializedPropertyAccessException rather than silently doing nothing.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
