package app.splash;

import android.app.Dialog;

import com.pelvonor.quatedex.splash.SplashActivity;

import gg.k_2;

import qg.l_2;

/**
 * Handles cancel on the forced-update dialog.
 */
public final class CloseDialogCallback extends rg.g_2 implements l_2 {
    public final SplashActivity activity;

    public CloseDialogCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object dialog) {
        this.invoke((Dialog)dialog);
        return k_2.a;
    }

    public final void invoke(Dialog dialog) {
        qb.a_2.m(dialog, "it");

        // Delegates to the splash activity's back handling. The dialog argument is not used
        // further.
        this.activity.onBackPressed();
    }
}
