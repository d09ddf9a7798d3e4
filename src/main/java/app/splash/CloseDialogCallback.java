/*
 * One-argument Kotlin function that receives a dialog and whose only effect is to call the splash
 * activity's onBackPressed; the dialog itself is only checked for null.
 */
package app.splash;

import android.app.Dialog;

import com.pelvonor.quatedex.splash.SplashActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class CloseDialogCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public CloseDialogCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object dialog) {
        // The untyped invoke casts its argument to Dialog and returns Unit, because Function1
        // requires a result.
        this.invoke((Dialog)dialog);
        return Unit.INSTANCE;
    }

    public final void invoke(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");

        this.activity.onBackPressed();
    }
}
