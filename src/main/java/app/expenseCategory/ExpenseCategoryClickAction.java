/*
 * Click handler for the category bottom sheet, with two behaviours chosen by an int. Action 0
 * opens a delete confirmation dialog, and any other value dismisses the sheet. The confirmation
 * dialog gets its title, description and button labels through its argument bundle, and a
 * CategorySelectionCallback holding both the dialog and the sheet is set as its listener.
 */
package app.expenseCategory;

import android.os.Bundle;
import android.view.View;

import com.pelvonor.quatedex.R;

import app.attachment.ui.ConfirmationDialogFragment;

public final class ExpenseCategoryClickAction implements View.OnClickListener {
    public final int action;
    public final ExpenseCategoryBottomSheet sheet;

    public ExpenseCategoryClickAction(ExpenseCategoryBottomSheet expenseCategoryBottomSheet, int action) {
        this.action = action;
        this.sheet = expenseCategoryBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any nonzero action, such as the 1 used for the close button, only dismisses the sheet.
        if (this.action != 0) {
            this.sheet.dismiss();
        } else {
            // Ask for confirmation before deleting the category
            ExpenseCategoryBottomSheet expenseCategoryBottomSheet = this.sheet;
            String title = expenseCategoryBottomSheet.getString(R.string.delete_category_text);
            String description = expenseCategoryBottomSheet.getString(R.string.delete_category_desc);
            String positiveText = expenseCategoryBottomSheet.getString(R.string.txt_delete);
            String negativeText = expenseCategoryBottomSheet.getString(R.string.txt_cancel);
            ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
            Bundle bundle = new Bundle();
            // These argument keys are what the dialog reads for its texts, so they must match its
            // expected names.
            bundle.putString("arg_title", title);
            bundle.putString("arg_description", description);
            bundle.putString("arg_positive_btn_text", positiveText);
            bundle.putString("arg_negative_btn_text", negativeText);
            confirmationDialogFragment.setArguments(bundle);
            confirmationDialogFragment.listener = new CategorySelectionCallback(confirmationDialogFragment, expenseCategoryBottomSheet);
            // Shown through the sheet's child fragment manager, which ties the dialog's lifecycle
            // to the sheet; the tag is "ConfirmationDialog".
            confirmationDialogFragment.show(expenseCategoryBottomSheet.getChildFragmentManager(), "ConfirmationDialog");
        }
    }
}
