package app.observer;

import admin.injection.CreateEditAdminFragment;

import androidx.lifecycle.Observer;

import app.error.ErrorMessages;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.quatedex.components.ResponseWrapper;

/**
 * The result of inviting or updating an admin: the save button of the form's mode shows progress
 * or the error; a saved admin is reported to the form's listener, which goes back to the list.
 */
public final class SaveAdminObserver implements Observer {
    public final CreateEditAdminFragment fragment;

    public SaveAdminObserver(CreateEditAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object response) {
        LoadingButton button = fragment.isEditMode ? fragment.binding.btnEdit : fragment.binding.btnContinue;
        if (response instanceof ResponseWrapper.Loading) {
            button.setState(LoadingButton.ButtonState.LOADING, null);
        } else if (response instanceof ResponseWrapper.Success) {
            button.setState(LoadingButton.ButtonState.DEFAULT, null);
            if (fragment.listener != null) {
                fragment.listener.onAdminUpdated(true);
            }
        } else if (response instanceof ResponseWrapper.Error) {
            button.setState(LoadingButton.ButtonState.ERROR, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE,
                    fragment.requireContext(), ((ResponseWrapper.Error<?>) response).error, null, 4));
        }
    }
}
