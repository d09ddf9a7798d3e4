/*
 * Copies the description field's text into the view model's paymentData after every edit. It does
 * this by setting a new SalesPaymentBalanceRequest built from the current value rather than
 * changing that value in place. beforeTextChanged and onTextChanged are empty.
 */
package salepayment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import salepayment.model.SalesPaymentBalanceRequest;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;

public final class DescriptionTextWatcher implements TextWatcher {
    public final EditSalesPaymentFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public DescriptionTextWatcher(EditSalesPaymentFragment editSalesPaymentFragment) {
        this.fragment = editSalesPaymentFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditSalesPaymentFragment editSalesPaymentFragment = this.fragment;
        int i = EditSalesPaymentFragment.COMPANION_ID;
        SalesPaymentViewModel salesPaymentViewModel = editSalesPaymentFragment.getSalesPaymentViewModel();
        // The description comes from the Editable handed to the callback, not from reading the
        // view again.
        String description = String.valueOf(editable);
        androidx.lifecycle.MutableLiveData<SalesPaymentBalanceRequest> paymentData = salesPaymentViewModel.paymentData;
        // Post a copy of the current request with the new description
        SalesPaymentBalanceRequest request = new SalesPaymentBalanceRequest(paymentData.getValue());
        request.setDescription(description);
        // LiveData.setValue must run on the main thread, which TextWatcher callbacks from the UI
        // satisfy; observers of paymentData see the copy.
        paymentData.setValue(request);
    }
}
