/*
 * After each edit to the activity's search text, refreshes the clear button and pushes the new
 * text to the current category fragment's view model as searchQuery. The query is sent only when
 * that fragment exists and is added. Edits made before it attaches or after it detaches therefore
 * reach no view model, and the other two TextWatcher callbacks do nothing.
 */
package app.expenseCategory;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseCategoryActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final SelectExpenseCategoryActivity activity;

    public SearchTextWatcher(SelectExpenseCategoryActivity selectExpenseCategoryActivity) {
        this.activity = selectExpenseCategoryActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The clear button is refreshed on every edit, even when no fragment receives the query.
        this.activity.updateClearButton();
        Fragment fragment = this.activity.currentFragment;
        boolean attached = false;
        // isAdded keeps a fragment that is not attached to the activity from having its view model
        // updated.
        if (fragment != null && fragment.isAdded()) {
            attached = true;
        }
        if (attached) {
            SelectCategoryFragment selectCategoryFragment = this.activity.currentFragment;
            if (selectCategoryFragment != null) {
                // A null Editable becomes a null query rather than an empty string.
                String query = editable == null ? null : editable.toString();
                selectCategoryFragment.getViewModel().searchQuery.setValue(query);
            }
        }
    }
}
