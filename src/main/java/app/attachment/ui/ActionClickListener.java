/*
 * Click handler for a BillAmountBottomSheet whose behaviour comes from an integer action fixed at
 * construction, so one class can serve more than one button of the same sheet. It reads the
 * sheet's listener and binding fields at click time instead of keeping copies, so it sees whatever
 * values the sheet holds at that moment.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.ScrollFormBinding;
import app.util.AppUtils;
import app.util2.NullChecks;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is told apart; every other value, such as 1 or -1, takes the amount path.
     */
    public final int action;
    public final BillAmountBottomSheet sheet;

    public ActionClickListener(BillAmountBottomSheet billAmountBottomSheet, int i) {
        this.action = i;
        this.sheet = billAmountBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 notifies onCancel, and any other value reports the parsed amount. Both
        // paths dismiss the sheet, even when no listener is set.
        switch (this.action) {
            case 0: {
                BillAmountBottomSheet sheet = this.sheet;
                BillAmountBottomSheet.BillAmountListener listener = sheet.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                sheet.dismiss();
                return;
            }
            default: {
                BillAmountBottomSheet sheet = this.sheet;
                BillAmountBottomSheet.BillAmountListener listener = sheet.listener;
                if (listener != null) {
                    ScrollFormBinding binding = sheet.binding;
                    // A null binding means the sheet's view was never bound; if the helper
                    // returns, throw null raises a NullPointerException, so this path never
                    // continues.
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Double.parseDouble throws NumberFormatException for text that is not a
                    // number, such as an empty field, and dismiss below is then skipped.
                    listener.onAmountSelected(AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(binding.inputField.getText()))));
                }
                sheet.dismiss();
                return;
            }
        }
    }
}
