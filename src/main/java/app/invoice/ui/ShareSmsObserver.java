/*
 * Observes two LiveData streams for the share-invoice sheet, chosen by an action code at
 * construction. A nonzero code tracks the SMS share request and mirrors it on the save button: a
 * loading state, a return to default with a success toast, or an error state that carries a
 * readable message. Code 0 watches a customer lookup. On success it fills the phone field with the
 * customer's phone, if one is present.
 */
package app.invoice.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.error.ErrorMessages;
import app.sales.CustomerVendor;

public final class ShareSmsObserver implements Observer {
    public final int action;
    public final ShareInvoiceFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        if (this.action != 0) {
            ShareInvoiceFragment shareInvoiceFragment = this.fragment;
            ResponseWrapper responseWrapper = (ResponseWrapper) obj;
            // Values other than Loading, Success and Error leave the button as it is.
            if (responseWrapper instanceof ResponseWrapper.Loading) {
                LoadingButton loadingButton = shareInvoiceFragment.binding.btnContainer.btnSaveItem;
                loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
            } else if (responseWrapper instanceof ResponseWrapper.Success) {
                LoadingButton loadingButton2 = shareInvoiceFragment.binding.btnContainer.btnSaveItem;
                // The button returns to DEFAULT, so the user can send again after a success.
                loadingButton2.setState(LoadingButton.ButtonState.DEFAULT, null);
                Toast.makeText(shareInvoiceFragment.requireContext(), shareInvoiceFragment.getString(R.string.label_share_sms_success), 0).show();
            } else if (responseWrapper instanceof ResponseWrapper.Error) {
                LoadingButton loadingButton3 = shareInvoiceFragment.binding.btnContainer.btnSaveItem;
                LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.ERROR;
                Context requireContext = shareInvoiceFragment.requireContext();
                // The failure is shown through the button's ERROR state together with the mapped
                // message, not through a toast.
                loadingButton3.setState(buttonState, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, requireContext, ((ResponseWrapper.Error) responseWrapper).error, null, 4));
            }
        } else {
            ShareInvoiceFragment shareInvoiceFragment2 = this.fragment;
            ResponseWrapper responseWrapper2 = (ResponseWrapper) obj;
            if (responseWrapper2 instanceof ResponseWrapper.Success) {
                CustomerVendor customerVendor = (CustomerVendor) responseWrapper2.getData();
                // Missing data or a null phone leaves the field's current text in place. Loading
                // and error states are ignored in this branch.
                if (customerVendor != null) {
                    String phone = customerVendor.getPhone();
                    if (phone != null) {
                        shareInvoiceFragment2.binding.etPhoneNumber.setText(phone);
                    }
                }
            }
        }
    }

    public ShareSmsObserver(ShareInvoiceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
