package app.error;

import android.app.Activity;
import android.content.DialogInterface;


public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public FinishOnCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Activity activity2 = this.activity;
        qb.a_2.m(activity2, "$activity");
        activity2.finish();
    }
}
