package app.item.delete;

import android.content.Context;

import com.pelvonor.quatedex.salesperson.view.ManageSalesPersonsActivity;

import contextaware.ContextAvailableListener;

/**
 * Injects HiltManageSalesPersonsActivity once a context is available. The injected flag limits
 * this to one run, and the cast requires a ManageSalesPersonsActivity.
 */
public class ManageSalesPersonsContextListener implements ContextAvailableListener {
    public final HiltManageSalesPersonsActivity activity;

    public ManageSalesPersonsContextListener(HiltManageSalesPersonsActivity hiltManageSalesPersonsActivity) {
        this.activity = hiltManageSalesPersonsActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltManageSalesPersonsActivity hiltManageSalesPersonsActivity = this.activity;
        if (!hiltManageSalesPersonsActivity.injected) {
            hiltManageSalesPersonsActivity.injected = true;
            ((ManageSalesPersonsActivityCallback) hiltManageSalesPersonsActivity.c()).attachActivity((ManageSalesPersonsActivity) hiltManageSalesPersonsActivity);
        }
    }
}
