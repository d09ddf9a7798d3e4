/*
 * Runs when a business row is toggled. It keeps the fragment's selected business id set in step
 * with that business's isSelected flag, then asks the fragment to re-validate so the save buttons
 * reflect the new selection.
 */
package admin.injection;

import app.business.model.Business;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdminToggleAction extends Lambda implements Function0 {
    public final Business admin;
    public final CreateEditAdminFragment fragment;

    public AdminToggleAction(final Business admin, final CreateEditAdminFragment fragment) {
        super(0);
        this.admin = admin;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Reads the flag as it stands when invoked; HashSet add and remove both tolerate an id
        // that is already present or absent.
        if (admin.isSelected) {
            CreateEditAdminFragment fragment = this.fragment;
            int state = CreateEditAdminFragment.STATE;
            fragment.getSelectedBusinessIds().add(admin.getId());
        } else {
            CreateEditAdminFragment fragment = this.fragment;
            int state = CreateEditAdminFragment.STATE;
            fragment.getSelectedBusinessIds().remove(admin.getId());
        }
        this.fragment.updateSaveState();
        return Unit.INSTANCE;
    }
}
