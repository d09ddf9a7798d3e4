/*
 * Declares the hook that receives the customer overview search activity for injection.
 */
package app.entry;

import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity;

public interface SearchCustomerOverviewInjector {
    void injectActivity(SearchCustomerOverviewActivity activity);

}
