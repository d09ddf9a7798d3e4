/*
 * Copies each edit of a description field into the expense request held by the owner fragment's
 * view model.
 */
package app.ixmeren;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import app.expense.IxmeRenBalanceRequest;

public final class DescriptionTextWatcher implements TextWatcher {
    public final IxmeRenBalanceFragment owner;

    public DescriptionTextWatcher(IxmeRenBalanceFragment ixmeRenBalanceFragment) {
        this.owner = ixmeRenBalanceFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        IxmeRenViewModel expenseViewModel = IxmeRenBalanceFragment.getExpenseViewModel(this.owner);
        String description = String.valueOf(editable);
        MutableLiveData<IxmeRenBalanceRequest> balanceRequest = expenseViewModel.expenseState;
        // A new request is built from the current one with only the description changed, then set
        // back, so observers receive a fresh object; setValue must run on the main thread, where
        // text watchers are called.
        IxmeRenBalanceRequest request = new IxmeRenBalanceRequest(balanceRequest.getValue());
        request.setDescription(description);
        balanceRequest.setValue(request);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
