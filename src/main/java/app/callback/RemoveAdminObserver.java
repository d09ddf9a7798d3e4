package app.callback;

import admin.injection.CreateEditAdminFragment;

import androidx.lifecycle.Observer;

import app.error.ErrorMessages;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.quatedex.components.ResponseWrapper;

/**
 * The result of removing an admin: the delete button shows progress or the error; a removal is
 * reported to the form's listener, which goes back to the list.
 */
public final class RemoveAdminObserver implements Observer {
    public final CreateEditAdminFragment fragment;

    public RemoveAdminObserver(CreateEditAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object response) {
        LoadingButton button = fragment.binding.btnDelete;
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
