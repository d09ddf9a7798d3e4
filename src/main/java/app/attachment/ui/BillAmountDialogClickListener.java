/*
 * Handles clicks for an AdditionalChargeBottomSheet, with mode choosing the action. Mode 0 reports
 * onDelete to the sheet's listener. Any other mode parses the amount from nameInput and reports
 * it, with the phoneInput text, through onSave. Both paths then dismiss the sheet.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.EditFormBinding;
import app.util.AppUtils;
import app.util2.NullChecks;

public final class BillAmountDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AdditionalChargeBottomSheet owner;

    public BillAmountDialogClickListener(AdditionalChargeBottomSheet additionalChargeBottomSheet, int mode) {
        this.mode = mode;
        this.owner = additionalChargeBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AdditionalChargeBottomSheet additionalChargeBottomSheet = this.owner;
        switch (mode) {
            case 0:
                // The constant is read but not used.
                int deleteDefault = AdditionalChargeBottomSheet.DEFAULT_VALUE;
                // checkParameterNotNull fails fast if the constructor was given a null sheet,
                // before any of its fields is read.
                NullChecks.checkParameterNotNull(additionalChargeBottomSheet, "this$0");
                AdditionalChargeBottomSheet.AdditionalChargeListener additionalChargeListener = additionalChargeBottomSheet.listener;
                // With no listener the delete is not reported, yet the sheet is still dismissed.
                if (additionalChargeListener != null) {
                    additionalChargeListener.onDelete();
                }
                additionalChargeBottomSheet.dismiss();
                return;
            default:
                int saveDefault = AdditionalChargeBottomSheet.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull(additionalChargeBottomSheet, "this$0");
                AdditionalChargeBottomSheet.AdditionalChargeListener additionalChargeListener2 = additionalChargeBottomSheet.listener;
                if (additionalChargeListener2 != null) {
                    EditFormBinding editFormBinding = additionalChargeBottomSheet.binding;
                    if (editFormBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Empty or non-numeric text makes Double.parseDouble throw
                    // NumberFormatException, which leaves onClick before onSave and dismiss;
                    // "45.5" is parsed and passed to AppUtils.rupeesToPaise.
                    int rupeesToPaise = AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(editFormBinding.nameInput.getText())));
                    EditFormBinding editFormBinding2 = additionalChargeBottomSheet.binding;
                    if (editFormBinding2 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // String.valueOf turns a null Editable into the text "null", so the second
                    // argument is a String even when getText() returns null.
                    additionalChargeListener2.onSave(rupeesToPaise, String.valueOf(editFormBinding2.phoneInput.getText()));
                }
                additionalChargeBottomSheet.dismiss();
                return;
        }
    }
}
