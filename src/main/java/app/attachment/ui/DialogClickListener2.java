/*
 * Click handler for a BillAmountBottomSheet with an action chosen at construction. Action 0
 * dismisses the sheet without telling the listener. Any other action reports the entered amount to
 * the listener when one is set, then dismisses the sheet.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.ScrollFormBinding;
import app.util.AppUtils;
import app.util2.NullChecks;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Fixed for each instance; only 0 is told apart from all other values.
     */
    public final int action;
    public final BillAmountBottomSheet sheet;

    public DialogClickListener2(BillAmountBottomSheet billAmountBottomSheet, int i) {
        this.action = i;
        this.sheet = billAmountBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BillAmountBottomSheet sheet = this.sheet;
                sheet.dismiss();
                return;
            }
            default: {
                BillAmountBottomSheet sheet = this.sheet;
                BillAmountBottomSheet.BillAmountListener listener = sheet.listener;
                // Without a listener the field is never read, so text that cannot be parsed cannot
                // throw here.
                if (listener != null) {
                    ScrollFormBinding binding = sheet.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The field text is parsed as a double and passed through AppUtils.rupeesToPaise
                    // before reaching the listener.
                    listener.onAmountSelected(AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(binding.inputField.getText()))));
                }
                // Reached only if parsing succeeded; a NumberFormatException from parseDouble
                // leaves the sheet open.
                sheet.dismiss();
                return;
            }
        }
    }
}
