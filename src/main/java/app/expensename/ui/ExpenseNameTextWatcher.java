/*
 * Forwards search box edits to the activity, and to the list fragment's view-model query when that
 * fragment is attached.
 */
package app.expensename.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.quatedex.expensename.ui.SelectExpenseNameActivity;

public final class ExpenseNameTextWatcher implements TextWatcher {
    public final  SelectExpenseNameActivity activity;

    public ExpenseNameTextWatcher(SelectExpenseNameActivity activity) {
        this.activity = activity;
    }


    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onSearchTextChanged();
        // The query is pushed only once the fragment is added, so earlier edits reach
        // onSearchTextChanged alone.
        boolean isAdded = activity.selectExpenseNameFragment != null && activity.selectExpenseNameFragment.isAdded();
        if (isAdded) {
            SelectExpenseNameFragment expenseNameFragment = activity.selectExpenseNameFragment;
            if(expenseNameFragment != null) {
                // A null Editable becomes a null query.
                String keyword = s == null?null:s.toString();
                expenseNameFragment.getViewModel().searchQuery.setValue(keyword);
            }

        }
    }
}
