/*
 * Reports the outcome of creating an expense item from the picker's sheet: a loading result
 * touches the sheet's button only if the sheet is attached, and each final result shows one toast
 * and then dismisses the item quantity sheet.
 */
package app.result;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ErrorCode;
import com.pelvonor.quatedex.components.ResponseWrapper;

import app.error.ErrorMessages;
import app.expenseCategory.SelectExpenseItemFragment;
import app.sales.SaleExpenseItem;

/**
 * An expense item added from the item picker's sheet: the sheet's button loads, then the sheet
 * closes with a message; a duplicate name says so.
 */
public final class AddEditResultObserver implements Observer<ResponseWrapper<SaleExpenseItem>> {
    public final SelectExpenseItemFragment fragment;

    public AddEditResultObserver(SelectExpenseItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseWrapper<SaleExpenseItem> response) {
        if (response instanceof ResponseWrapper.Loading) {
            if (fragment.itemSheet != null && fragment.itemSheet.isAdded()) {
                fragment.itemSheet.setButtonLoading(false);
            }
            return;
        }
        String message;
        // A success with no body still shows the generic error text, not the created message.
        if (response instanceof ResponseWrapper.Success) {
            message = fragment.getString(response.getData() != null ? R.string.msg_item_created : R.string.generic_error_msg);
        } else {
            // Any result that is neither loading nor success is cast as an error; a CONFLICT code
            // picks the duplicate-item text, and any other error goes through ErrorMessages.
            Throwable error = ((ResponseWrapper.Error) response).error;
            message = ErrorMessages.INSTANCE.getErrorCode(error) == ErrorCode.CONFLICT
                    ? fragment.getString(R.string.error_duplicate_item)
                    : ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), error, null, 4);
        }
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        fragment.dismissItemQuantitySheet();
    }
}
