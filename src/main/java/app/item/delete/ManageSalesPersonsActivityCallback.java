/*
 * Declares one hook that hands a ManageSalesPersonsActivity to its implementer.
 */
package app.item.delete;

import com.pelvonor.quatedex.salesperson.view.ManageSalesPersonsActivity;

public interface ManageSalesPersonsActivityCallback {
    void attachActivity(ManageSalesPersonsActivity activity);
}
