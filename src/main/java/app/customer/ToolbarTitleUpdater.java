/*
 * Updates the host activity's toolbar title whenever its fragment back stack changes, for either
 * the add-customer or the add-vendor screen. The kind field, fixed by the constructor used, picks
 * the screen: one back stack entry shows that screen's own title, and any other count shows the
 * add-from-contact title. When there is no action bar, nothing is set.
 */
package app.customer;

import androidx.fragment.app.FragmentManager;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.salesCustomer.view.AddSalesCustomerActivity;
import com.pelvonor.quatedex.vendor.ui.AddVendorActivity;

import app.util2.NullChecks;
import androidx.appcompat.app.ActionBar;

public final class ToolbarTitleUpdater implements FragmentManager.OnBackStackChangedListener {
    /**
     * Either an AddSalesCustomerActivity or an AddVendorActivity, cast back according to kind.
     */
    public final Object host;
    public final int kind; // 0 = AddSalesCustomerActivity helper, 1 = AddVendorActivity helper

    public ToolbarTitleUpdater(AddSalesCustomerActivity activity) {
        this.host = activity;
        this.kind = 0;
    }

    public ToolbarTitleUpdater(AddVendorActivity activity) {
        this.host = activity;
        this.kind = 1;
    }

    @Override
    public final void onBackStackChanged() {
        if (kind == 0) {
            AddSalesCustomerActivity activity = (AddSalesCustomerActivity) host;
            NullChecks.checkParameterNotNull(activity, "this$0");
            // With one back-stack entry the add-customer title is shown; any other count shows
            // the add-from-contact title.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(activity.getString(R.string.add_customer));
                }
            } else {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(activity.getString(R.string.add_from_contact));
                }
            }
        } else {
            AddVendorActivity activity = (AddVendorActivity) host;
            NullChecks.checkParameterNotNull(activity, "this$0");
            // Same rule as the customer branch: with one entry the vendor title shows, after the
            // contact picker is pushed the count is 2 and the contact title shows, and a count of
            // 0 also shows the contact title.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(activity.getString(R.string.title_add_vendor));
                }
            } else {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(activity.getString(R.string.add_from_contact));
                }
            }
        }
    }
}
