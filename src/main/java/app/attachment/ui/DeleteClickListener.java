/*
 * Handles the two clicks of a sale or expense item sheet, chosen by mode: 0 asks for confirmation
 * before deleting, and any other value simply closes the sheet.
 */
package app.attachment.ui;

import android.os.Bundle;
import android.view.View;

import com.pelvonor.quatedex.R;

import app.util2.NullChecks;

public final class DeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final SaleExpenseItemSheet sheet;

    public DeleteClickListener(SaleExpenseItemSheet saleExpenseItemSheet, int i) {
        this.mode = i;
        this.sheet = saleExpenseItemSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                SaleExpenseItemSheet owner = this.sheet;
                int i = SaleExpenseItemSheet.NO_FLAGS;
                NullChecks.checkParameterNotNull(owner, "this$0");
                String title = owner.getString(R.string.delete_item_text);
                String desc = owner.getString(R.string.delete_item_desc);
                String positiveText = owner.getString(R.string.txt_delete);
                String negativeText = owner.getString(R.string.txt_cancel);
                // The dialog reads its title, description and button texts from these four
                // argument keys. The result listener is given both the dialog and the sheet, and
                // it is set before show so it is in place when the user answers.
                ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
                Bundle args = new Bundle();
                args.putString("arg_title", title);
                args.putString("arg_description", desc);
                args.putString("arg_positive_btn_text", positiveText);
                args.putString("arg_negative_btn_text", negativeText);
                fragment.setArguments(args);
                fragment.listener = new ConfirmResultListener(fragment, owner);
                // Shown through the sheet's child fragment manager, so the dialog is tied to the
                // sheet rather than to the activity.
                fragment.show(owner.getChildFragmentManager(), "ConfirmationDialog");
                return;
            default:
                SaleExpenseItemSheet target = this.sheet;
                int i2 = SaleExpenseItemSheet.NO_FLAGS;
                NullChecks.checkParameterNotNull(target, "this$0");
                target.dismiss();
                return;
        }
    }
}
