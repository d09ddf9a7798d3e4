/*
 * Handles the two buttons of the discount bottom sheet: kind 0 cancels, and any other kind applies
 * the entered discount. Applying reads the amount from the first field, converts it with
 * AppUtils.rupeesToPaise and passes it, together with the second field's text, to the sheet's
 * DiscountCallback.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.EditEntryBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements android.view.View.OnClickListener {
    public final int kind;
    /**
     * The sheet supplies both the callback and the binding read on each click.
     */
    public final DiscountBottomSheet dialog;

    public DialogActionListener(DiscountBottomSheet discountbottomsheet, int kind) {
        this.kind   = kind;
        this.dialog = discountbottomsheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Cancel tells the callback first and then dismisses, so the callback runs while the
            // sheet is still showing.
            case 0:
                DiscountBottomSheet bottomSheet = dialog;
                int tabIndex = DiscountBottomSheet.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(bottomSheet, "this$0");

                DiscountBottomSheet.DiscountCallback callback = bottomSheet.listener;
                if (callback != null) {
                    callback.onCancel();
                }
                bottomSheet.dismiss();
                return;

            default:
                DiscountBottomSheet bottomSheet2 = dialog;
                int tabIndex2 = DiscountBottomSheet.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(bottomSheet2, "this$0");

                DiscountBottomSheet.DiscountCallback callback2 = bottomSheet2.listener;
                // With no callback there is nobody to receive the value, so the sheet just closes
                // without reading the fields.
                if (callback2 == null) {
                    bottomSheet2.dismiss();
                    return;
                }
                EditEntryBinding binding = bottomSheet2.binding;
                if (binding == null) {
                    // Reached only if the binding was never set, that is, before the sheet's view
                    // was created.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String valueStr = String.valueOf(binding.firstField.getText());
                // Empty or non-numeric text returns before dismiss(), leaving
                // the sheet open.
                double parsedValue;
                try {
                    parsedValue = Double.parseDouble(valueStr);
                } catch (NumberFormatException e) {
                    return;
                }
                // The converted value is an int, so the callback receives a whole-number amount.
                int convertedValue = AppUtils.rupeesToPaise(parsedValue);

                EditEntryBinding binding2 = bottomSheet2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The second field's raw text is passed through unvalidated as the mode string.
                String modeStr = String.valueOf(binding2.secondField.getText());

                callback2.onDiscountApplied(convertedValue, modeStr);
                bottomSheet2.dismiss();
        }
    }
}
