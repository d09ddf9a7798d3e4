/*
 * Injection entry point for IxmeRenActivity, reached through ActivityContextListener once the
 * context exists.
 */
package app.ixmeren;

import com.pelvonor.quatedex.ixmeren.ui.IxmeRenActivity;

public interface ExpenseActivityInjector {
    void injectActivity(IxmeRenActivity ixmeRenActivity);
}
