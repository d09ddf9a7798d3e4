/*
 * Pushes each edit of the discount description field into the activity-shared sales payment view
 * model by building a new request from the current paymentData value, setting its description and
 * posting it back.
 */
package salepayment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;

import salepayment.model.SalesPaymentBalanceRequest;

public final class DiscountDescriptionWatcher implements TextWatcher {

    public final SalesPaymentAgainstBalanceFragment fragment;

    public DiscountDescriptionWatcher(SalesPaymentAgainstBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        SalesPaymentViewModel viewModel = SalesPaymentAgainstBalanceFragment.getSalesPaymentViewModel(fragment);
        String description = String.valueOf(s);
        // setValue is allowed here because TextWatcher callbacks run on the main thread, and it
        // notifies paymentData's active observers synchronously.
        SalesPaymentBalanceRequest data = new SalesPaymentBalanceRequest(viewModel.paymentData.getValue());
        data.setDescription(description);
        viewModel.paymentData.setValue(data);
    }
}
