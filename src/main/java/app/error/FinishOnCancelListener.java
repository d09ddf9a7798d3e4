/*
 * Dialog cancel listener that finishes the Activity passed at construction, so cancelling the
 * dialog also closes that screen.
 */
package app.error;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;


public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public FinishOnCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Activity activity2 = this.activity;
        // Throws if the listener was built with a null Activity.
        Intrinsics.checkNotNullParameter(activity2, "$activity");
        activity2.finish();
    }
}
