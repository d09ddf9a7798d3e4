/*
 * Handles clicks for an AdditionalChargeBottomSheet. Mode 0 only dismisses the sheet. Any other
 * mode parses the nameInput amount, passes it with the phoneInput text to the listener's onSave,
 * then dismisses.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.EditFormBinding;
import app.util.AppUtils;
import app.util2.NullChecks;

public final class BillAmountSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final AdditionalChargeBottomSheet owner;

    public BillAmountSheetClickListener(AdditionalChargeBottomSheet additionalChargeBottomSheet, int mode) {
        this.mode = mode;
        this.owner = additionalChargeBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AdditionalChargeBottomSheet additionalChargeBottomSheet = this.owner;
        switch (mode) {
            // Every mode other than 0 takes the save path; mode 1 and mode 7 behave the same.
            case 0:
                // The constant is read but not used.
                int closeDefault = AdditionalChargeBottomSheet.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull(additionalChargeBottomSheet, "this$0");
                // Closing reports nothing to the listener.
                additionalChargeBottomSheet.dismiss();
                return;
            default:
                int saveDefault = AdditionalChargeBottomSheet.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull(additionalChargeBottomSheet, "this$0");
                AdditionalChargeBottomSheet.AdditionalChargeListener additionalChargeListener = additionalChargeBottomSheet.listener;
                // Without a listener nothing is parsed and the sheet is dismissed at once.
                if (additionalChargeListener != null) {
                    EditFormBinding editFormBinding = additionalChargeBottomSheet.binding;
                    if (editFormBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    int rupeesToPaise;
                    try {
                        rupeesToPaise = AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(editFormBinding.nameInput.getText())));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    EditFormBinding editFormBinding2 = additionalChargeBottomSheet.binding;
                    if (editFormBinding2 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The amount goes out as the int from AppUtils.rupeesToPaise, and the second
                    // value as phoneInput's text via String.valueOf.
                    additionalChargeListener.onSave(rupeesToPaise, String.valueOf(editFormBinding2.phoneInput.getText()));
                }
                additionalChargeBottomSheet.dismiss();
                return;
        }
    }
}
