/*
 * Answers a confirmation dialog raised for a SaleExpenseItemSheet. Both answers dismiss the
 * dialog. Only the positive answer reports the sheet's item id to the sheet's listener as deleted.
 */
package app.attachment.ui;

import app.sales.SaleExpenseItem;
import app.util2.NullChecks;

public final class ConfirmResultListener implements ConfirmationDialogFragment.ConfirmationListener {
    public final ConfirmationDialogFragment dialog;
    public final SaleExpenseItemSheet sheet;

    public ConfirmResultListener(ConfirmationDialogFragment confirmationDialogFragment, SaleExpenseItemSheet saleExpenseItemSheet) {
        this.dialog = confirmationDialogFragment;
        this.sheet = saleExpenseItemSheet;
    }

    @Override
    public void onPositive() {
        this.dialog.dismiss();
        SaleExpenseItemSheet.OnItemActionListener listener = this.sheet.listener;
        if (listener != null) {
            SaleExpenseItem saleExpenseItem = this.sheet.saleExpenseItem;
            // The sheet must hold an item once deletion is confirmed; with no listener set, the
            // item is never read.
            NullChecks.checkNotNull(saleExpenseItem);
            listener.onItemDeleted(saleExpenseItem.getItemId());
        }
    }

    @Override
    public void onNegative() {
        this.dialog.dismiss();
    }
}
