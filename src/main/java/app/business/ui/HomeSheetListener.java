/*
 * When the create/edit business fragment reports a result, pops the HomeActivity's fragment back
 * stack and asks its UserViewModel to fetch the user config again. Both steps run whatever value
 * success holds.
 */
package app.business.ui;

import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;

import app.business.CreateEditBusinessFragment;

public final class HomeSheetListener implements CreateEditBusinessFragment.OnResultListener {
    public final HomeActivity activity;

    public HomeSheetListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        activity.getSupportFragmentManager().popBackStack();
        ((UserViewModel) activity.userViewModel.getValue()).fetchUserConfig();
    }
}
