/*
 * LiveData observer for DeleteBusinessBottomSheet whose behaviour is chosen by the id passed in.
 * Id 0 handles the OTP request result, and any other id handles the ManageBusinessViewModel clear
 * result. Errors in either case go to the sheet's showError.
 */
package app.business;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

public final class ResponseObserver implements Observer {
    public final int id;
    public final DeleteBusinessBottomSheet fragment;

    public ResponseObserver(DeleteBusinessBottomSheet fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        // 0: OTP request result, otherwise: delete business result
        switch (id) {
            case 0: {
                DeleteBusinessBottomSheet bottomSheet = this.fragment;
                ResponseWrapper value = (ResponseWrapper) response;
                // For an OTP request, only an Error changes the sheet; Loading and Success leave
                // it as it is.
                if (!(value instanceof ResponseWrapper.Loading) && !(value instanceof ResponseWrapper.Success)
                        && value instanceof ResponseWrapper.Error) {
                    bottomSheet.showError(((ResponseWrapper.Error) value).error);
                }
                return;
            }
            default: {
                DeleteBusinessBottomSheet bottomSheet = this.fragment;
                ResponseWrapper value = (ResponseWrapper) response;
                // While the clear is loading, the submit button keeps the delete label and shows
                // its spinner.
                if (value instanceof ResponseWrapper.Loading) {
                    bottomSheet.binding.submitButton.setText(bottomSheet.getString(R.string.delete_business));
                    LoadingButton button = bottomSheet.binding.submitButton;
                    button.setState(LoadingButton.ButtonState.LOADING, null);
                } else if (value instanceof ResponseWrapper.Success) {
                    // The sheet is dismissed before the listener runs, so the host reacts with the
                    // sheet already closing.
                    bottomSheet.dismiss();
                    DeleteBusinessBottomSheet.ResendListener listener = bottomSheet.listener;
                    if (listener != null) {
                        listener.onResend();
                    }
                } else if (value instanceof ResponseWrapper.Error) {
                    // A null value, or any other subtype, matches no branch and is ignored.
                    bottomSheet.showError(((ResponseWrapper.Error) value).error);
                }
                return;
            }
        }
    }
}
