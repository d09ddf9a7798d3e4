/*
 * Forwards a dialog dismissal to the callback of the ConfirmationDialogFragment2 it was built
 * with, doing nothing when that callback is unset.
 */
package app.attachment.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ConfirmationDialogFragment2 owner;

    public DismissListener(ConfirmationDialogFragment2 confirmationDialogFragment2) {
        this.owner = confirmationDialogFragment2;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ConfirmationDialogFragment2 confirmationDialogFragment2 = this.owner;
        int defaultIndex = ConfirmationDialogFragment2.DEFAULT_INDEX;
        // Kotlin's null check on the captured owner; throws if it was constructed with null.
        Intrinsics.checkNotNullParameter(confirmationDialogFragment2, "this$0");
        ConfirmationDialogFragment2.Callback callback = confirmationDialogFragment2.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
