/*
 * Handles the vendor picker's result and two view model streams of IxmeRenFragment for payments
 * against a vendor's total balance. onActivityResult ignores kind and applies a picked vendor,
 * while onChanged uses it: 1 reacts to edits of the balance request, and any other value,
 * including 0, handles the add-payment response. All branches write into the fragment's binding
 * and fields directly, so they assume its view exists. The response branch follows the
 * against-entries flow in PaymentTabsObserver but logs against_vendor.
 */
package app.ixmeren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.analytics4.AnalyticsTracker;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;
import app.expense.IxmeRenBalanceRequest;
import app.sales.CustomerVendor;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

// Observer and vendor-pick result callback of IxmeRenFragment; kind selects the observed stream.
public final class VendorPaymentObserver implements ActivityResultCallback<ActivityResult>, Observer {
    public final int kind;
    public final IxmeRenFragment fragment;

    public VendorPaymentObserver(IxmeRenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        IxmeRenFragment ixmeRenFragment = this.fragment;
        // -1 is Activity.RESULT_OK; a cancelled picker leaves selectedVendor and the loaded vendor
        // untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            CustomerVendor customerVendor;
            if (data == null) {
                customerVendor = null;
            } else {
                customerVendor = (CustomerVendor) data.getParcelableExtra("KEY_VENDOR");
            }
            // selectedVendor is overwritten even when the result carries no vendor, so an OK
            // result without KEY_VENDOR clears it and loads nothing.
            ixmeRenFragment.selectedVendor = customerVendor;
            if (customerVendor != null) {
                Number vendorId = customerVendor.getId();
                // loadVendor runs only when both the vendor and its id are present; for example, a
                // vendor with a null id is stored but not loaded.
                if (vendorId != null) {
                    ixmeRenFragment.loadVendor(vendorId.longValue());
                }
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 1: {
                IxmeRenFragment ixmeRenFragment2 = this.fragment;
                // The request value is not read; each change just reruns updateSubmitState and
                // updatePagerHeight.
                IxmeRenBalanceRequest ixmeRenBalanceRequest = (IxmeRenBalanceRequest) obj;
                ixmeRenFragment2.updateSubmitState();
                ixmeRenFragment2.updatePagerHeight();
                return;
            }
            default: {
                // Response of adding a payment against the vendor's total balance
                IxmeRenFragment ixmeRenFragment = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    LoadingButton loadingButton = ixmeRenFragment.binding.addPaymentBottom.btnSave;
                    // The save button stays in LOADING until Success or Error sets it back to
                    // DEFAULT.
                    loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    Context context = ixmeRenFragment.requireContext();
                    AnalyticsTracker.INSTANCE.logPaymentEvent(context, "Added Payment", ixmeRenFragment.getSource(), "expense", "against_vendor");
                    LoadingButton loadingButton2 = ixmeRenFragment.binding.addPaymentBottom.btnSave;
                    loadingButton2.setState(LoadingButton.ButtonState.DEFAULT, null);
                    Context context1 = ixmeRenFragment.requireContext();
                    // Only a successful save records selectedDate as the expense module's date in
                    // UserSessionPrefs.
                    UserSessionPrefs.updateModuleDate(context1, Module.EXPENSE, ixmeRenFragment.selectedDate);
                    Toast.makeText(ixmeRenFragment.getContext(), "Expense Payment Added Successfully", 0).show();
                    Activity activity = ixmeRenFragment.getActivity();
                    if (activity != null) {
                        // setResult comes before finish so the calling screen sees RESULT_OK.
                        activity.setResult(-1);
                    }
                    Activity activity2 = ixmeRenFragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    LoadingButton loadingButton3 = ixmeRenFragment.binding.addPaymentBottom.btnSave;
                    // On failure nothing in the form is reset, the activity stays open, and the
                    // message from ErrorMessages is shown as a toast.
                    loadingButton3.setState(LoadingButton.ButtonState.DEFAULT, null);
                    Context context = ixmeRenFragment.getContext();
                    Context context1 = ixmeRenFragment.requireContext();
                    Toast.makeText(context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, context1, ((ResponseWrapper.Error) responseWrapper).getThrowable(), null, 4), 0).show();
                }
                return;
            }
        }
    }
}
