/*
 * Component-side entry point that injects a CustomerSettingsActivity's dependencies.
 */
package app.customer;

import com.pelvonor.quatedex.salesCustomer.view.CustomerSettingsActivity;

public interface CustomerSettingsActivityInjector {
    void injectCustomerSettingsActivity(CustomerSettingsActivity customerSettingsActivity);
}
