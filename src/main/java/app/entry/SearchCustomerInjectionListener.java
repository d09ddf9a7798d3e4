/*
 * Runs member injection for SearchCustomerOverviewActivity through the activity's Hilt component
 * once its context is available.
 */
package app.entry;

import android.content.Context;

import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class SearchCustomerInjectionListener implements OnContextAvailableListener {

    public final HiltActivityBase activity;

    public SearchCustomerInjectionListener(final HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase activity = this.activity;
        // Checking and setting injected first makes repeated context callbacks inject only once;
        // the cast throws ClassCastException for any other HiltActivityBase subclass.
        if (!activity.injected) {
            activity.injected = true;
            ((SearchCustomerOverviewInjector) activity.generatedComponent()).injectActivity((SearchCustomerOverviewActivity) activity);
        }
    }
}
