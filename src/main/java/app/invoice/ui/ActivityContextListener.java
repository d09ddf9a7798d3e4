/*
 * Injects the activity's dependencies the first time its context becomes available, through the
 * component that HiltActivityBase builds. The injected flag is set before the call, so later
 * context callbacks skip injection. The casts require the activity to be an InvoiceActivity.
 */
package app.invoice.ui;

import android.content.Context;

import com.pelvonor.quatedex.invoice.view.InvoiceActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityContextListener(HiltActivityBase hiltActivityBase) {
        this.activity = hiltActivityBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase hiltActivityBase = this.activity;
        if (!hiltActivityBase.injected) {
            hiltActivityBase.injected = true;
            ((InvoiceActivityInjector) hiltActivityBase.generatedComponent()).injectActivity((InvoiceActivity) hiltActivityBase);
        }
    }
}
