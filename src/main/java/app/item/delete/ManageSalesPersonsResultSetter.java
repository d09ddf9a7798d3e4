/*
 * When a sales person is saved, sets the hosting ManageSalesPersonsActivity's result to RESULT_OK
 * with no data Intent and does not finish the activity.
 */
package app.item.delete;

import android.app.Activity;

import com.pelvonor.quatedex.salesperson.view.ManageSalesPersonsActivity;

public final class ManageSalesPersonsResultSetter implements ManageSalesPersonsFragment.SalesPersonSaveListener {
    public final ManageSalesPersonsActivity activity;

    public ManageSalesPersonsResultSetter(ManageSalesPersonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSalesPersonSaved() {
        activity.setResult(Activity.RESULT_OK);
    }
}
