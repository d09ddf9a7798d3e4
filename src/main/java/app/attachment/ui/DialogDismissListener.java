/*
 * Closes the discount bottom sheet: kind 0 dismisses it, and any other kind first sends the
 * entered discount to the sheet's DiscountCallback. The values are read as in
 * DialogActionListener: the amount from the first field through AppUtils.rupeesToPaise and the
 * text of the second field.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.EditEntryBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements android.view.View.OnClickListener {
    public final int kind;
    public final DiscountBottomSheet dialog;

    public DialogDismissListener(DiscountBottomSheet discountbottomsheet, int kind) {
        this.kind   = kind;
        this.dialog = discountbottomsheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Plain close: the callback is not told about it.
            case 0:
                DiscountBottomSheet bottomSheet = dialog;
                int mode = DiscountBottomSheet.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
                bottomSheet.dismiss();
                return;

            default:
                DiscountBottomSheet bottomSheet2 = dialog;
                int mode2 = DiscountBottomSheet.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(bottomSheet2, "this$0");
                // With a null callback the fields are not read and the sheet is simply dismissed.
                DiscountBottomSheet.DiscountCallback callback = bottomSheet2.listener;
                if (callback != null) {
                    EditEntryBinding binding = bottomSheet2.binding;
                    if (binding != null) {
                        // parseDouble is not wrapped here, so empty or non-numeric text throws
                        // NumberFormatException out of onClick and dismiss() is never reached.
                        double value = Double.parseDouble(String.valueOf(binding.firstField.getText()));
                        int paise = AppUtils.rupeesToPaise(value);

                        EditEntryBinding binding2 = bottomSheet2.binding;
                        if (binding2 != null) {
                            String text = String.valueOf(binding2.secondField.getText());
                            callback.onDiscountApplied(paise, text);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Once a value has been delivered, the sheet closes whether or not a callback was
                // set.
                bottomSheet2.dismiss();
                return;
        }
    }
}
