/*
 * Handles a business picked in the manage-business list by opening CreateEditBusinessFragment over
 * the activity's content view. A null business means a new one is being added, and that case is
 * logged as an analytics event first. The fragment gets the business and a change-business flag of
 * false as arguments. It also gets a BusinessChangeCallback, so the activity learns the form's
 * result.
 */
package app.business;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.SupportEventTracker;
import app.business.model.Business;

import com.pelvonor.quatedex.manageBusiness.view.ManageBusinessActivity;

public final class AddBusinessClickListener implements
        ManageBusinessFragment.BusinessSelectionListener {
    public final ManageBusinessActivity activity;

    public AddBusinessClickListener(ManageBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusinessSelected(Business business) {
        // Only the add path is tracked; editing an existing business logs no event.
        if (business == null) {
            SupportEventTracker.INSTANCE.trackEvent(this.activity, "Clicked Add New Business",
                    "settings");
        }
        ManageBusinessActivity manager = activity;
        CreateEditBusinessFragment fragment = new CreateEditBusinessFragment();
        Bundle bundle = new Bundle();
        // A null business is stored as is, so the form opens empty for a new business.
        bundle.putParcelable("KEY_BUSINESS", business);
        bundle.putBoolean("IS_FROM_CHANGE_BUSINESS", false);
        fragment.setArguments(bundle);
        fragment.listener = new BusinessChangeCallback(manager);
        FragmentManager fragmentManager = manager.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        transaction.add(android.R.id.content, fragment, "CreateEditBusinessFragment");
        // The back stack entry lets Back, or the popBackStackImmediate in BusinessChangeCallback,
        // remove the form again.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
