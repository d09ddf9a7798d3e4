/*
 * Component contract that injects dependencies into a ManageSalesItemsActivity.
 */
package app.item;

import com.pelvonor.quatedex.salesitems.ui.ManageSalesItemsActivity;

public interface ManageSalesItemsInjector {
    void injectManageSalesItemsActivity(ManageSalesItemsActivity activity);
}
