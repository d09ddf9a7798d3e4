/*
 * Handles clicks for both AmountDialog buttons. Each path clears the dialog's dismiss callback,
 * notifies its QuantityListener if one is set, and then dismisses the dialog.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.CounterFormBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves both buttons of AmountDialog. action selects which one.
 */
public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 selects the confirm path, and any other value selects the quantity
     * path.
     */
    public final int action;
    public final AmountDialog dialog;

    public DialogButtonListener(AmountDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    // Action 0 calls onConfirm; any other action passes the entered quantity
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AmountDialog dialog2 = this.dialog;
                int DEFAULT_VALUE2 = AmountDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                // Cleared before dismiss() so the stored dismiss callback is gone by the time the
                // dialog closes.
                dialog2.onDismissCallback = null;
                AmountDialog.QuantityListener quantityListener = dialog2.listener;
                if (quantityListener != null) {
                    quantityListener.onConfirm();
                }
                dialog2.dismiss();
                return;
            default:
                AmountDialog dialog3 = this.dialog;
                int defaultValue = AmountDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog3, "this$0");
                dialog3.onDismissCallback = null;
                AmountDialog.QuantityListener quantityListener2 = dialog3.listener;
                if (quantityListener2 != null) {
                    CounterFormBinding counterFormBinding = dialog3.binding;
                    if (counterFormBinding != null) {
                        // Double.parseDouble throws NumberFormatException on empty or non-numeric
                        // input, and in that case dismiss() below is never reached.
                        quantityListener2.onQuantityChanged(Double.parseDouble(String.valueOf(counterFormBinding.amountInput.getText())));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                dialog3.dismiss();
                return;
        }
    }
}
