/*
 * Pushes each edit of a text field into the view model's expense state as the request's
 * description. Only afterTextChanged does anything: it copies the current request, sets the
 * description from the edited text and posts the copy with setValue, which must run on the main
 * thread.
 */
package app.ixmeren;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import app.expense.IxmeRenBalanceRequest;

public final class AmountChangeWatcher implements TextWatcher {
  public final EditIxmeRenFragment fragment;

  public AmountChangeWatcher(EditIxmeRenFragment editIxmeRenFragment) {
    this.fragment = editIxmeRenFragment;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    EditIxmeRenFragment fragment = this.fragment;
    IxmeRenViewModel model = fragment.getIxmeRenViewModel();
    // String.valueOf turns a null Editable into the text "null" instead of throwing.
    String description = String.valueOf(editable);
    MutableLiveData<IxmeRenBalanceRequest> paymentRequest = model.expenseState;
    // Copy the current request so observers get a new value
    IxmeRenBalanceRequest request = new IxmeRenBalanceRequest(paymentRequest.getValue());
    request.setDescription(description);
    paymentRequest.setValue(request);
  }
}
