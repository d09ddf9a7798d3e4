package app.invoice.ui;

import android.content.Context;

import com.pelvonor.quatedex.invoice.view.InvoiceActivity;

/**
 * Injects the activity once, as soon as its context becomes available. The flag keeps a second
 * callback from injecting again.
 */
public class ActivityContextListener implements b.b_2 {
    public final HiltActivityBase activity;

    public ActivityContextListener(HiltActivityBase hiltActivityBase) {
        this.activity = hiltActivityBase;
    }

    @Override
    public void a(Context context) {
        HiltActivityBase hiltActivityBase = this.activity;
        if (!hiltActivityBase.injected) {
            hiltActivityBase.injected = true;
            ((InvoiceActivityInjector) hiltActivityBase.c()).injectActivity((InvoiceActivity) hiltActivityBase);
        }
    }
}
