/*
 * Deferred action that, when invoked, reports one captured admin to the fragment's selection
 * callback along with the phones of the other admins in a captured list, and always returns Unit.
 */
package admin.injection;

import admin.Admin;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdminSelectAction extends Lambda implements Function0 {
    public final Admin admin;
    public final List admins;
    public final ManageAdminFragment fragment;

    public AdminSelectAction(ManageAdminFragment manageAdminFragment, Admin admin, List list) {
        super(0);
        this.fragment = manageAdminFragment;
        this.admin = admin;
        this.admins = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        List list;
        ManageAdminFragment manageAdminFragment = this.fragment;
        ManageAdminFragment.AdminSelectionCallback adminSelectionCallback = manageAdminFragment.selectionCallback;
        // The callback is read at invoke time, not at construction, so a later registration is
        // seen; if none is set nothing is reported.
        if (adminSelectionCallback != null) {
            Admin admin = this.admin;
            list = this.fragment.getOtherAdminNames(this.admins, admin);
            adminSelectionCallback.onAdminSelected(admin, list);
        }
        return Unit.INSTANCE;
    }
}
