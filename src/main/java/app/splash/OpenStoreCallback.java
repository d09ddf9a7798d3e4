/*
 * One-argument function, run with a dialog, that tries to open a fixed store page by starting an
 * ACTION_VIEW intent from the splash activity; the dialog is used only for its null check.
 */
package app.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvonor.quatedex.splash.SplashActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class OpenStoreCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public OpenStoreCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object dialog) {
        this.invoke((Dialog)dialog);
        return Unit.INSTANCE;
    }

    public final void invoke(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");

        Context context = this.activity;
        try {
            // Failures from startActivity are caught, so the callback never throws back into its
            // caller.
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.shopledger")));
        } catch (Exception e) {
            // no app can open the store link
        }
    }
}
