/*
 * Closes the admin editor when it reports a save, marks the activity's result as OK, and then
 * either reloads the existing admin list through its view model or asks the activity to show the
 * list. It holds only the activity it acts on.
 */
package admin.injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvonor.quatedex.admin.view.ManageAdminActivity;

public final class AdminListRefreshCallback implements CreateEditAdminFragment.AdminUpdateListener {
    public final ManageAdminActivity activity;

    public AdminListRefreshCallback(ManageAdminActivity activity) {
        this.activity = activity;
    }

    // Leaves the editor, then refreshes the admin list, or shows it when it is not present.
    @Override
    public void onAdminUpdated(boolean updated) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The result is set to OK whatever the value of updated.
        fragmentManager.popBackStack();
        activity.setResult(Activity.RESULT_OK);

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("AdminListFragment");
        // A fragment under that tag that is not a ManageAdminFragment counts as absent, so the
        // list is shown afresh rather than reloaded.
        ManageAdminFragment listFragment = (fragment instanceof ManageAdminFragment)
                ? (ManageAdminFragment) fragment
                : null;

        if (listFragment == null) {
            activity.showAdminList();
        } else {
            listFragment.getViewModel().getAllAdmins();
        }
    }
}
