/*
 * Handles the two clicks of the admin management screen, picking the behaviour by an action code
 * fixed at construction. Code 0 hands the fragment's selection callback a null admin together with
 * the phones of the selected admins; any other code asks the fragment's view model to load the
 * full admin list again.
 */
package admin.injection;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdminClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final ManageAdminFragment fragment;

    public AdminClickListener(ManageAdminFragment manageAdminFragment, int i) {
        this.actionId = i;
        this.fragment = manageAdminFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        List<String> otherAdminNames;
        // Only 0 is special; every other value, not just 1, falls through to the reload branch.
        switch (this.actionId) {
            case 0:
                ManageAdminFragment manageAdminFragment = this.fragment;
                int i2 = ManageAdminFragment.defaultCode;
                Intrinsics.checkNotNullParameter(manageAdminFragment, "this$0");
                ManageAdminFragment.AdminSelectionCallback adminSelectionCallback = manageAdminFragment.selectionCallback;
                // With no callback registered the click does nothing.
                if (adminSelectionCallback == null) {
                    return;
                }
                // Passing null as the admin to exclude keeps every selected admin whose phone is
                // non-null.
                otherAdminNames = manageAdminFragment.getOtherAdminNames(manageAdminFragment.selectedAdmins, null);
                adminSelectionCallback.onAdminSelected(null, otherAdminNames);
                return;
            default:
                ManageAdminFragment manageAdminFragment2 = this.fragment;
                int i3 = ManageAdminFragment.defaultCode;
                Intrinsics.checkNotNullParameter(manageAdminFragment2, "this$0");
                manageAdminFragment2.getViewModel().getAllAdmins();
                return;
        }
    }
}
