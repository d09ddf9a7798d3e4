/*
 * Handles the answer to a delete confirmation dialog. A negative answer just closes it, while a
 * positive one starts removing the fragment's admin through the view model and then closes the
 * dialog.
 */
package admin.injection;

import admin.Admin;
import app.attachment.ui.ConfirmationDialogFragment;
import admin.viewmodel.coroutines.DeleteAdminCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteConfirmListener implements ConfirmationDialogFragment.ConfirmationListener {
    public final CreateEditAdminFragment fragment;
    public final ConfirmationDialogFragment dialog;

    public DeleteConfirmListener(final CreateEditAdminFragment fragment, final ConfirmationDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onNegative() {
        dialog.dismiss();
    }

    @Override
    public void onPositive() {
        CreateEditAdminFragment fragment = this.fragment;
        int state = CreateEditAdminFragment.STATE;
        Admin admin = fragment.getAdmin();
        // In create mode there is no admin, so nothing is removed, yet the dialog still closes
        // below.
        if (admin != null) {
            long id = admin.getId();
            ManageAdminViewModel viewModel = this.fragment.getViewModel();
            // The loading state is published before launching, so the fragment's remove observer
            // sees it before any result from the coroutine.
            viewModel.getRemoveState().setValue(new ResponseWrapper.Loading<>(null, 1));
            // Runs in the view model's scope, so the deletion is not tied to the dialog's
            // lifetime.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteAdminCoroutineKt.deleteAdmin(viewModel, id, continuation));
        }
        dialog.dismiss();
    }
}
