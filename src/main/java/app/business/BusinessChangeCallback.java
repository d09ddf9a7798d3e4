/*
 * Receives the create/edit business form's result on behalf of ManageBusinessActivity and stores
 * the flag on the activity. It then pops the form off the back stack, reloads the list in the
 * fragment tagged BusinessListFragment if one exists, and refreshes the user config. Both branches
 * do the same work in a different order; only the false branch also sets the activity result.
 */
package app.business;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.manageBusiness.view.ManageBusinessActivity;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;

public final class BusinessChangeCallback implements CreateEditBusinessFragment.OnResultListener {
    public final ManageBusinessActivity activity;

    public BusinessChangeCallback(ManageBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean loaded) {
        ManageBusinessActivity activity = this.activity;
        activity.loaded = loaded;
        ManageBusinessFragment businessList = null;
        if (!loaded) {
            ((UserViewModel) activity.userViewModel.getValue()).fetchUserConfig();
            this.activity.getSupportFragmentManager().popBackStackImmediate();
            // -1 is Activity.RESULT_OK, so the activity's caller sees a successful result.
            this.activity.setResult(-1);
            // The lookup runs after the pop. If no fragment has that tag, or it is not a
            // ManageBusinessFragment, the list reload is skipped.
            Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("BusinessListFragment");
            if (fragment instanceof ManageBusinessFragment) {
                businessList = (ManageBusinessFragment) fragment;
            }
            if (businessList != null) {
                businessList.getViewModel().loadBusinesses();
            }
        } else {
            activity.getSupportFragmentManager().popBackStackImmediate();
            Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("BusinessListFragment");
            if (fragment instanceof ManageBusinessFragment) {
                businessList = (ManageBusinessFragment) fragment;
            }
            if (businessList != null) {
                businessList.getViewModel().loadBusinesses();
            }
            ((UserViewModel) this.activity.userViewModel.getValue()).fetchUserConfig();
        }
    }
}
