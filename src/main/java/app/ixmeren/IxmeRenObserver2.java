/*
 * One observer class serves three LiveData streams on the edit screen, picked by the type passed
 * at construction. Type 0 handles loading the vendor profile: it shows progress, binds payment
 * details on success, or shows an error toast and finishes the activity. Type 1 handles saving: it
 * sets the save button's loading state and, on success, toasts and finishes the activity. Any
 * other type recomputes the save button's enabled state and the amount label from the view model's
 * current expense request. Every access to the fragment's binding throws when the binding is null.
 */
package app.ixmeren;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.EditIxmeRenBinding;
import app.error.ErrorMessages;
import app.expense.IxmeRenBalanceRequest;
import app.summary.VendorProfile;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IxmeRenObserver2 implements Observer {
  /**
   * Types 0 and 1 expect ResponseWrapper values; any other type ignores the emitted value.
   */
  public final int type;
  public final EditIxmeRenFragment fragment;

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object t) {
    switch (this.type) {
      case 0: {
        EditIxmeRenFragment fragment = this.fragment;
        // A value of another class throws ClassCastException; a null value passes the cast and
        // matches no branch, so nothing changes.
        ResponseWrapper wrapper = (ResponseWrapper) t;
        if (wrapper instanceof ResponseWrapper.Loading) {
          EditIxmeRenBinding binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // Shows progress and hides the form and the bottom bar; nothing in this observer shows
          // them again.
          AppUtils.showView(binding.progressBar);
          EditIxmeRenBinding binding1 = fragment.binding;
          if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          AppUtils.hideView(binding1.scrollView);
          EditIxmeRenBinding binding2 = fragment.binding;
          if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          AppUtils.hideView(binding2.addPaymentBottom.rootView);
        } else if (wrapper instanceof ResponseWrapper.Success) {
          // Keeps the loaded profile on the fragment, then binds it together with the fragment's
          // ixmeRen.
          VendorProfile vendorProfile = fragment.vendorBalance = (VendorProfile) wrapper.getData();
          fragment.bindPaymentDetails(fragment.ixmeRen, vendorProfile);
        } else if (wrapper instanceof ResponseWrapper.Error) {
          Context context = fragment.requireContext();
          ErrorMessages errorMessages = ErrorMessages.INSTANCE;
          Context context1 = fragment.requireContext();
          // After the toast the activity is finished, so a failed load leaves the screen;
          // getActivity is null if the fragment has been detached.
          Toast.makeText(context,
                  ErrorMessages.getErrorMessage(errorMessages, context1,
                      ((ResponseWrapper.Error) wrapper).error, null, 4),
                  Toast.LENGTH_SHORT)
              .show();
          Activity activity = fragment.getActivity();
          if (activity != null) {
            activity.finish();
          }
        }
        return;
      }
      case 1: {
        EditIxmeRenFragment fragment = this.fragment;
        ResponseWrapper wrapper = (ResponseWrapper) t;
        // Shared by the success and error branches to reset the button after a save attempt.
        LoadingButton.ButtonState defaultState = LoadingButton.ButtonState.DEFAULT;
        if (wrapper instanceof ResponseWrapper.Loading) {
          EditIxmeRenBinding binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          LoadingButton btnSave = binding.addPaymentBottom.btnSave;
          LoadingButton.ButtonState loadingState = LoadingButton.ButtonState.LOADING;
          btnSave.setState(loadingState, null);
        } else if (wrapper instanceof ResponseWrapper.Success) {
          EditIxmeRenBinding binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          LoadingButton btnSave = binding.addPaymentBottom.btnSave;
          btnSave.setState(defaultState, null);
          // The toast goes before finishing the activity, while requireContext still has a
          // context.
          Toast.makeText(fragment.requireContext(),
                  fragment.getString(R.string.msg_payment_updated_succuessfully), Toast.LENGTH_SHORT)
              .show();
          Activity activity = fragment.getActivity();
          if (activity != null) {
            activity.finish();
          }
        } else if (wrapper instanceof ResponseWrapper.Error) {
          EditIxmeRenBinding binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          LoadingButton btnSave = binding.addPaymentBottom.btnSave;
          // On error the button is reset and the activity stays open, unlike a failed load in type
          // 0.
          btnSave.setState(defaultState, null);
          Context context = fragment.requireContext();
          ErrorMessages errorMessages = ErrorMessages.INSTANCE;
          Context context1 = fragment.requireContext();
          Toast.makeText(context,
                  ErrorMessages.getErrorMessage(errorMessages, context1,
                      ((ResponseWrapper.Error) wrapper).error, null, 4),
                  Toast.LENGTH_SHORT)
              .show();
        }
        return;
      }
      default: {
        EditIxmeRenFragment fragment = this.fragment;
        // The emitted value is ignored; the current expense request is read straight from the view
        // model.
        IxmeRenBalanceRequest request =
            fragment.getIxmeRenViewModel().getExpenseStateData().getValue();
        // Non-null only when a request exists; null leads to the button being disabled below.
        Unit unit;
        if (request == null) {
          unit = null;
        } else {
          EditIxmeRenBinding binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          LoadingButton btnSave = binding.addPaymentBottom.btnSave;
          boolean enabled;
          // Saving needs both fields set and a positive amount
          if (request.getVendorId() != null && request.getDate() != null) {
            Integer amount = request.getAmount();
            // Example: a null amount counts as 0 and leaves Save disabled; an amount of 1 with
            // vendor and date set enables it.
            if ((amount == null ? 0 : amount.intValue()) > 0) {
              enabled = true;
            } else {
              enabled = false;
            }
          } else {
            enabled = false;
          }
          btnSave.setEnabled(enabled);
          EditIxmeRenBinding binding1 = fragment.binding;
          if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          TextView tvAmount = binding1.addPaymentBottom.tvValueSaving;
          Context context = fragment.getContext();
          Integer amount = request.getAmount();
          // The amount label updates even when Save is disabled; an unset amount is passed on as
          // null, and getContext may be null here.
          tvAmount.setText(AppUtils.formatPaiseAsCurrency(context,
              amount == null ? null : Double.valueOf(amount.intValue()), false));
          unit = Unit.INSTANCE;
        }
        // With no request at all, Save is disabled and the amount label keeps its old text.
        if (unit == null) {
          EditIxmeRenBinding binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          binding.addPaymentBottom.btnSave.setEnabled(false);
        }
        return;
      }
    }
  }

  public IxmeRenObserver2(EditIxmeRenFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }
}
