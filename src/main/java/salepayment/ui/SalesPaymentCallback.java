/*
 * Backs the sales payment fragment in two roles: it receives the result of a customer-picker
 * activity, and it observes LiveData. As an ActivityResultCallback, an OK result stores the
 * returned customer on the fragment and, when that customer has an id, selects it. As an Observer,
 * `type` picks the behaviour. Type 1 refreshes the submit button and pager height on every change.
 * Any other type follows a save-payment response: the save button spins while loading, and on
 * success the code logs analytics, records the date, shows a toast and closes the activity with
 * RESULT_OK; on failure it shows an error toast. Every branch reads the fragment's `binding` or
 * context, so it must only fire while the fragment is attached and its views exist.
 */
package salepayment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.analytics4.AnalyticsTracker;
import app.binding.SalesIxmeRenBinding;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import app.sales.CustomerVendor;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;

public final class SalesPaymentCallback implements ActivityResultCallback<ActivityResult>, Observer {
    // Selects which observer this instance acts as
    public final int type;
    /**
     * Fragment whose views and fields every callback reads and writes; both constructor arguments
     * are fixed for the life of the instance.
     */
    public final SalesPaymentFragment2 fragment;

    public SalesPaymentCallback(SalesPaymentFragment2 salesPaymentFragment2, int i) {
        this.type = i;
        this.fragment = salesPaymentFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 1 has its own case; 0 or any other value falls to the default, which casts `obj` to
        // ResponseWrapper, so that observer must be attached to a ResponseWrapper stream.
        switch (this.type) {
            case 1: {
                SalesPaymentFragment2 salesPaymentFragment2 = this.fragment;
                salesPaymentFragment2.updateSubmitButton();
                salesPaymentFragment2.updatePagerHeight();
                return;
            }
            default: {
                SalesPaymentFragment2 salesPaymentFragment2 = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    SalesIxmeRenBinding salesIxmeRenBinding = salesPaymentFragment2.binding;
                    LoadingButton loadingButton = salesIxmeRenBinding.addPaymentBottom.btnSave;
                    loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    Context requireContext = salesPaymentFragment2.requireContext();
                    // The last argument marks this as a payment recorded against the customer, in
                    // contrast to "against_entries" used for the entries flow.
                    analyticsTracker.logPaymentEvent(requireContext, "Added Payment", (String) salesPaymentFragment2.sourceScreen.getValue(), "sales", "against_customer");
                    SalesIxmeRenBinding salesIxmeRenBinding = salesPaymentFragment2.binding;
                    LoadingButton loadingButton = salesIxmeRenBinding.addPaymentBottom.btnSave;
                    final LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.DEFAULT;
                    loadingButton.setState(buttonState, null);
                    Context moduleContext = salesPaymentFragment2.requireContext();
                    // Saves the date picked on the form as the sales module's date in user session
                    // prefs before the screen closes.
                    UserSessionPrefs.updateModuleDate(moduleContext, Module.SALES, salesPaymentFragment2.selectedDate);
                    Toast.makeText(salesPaymentFragment2.getContext(), salesPaymentFragment2.getString(R.string.msg_sales_payment_added), 0).show();
                    Activity activity = salesPaymentFragment2.getActivity();
                    // -1 is Activity.RESULT_OK, so the launching screen learns a payment was
                    // added; `getActivity()` is null once the fragment is detached, hence the
                    // checks.
                    if (activity != null) {
                        activity.setResult(-1);
                    }
                    Activity finishingActivity = salesPaymentFragment2.getActivity();
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                        return;
                    }
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    SalesIxmeRenBinding salesIxmeRenBinding = salesPaymentFragment2.binding;
                    LoadingButton loadingButton = salesIxmeRenBinding.addPaymentBottom.btnSave;
                    final LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.DEFAULT;
                    // The button is returned to DEFAULT so the user can retry after the error.
                    loadingButton.setState(buttonState, null);
                    Context context = salesPaymentFragment2.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext = salesPaymentFragment2.requireContext();
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                    return;
                } else {
                    // Any other wrapper state, or a null value (instanceof is false for null), is
                    // ignored.
                    return;
                }
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        SalesPaymentFragment2 salesPaymentFragment2 = this.fragment;
        // Only RESULT_OK (-1) is handled; a cancelled picker leaves the current customer
        // untouched.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            CustomerVendor item = intent == null ? null : (CustomerVendor) intent.getParcelableExtra("KEY_SALES_CUSTOMER");
            // An OK result without data or without the extra still overwrites the fragment's
            // customer with null.
            salesPaymentFragment2.customer = item;
            Number id = item != null ? item.getId() : null;
            // The customer is selected only when it carries an id; for example id 42 calls
            // `selectCustomer(42L)`.
            if (id != null) {
                salesPaymentFragment2.selectCustomer(id.longValue());
            }
        }
    }
}
