/*
 * Observes two result streams of the create/edit business form, and the action code picks which
 * one. For action 0, Loading puts the edit or continue button into its loading state, Success
 * reports to the fragment's OnResultListener, and Error shows a message on the same button. For
 * other actions, the result is a GSTIN lookup. A successful lookup clears the name error, fills
 * the business name only when the field is empty and sets the address only when none is chosen. A
 * failed lookup shows the message under the name field.
 */
package app.business;

import android.content.Context;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.binding.BusinessDetailsBinding;
import app.error.ErrorMessages;
import app.sales.Address;
import app.sales.GstinResponse;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessStateObserver implements Observer {

    /**
     * 0 handles the save result, and any other value handles a GSTIN lookup result.
     */
    public final int action;

    public final CreateEditBusinessFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch(action) {
            case 0:
                CreateEditBusinessFragment fragment = this.fragment;
                ResponseWrapper gstinResult = (ResponseWrapper) obj;
                CreateEditBusinessFragment.Companion companion = CreateEditBusinessFragment.Companion;
                // Throws if the observer was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (gstinResult instanceof ResponseWrapper.Loading) {
                    CreateEditBusinessFragment fragment2 = fragment;
                    
                    // Button choice: editing a business the current user does not own uses
                    // btnEdit, and every other case uses btnContinue. For example, isEditMode true
                    // with an owned business still uses btnContinue.
                    if (fragment2.isEditMode && !fragment2.isCurrentUserBusiness()) {
                        BusinessDetailsBinding binding = fragment2.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingButton btnEdit = binding.btnEdit;
                        btnEdit.setState(LoadingButton.ButtonState.LOADING, null);
                    } else {
                        BusinessDetailsBinding binding = fragment2.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingButton continueBtn = binding.btnContinue;
                        continueBtn.setState(LoadingButton.ButtonState.LOADING, null);
                    }
                } else if (gstinResult instanceof ResponseWrapper.Success) {
                    CreateEditBusinessFragment.OnResultListener listener = fragment.listener;
                    if (listener != null) {
                        // Passes true when a business was just created (not edit mode) and false
                        // after an edit.
                        listener.onResult(!fragment.isEditMode);
                    }
                } else if (gstinResult instanceof ResponseWrapper.Error) {
                    CreateEditBusinessFragment fragment3 = fragment;
                    // This is the same condition as in the Loading branch, so the error always
                    // lands on the button that was showing the spinner.
                    if (fragment.isEditMode && !fragment3.isCurrentUserBusiness()) {
                        BusinessDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingButton btnEdit = binding.btnEdit;

                        ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // The error object is turned into display text using the fragment's
                        // context, and the button shows it in its ERROR state.
                        btnEdit.setState(LoadingButton.ButtonState.ERROR, 
                            ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error)gstinResult).error,
                        null, 4));
                    } else {
                        BusinessDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingButton btnContinue = binding.btnContinue;
                        LoadingButton.ButtonState buttonState2 = LoadingButton.ButtonState.ERROR;
                        ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
                        Context requireContext2 = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        btnContinue.setState(
                            buttonState2, 
                            ErrorMessages.getErrorMessage(errorMessages2, requireContext2, ((ResponseWrapper.Error) gstinResult).error, null, 4));
                        
                    }
                }
                break;
                
            default:
                CreateEditBusinessFragment fragment4 = this.fragment;
                ResponseWrapper<GstinResponse> gstinResult2 = (ResponseWrapper<GstinResponse>) obj;
                CreateEditBusinessFragment.Companion companion2 = CreateEditBusinessFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // A running lookup changes nothing on screen; only its outcome does.
                if (gstinResult2 instanceof ResponseWrapper.Loading) {
                    // nothing to show while the lookup is running
                } else if (gstinResult2 instanceof ResponseWrapper.Success) {
                    BusinessDetailsBinding fragmentCreateEditBusinessBinding = fragment4.binding;
                    if (fragmentCreateEditBusinessBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Any earlier lookup error under the name field is cleared before the result
                    // is applied.
                    fragmentCreateEditBusinessBinding.tilBusinessName.setError(null);

                    // Only fill the name when the user has not typed one
                    boolean isNullOrEmpty = String.valueOf(fragmentCreateEditBusinessBinding.etBusinessName.
                        getText()).length() == 0;

                    if (isNullOrEmpty) {
                        EditText nameInput = fragmentCreateEditBusinessBinding.etBusinessName;
                        GstinResponse data = (GstinResponse) gstinResult2.getData();
                        // When the response carries no data, null is set, which leaves the name
                        // field empty.
                        nameInput.setText(data == null ? null : data.getBusinessName());
                    }

                    // An address the user already has is never replaced by the one from the
                    // lookup.
                    if (fragment4.address == null) {
                        GstinResponse data = (GstinResponse) gstinResult2.getData();
                        if ((data != null ? data.getAddress() : null) != null) {
                            CreateEditBusinessFragment fragment5 = fragment4;
                            Address gstinAdd = ((GstinResponse) gstinResult2.getData()).getAddress();
                            fragment5.setAddress(gstinAdd, true);
                        }
                    }
                } else if (gstinResult2 instanceof ResponseWrapper.Error) {
                    BusinessDetailsBinding binding = fragment4.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The old error is cleared first, then replaced with the text for this
                    // failure.
                    binding.tilBusinessName.setError(null);
                    TextInputLayout textInputLayout = binding.tilBusinessName;
                    ErrorMessages errorMessages3 = ErrorMessages.INSTANCE;
                    Context requireContext3 = fragment4.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    textInputLayout.setError(
                        ErrorMessages.getErrorMessage(errorMessages3, requireContext3, ((ResponseWrapper.Error) gstinResult2).error, null, 4));
                }
                break;
        }
    }

    public BusinessStateObserver(CreateEditBusinessFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }
}
