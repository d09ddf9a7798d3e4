/*
 * Injects the search activity through its component the first time its context becomes available,
 * using the activity's injected flag to skip repeats.
 */
package app.customer;

import android.content.Context;

import com.pelvonor.quatedex.salesCustomer.view.SearchSalesCustomerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class SearchCustomerContextListener implements OnContextAvailableListener {
    public final SearchActivityBase activity;

    public SearchCustomerContextListener(SearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        SearchActivityBase unsafeCast = this.activity;
        if (unsafeCast.injected) {
            return;
        }
        // The cast that follows needs the activity to be a SearchSalesCustomerActivity; any other
        // subclass fails there.
        unsafeCast.injected = true;
        ((SearchCustomerActivityInjector) unsafeCast.generatedComponent()).injectSearchActivity((SearchSalesCustomerActivity) unsafeCast);
    }
}
