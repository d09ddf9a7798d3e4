/*
 * Context-available callback that injects the Hilt search activity through its generated
 * component, at most once.
 */
package app.item.delete;

import android.content.Context;

import com.pelvonor.quatedex.salesperson.view.SearchSalesPersonActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class SearchSalesPersonContextListener implements OnContextAvailableListener {
    public final HiltSearchSalesPersonActivity activity;

    public SearchSalesPersonContextListener(HiltSearchSalesPersonActivity hiltSearchSalesPersonActivity) {
        this.activity = hiltSearchSalesPersonActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltSearchSalesPersonActivity hiltSearchSalesPersonActivity = this.activity;
        // The injected flag makes later callbacks no-ops. The cast requires the activity to be a
        // SearchSalesPersonActivity.
        if (!hiltSearchSalesPersonActivity.injected) {
            hiltSearchSalesPersonActivity.injected = true;
            ((SearchSalesPersonActivityCallback) hiltSearchSalesPersonActivity.generatedComponent()).attachSearchActivity((SearchSalesPersonActivity) hiltSearchSalesPersonActivity);
        }
    }
}
