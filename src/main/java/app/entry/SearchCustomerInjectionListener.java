package app.entry;

import android.content.Context;

import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity;

/**
 * Injects the activity when its context first becomes available. The cast only fits
 * SearchCustomerOverviewActivity.
 */
public class SearchCustomerInjectionListener implements b.b_2 {

    public final HiltActivityBase activity;

    public SearchCustomerInjectionListener(final HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        HiltActivityBase activity = this.activity;
        // Uses the activity's own injected flag, so a repeated callback does not inject twice.
        if (!activity.injected) {
            activity.injected = true;
            ((SearchCustomerOverviewInjector) activity.c()).injectActivity((SearchCustomerOverviewActivity) activity);
        }
    }
}
