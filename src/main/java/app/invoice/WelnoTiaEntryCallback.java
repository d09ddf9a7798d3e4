/*
 * Connects the MenuActionListener of WelnoTiaEntryFragment to the hosting activity by passing item
 * configurations on to showConfigSettings.
 */
package app.invoice;

import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import retail.sales.model.SalesInvoiceConfig;
import retail.sales.model.SalesItemConfig;

/** Forwards sale-confirmation callbacks from the {@link WelnoTiaEntryFragment} to the hosting activity. */
public final class WelnoTiaEntryCallback implements WelnoTiaEntryFragment.MenuActionListener {
    public final WelnoTiaEntryActivity activity;

    public WelnoTiaEntryCallback(WelnoTiaEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(SalesItemConfig itemConfig, SalesInvoiceConfig invoiceConfig) {
        // Only itemConfig reaches the activity: invoiceConfig is ignored and null is passed in its
        // place.
        activity.showConfigSettings(itemConfig, null);
    }
}
