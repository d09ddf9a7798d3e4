/*
 * Only afterTextChanged acts; the other two callbacks are empty, so the query is read once per
 * finished edit.
 */
package app.expenseCategory;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseItemActivity;

/**
 * Pushes the item picker's search text into the shown item fragment's view model once each edit is
 * finished.
 */
public final class SearchTextWatcher2 implements TextWatcher {
    public final SelectExpenseItemActivity activity;

    public SearchTextWatcher2(SelectExpenseItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Refreshed even when no fragment is shown, so the icon follows the text on its own.
        activity.updateEndIconVisibility();
        SelectExpenseItemFragment fragment = activity.getExpenseItemFragment();
        // Skipped while the fragment is missing or not added, so the query only reaches a live
        // fragment's view model.
        if (fragment != null && fragment.isAdded()) {
            // A null Editable becomes a null query rather than an empty string.
            fragment.getViewModel().filterQuery.setValue(editable == null ? null : editable.toString());
        }
    }
}
