package app.ixmeren;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.ixmeren.ui.IxmeRenActivity;

/**
 * Injects the activity when its context first becomes available. The injected flag stops a second
 * injection, and the cast limits injection to IxmeRenActivity.
 */
public class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityContextListener(HiltActivityBase hiltActivityBase) {
        this.activity = hiltActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        HiltActivityBase hiltActivityBase = this.activity;
        if (!hiltActivityBase.injected) {
            hiltActivityBase.injected = true;
            ((ExpenseActivityInjector) hiltActivityBase.generatedComponent()).injectActivity((IxmeRenActivity) hiltActivityBase);
        }
    }
}
