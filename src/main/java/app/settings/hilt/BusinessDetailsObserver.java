/*
 * LiveData observer for the business details sheet; its action code picks which result it handles.
 * Action 0 handles the result of saving the business, and any other value handles the result of a
 * GSTIN lookup. Both branches react to ResponseWrapper's Loading, Success and Error subtypes by
 * setting the submit button's state and the input layout. A save success dismisses the sheet and
 * passes the returned business to the owner's listener. A lookup success writes the trimmed GSTIN
 * onto the business, fills in the returned address if the business has none, and sets isEdited,
 * which BusinessDetailsClickListener reads to save on the next press.
 */
package app.settings.hilt;

import android.content.Context;
import android.text.Editable;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.binding.SubmitInputBinding;
import app.business.model.Business;
import app.error.ErrorMessages;
import app.sales.Address;
import app.sales.GstinResponse;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class BusinessDetailsObserver implements Observer {

  public final int action;
  public final EditBusinessDetailsBottomSheet owner;

  public BusinessDetailsObserver(EditBusinessDetailsBottomSheet owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public void onChanged(Object o) {
    // Shared by both branches to show the loading state on the submit button.
    LoadingButton.ButtonState loading = LoadingButton.ButtonState.LOADING;
    // Used as the address when a lookup succeeds without data.
    Address noAddress = null;
    switch (action) {
      case 0:
        {
          // Result of saving the business
          ResponseWrapper wrapper = (ResponseWrapper) o;
          EditBusinessDetailsBottomSheet this_$ = this.owner;
          NullChecks.checkParameterNotNull(this_$, "this$0");

          // Any other wrapper type falls through with no UI change.
          if (wrapper instanceof ResponseWrapper.Loading) {
            SubmitInputBinding binding = this_$.binding;

            if (binding == null) {
              NullChecks.throwUninitializedProperty("binding");
              throw null;
            }

            LoadingButton submitButton = binding.submitButton;
            NullChecks.checkNotNullMessage(submitButton, "binding.btnSave");
            submitButton.setState(loading, null);
          } else if (wrapper instanceof ResponseWrapper.Success) {
            // The sheet is dismissed first. A null payload still dismisses it but skips the
            // listener.
            this_$.dismiss();

            Business data = (Business) wrapper.getData();

            if (data != null) {
              EditBusinessDetailsBottomSheet.OnDetailsChangedListener onDetailsChangedListener = this_$.listener;

              if (onDetailsChangedListener != null) {
                onDetailsChangedListener.onBusinessChanged(data);
              }
            }
          } else if (wrapper instanceof ResponseWrapper.Error) {
            SubmitInputBinding binding = this_$.binding;

            if (binding == null) {
              NullChecks.throwUninitializedProperty("binding");
              throw null;
            }

            LoadingButton submitButton = binding.submitButton;
            LoadingButton.ButtonState state = LoadingButton.ButtonState.ERROR;

            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
            Context context = this_$.requireContext();

            NullChecks.checkNotNullMessage(context, "requireContext()");
            // The error is turned into user-facing text with the current context and shown on the
            // button in the ERROR state.
            String errorMessage = ErrorMessages.getErrorMessage(errorMessages, context,
                ((ResponseWrapper.Error) wrapper).error, null, 4);
            submitButton.setState(state, errorMessage);
          }
          return;
        }
      default:
        {
          // Result of verifying the GSTIN
          ResponseWrapper wrapper = (ResponseWrapper) o;
          EditBusinessDetailsBottomSheet this_$ = this.owner;
          LoadingButton.ButtonState idle = LoadingButton.ButtonState.DEFAULT;
          NullChecks.checkParameterNotNull(this_$, "this$0");

          if (wrapper instanceof ResponseWrapper.Loading) {
            SubmitInputBinding binding = this_$.binding;

            if (binding == null) {
              NullChecks.throwUninitializedProperty("binding");
              throw null;
            }

            LoadingButton submitButton = binding.submitButton;
            NullChecks.checkNotNullMessage(submitButton, "binding.btnSave");
            submitButton.setState(loading, null);
          } else if (wrapper instanceof ResponseWrapper.Success) {
            SubmitInputBinding binding = this_$.binding;

            if (binding == null) {
              NullChecks.throwUninitializedProperty("binding");
              throw null;
            }

            TextInputLayout inputLayout = binding.inputLayout;
            GstinResponse data = (GstinResponse) wrapper.getData();
            // Shows the business name from the lookup as the validation text, or null when the
            // lookup returned no data.
            inputLayout.setValidation(data == null ? null : data.getBusinessName());
            SubmitInputBinding binding1 = this_$.binding;

            if (binding1 == null) {
              NullChecks.throwUninitializedProperty("binding");
              throw null;
            }

            LoadingButton submitButton = binding1.submitButton;
            NullChecks.checkNotNullMessage(submitButton, "binding.btnSave");
            // The button goes back to DEFAULT so the user can press it again to save.
            submitButton.setState(idle, null);
            Business business = this_$.getBusiness();

            if (business != null) {
              SubmitInputBinding binding2 = this_$.binding;

              if (binding2 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
              }

              Editable text = binding2.editText.getText();
              // The stored GSTIN is the trimmed text from the field, not a value taken from the
              // lookup response.
              business.setGstin(String.valueOf(text == null ? null : StringsKt.trim(text)));
            }

            Business business1 = this_$.getBusiness();

            // An existing address is kept; only a missing one is filled from the lookup. For
            // example, a business with no address takes the lookup's address, while one that
            // already has an address keeps it.
            if ((business1 == null ? null : business1.getAddress()) == null) {
              Business business2 = this_$.getBusiness();

              if (business2 != null) {
                GstinResponse data1 = (GstinResponse) wrapper.getData();
                business2.setAddress(data1 != null ? data1.getAddress() : noAddress);
              }
            }

            // Makes the next GSTIN submit press save the business instead of running the lookup
            // again.
            this_$.isEdited = true;
          } else if (wrapper instanceof ResponseWrapper.Error) {
            SubmitInputBinding binding = this_$.binding;

            if (binding == null) {
              NullChecks.throwUninitializedProperty("binding");
              throw null;
            }

            LoadingButton submitButton = binding.submitButton;
            NullChecks.checkNotNullMessage(submitButton, "binding.btnSave");
            // On a failed lookup the button returns to DEFAULT rather than ERROR, and the message
            // goes on the input layout instead.
            submitButton.setState(idle, null);
            SubmitInputBinding binding1 = this_$.binding;

            if (binding1 == null) {
              NullChecks.throwUninitializedProperty("binding");
              throw null;
            }

            binding1.inputLayout.setError(this_$.getString(R.string.error_valid_gstin));
          }
          return;
        }
    }
  }
}
