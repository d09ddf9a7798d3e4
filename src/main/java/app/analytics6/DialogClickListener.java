/*
 * Click listener for dialog buttons that hands the stored AlertDialog to the one-argument callback
 * given to the constructor. kind picks the switch branch, and each branch checks that the callback
 * and dialog are non-null before invoking.
 */
package app.analytics6;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;


// Kind 0 runs the primary click callback, any other kind the secondary one.
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 primaryCallback;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            default:
                Function1 function1 = this.primaryCallback;
                AlertDialog dialog = this.dialog;
                // checkNotNullParameter throws NullPointerException when the callback is null, so
                // invoke is never reached with a null callback.
                Intrinsics.checkNotNullParameter(function1, "$secondaryClickCallback");
                Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
                function1.invoke(dialog);
                return;
            case 0:
                Function1 function12 = this.primaryCallback;
                AlertDialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(function12, "$primaryClickCallback");
                Intrinsics.checkNotNullExpressionValue(dialog2, "dialog");
                function12.invoke(dialog2);
                return;
        }
    }

    /**
     * kind comes from the third argument: 0 selects case 0, and any other value, such as 1, falls
     * to default.
     */
    public DialogClickListener(Function1 function1, AlertDialog dialog, int i) {
        this.kind = i;
        this.primaryCallback = function1;
        this.dialog = dialog;
    }
}
