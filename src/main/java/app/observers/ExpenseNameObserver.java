/*
 * Turns each expense-name load into the picker's rows: loading shows the progress bar, a success
 * replaces the adapter's rows with one row per returned name, and an error only toasts, leaving
 * the previous rows in place.
 */
package app.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.xwray.groupie.Group;

import java.util.ArrayList;
import java.util.List;

import app.attachment.ui.TextCardItem;
import app.error.ErrorMessages;
import app.expense.network2.ExpenseNameResponse;
import app.expensename.ui.ExpenseNameSelectedAction;
import app.expensename.ui.SelectExpenseNameFragment;
import app.util.AppUtils;

/**
 * The expense name picker's list: one row per name, which returns that name when tapped. The list
 * shows while names match, the no-match text otherwise; an error shows as a toast.
 */
public final class ExpenseNameObserver implements Observer<ResponseWrapper<ExpenseNameResponse>> {
    public final SelectExpenseNameFragment fragment;

    public ExpenseNameObserver(SelectExpenseNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseWrapper<ExpenseNameResponse> response) {
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(fragment.binding.progressBar);
            return;
        }
        // Any non-loading result hides the progress bar, including one that is neither success nor
        // error.
        AppUtils.hideView(fragment.binding.progressBar);
        if (response instanceof ResponseWrapper.Success) {
            ExpenseNameResponse data = response.getData();
            List<Group> rows = new ArrayList<>();
            // A missing body or name list gives no rows, so updateViewState receives false.
            if (data != null && data.getNames() != null) {
                for (String name : data.getNames()) {
                    rows.add(new TextCardItem(name, null, false, null, new ExpenseNameSelectedAction(fragment, name)));
                }
            }
            // Groupie's update diffs the new rows against the current ones, with move detection
            // on, rather than resetting the list.
            fragment.getAdapter().update(rows, true);
            fragment.updateViewState(!rows.isEmpty());
        } else if (response instanceof ResponseWrapper.Error) {
            Toast.makeText(fragment.getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
        }
    }
}
