/*
 * Click listener for AmountDialog whose type picks the action: 0 only dismisses, and any other
 * value reports the entered amount to the dialog's listener and then dismisses.
 */
package app.attachment.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.CounterFormBinding;
import app.util2.NullChecks;

public final class AmountDialogClickListener implements View.OnClickListener {
    public final int type;
    public final AmountDialog owner;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BottomSheetDialogFragment dialog = this.owner;
                int i = AmountDialog.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                AmountDialog owner = this.owner;
                int i2 = AmountDialog.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull(owner, "this$0");
                // The dismiss callback is cleared before dismiss() is called, so the field is
                // already null when dismissal happens.
                owner.onDismissCallback = null;
                AmountDialog.QuantityListener quantityListener = owner.listener;
                if (quantityListener != null) {
                    CounterFormBinding counterFormBinding = owner.binding;
                    if (counterFormBinding != null) {
                        // The text is parsed as is: "2.5" gives 2.5, while empty or non-numeric
                        // text makes Double.parseDouble throw NumberFormatException before dismiss
                        // runs.
                        quantityListener.onQuantityChanged(Double.parseDouble(String.valueOf(counterFormBinding.amountInput.getText())));
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                // Runs whether or not a listener was set.
                owner.dismiss();
                return;
        }
    }

    public AmountDialogClickListener(AmountDialog amountDialog, int type) {
        this.type = type;
        this.owner = amountDialog;
    }
}
