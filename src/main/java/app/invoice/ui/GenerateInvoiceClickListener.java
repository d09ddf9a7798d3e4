/*
 * Handles two click actions on the share-invoice sheet, picked by the action code given at
 * construction. Action 0 checks the trimmed phone number. If it is valid, it posts a loading state
 * to the view model's invoice URL LiveData and launches the share coroutine in the view model
 * scope with the entry id, the customer id and the phone. If it is not valid, it flags the phone
 * field. Any other code asks the ZalraTro view model to load the sale entry.
 */
package app.invoice.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel;

import app.error.Validators;
import app.invoice.model.ShareInvoiceRequest;
import app.invoice.share.ShareInvoiceCoroutineKt;
import app.sales.Customer;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class GenerateInvoiceClickListener implements View.OnClickListener {
    public final int action;
    public final ShareInvoiceFragment fragment;

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            ShareInvoiceFragment shareInvoiceFragment = this.fragment;
            // The phone is trimmed for validation. The request carries the same trimmed text.
            if (Validators.isValidPhone(StringsKt.trim(String.valueOf(shareInvoiceFragment.binding.etPhoneNumber.getText())).toString())) {
                GenerateInvoiceViewModel invoiceViewModel = shareInvoiceFragment.getInvoiceViewModel();
                long entryId = shareInvoiceFragment.getEntryId();
                Customer customer = shareInvoiceFragment.customer;
                // The customer may be unset, and then the request goes out with a null customer
                // id.
                Long customerId = customer == null ? null : customer.getCustomerId();
                String phone = StringsKt.trim(String.valueOf(shareInvoiceFragment.binding.etPhoneNumber.getText())).toString();
                ShareInvoiceRequest request = new ShareInvoiceRequest(customerId, phone);
                Objects.requireNonNull(invoiceViewModel);
                // The loading state is set synchronously before the launch, so observers of
                // invoiceUrlLiveData switch to loading before anything the coroutine does.
                invoiceViewModel.invoiceUrlLiveData.setValue(new ResponseWrapper.Loading<>(null, 1));
                // The coroutine is bound to the view model scope, so it is cancelled when the view
                // model is cleared, not when this fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(invoiceViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ShareInvoiceCoroutineKt.shareInvoiceCoroutine(invoiceViewModel, entryId, request, c));
                return;
            }
            // This is reached only when validation fails, and then no request is sent.
            shareInvoiceFragment.binding.tilPhoneNumber.setError(shareInvoiceFragment.getString(R.string.enter_correct_phone));
        } else {
            // Any action code other than 0 lands here.
            ShareInvoiceFragment shareInvoiceFragment2 = this.fragment;
            shareInvoiceFragment2.getZalraTroViewModel().getSaleEntry(shareInvoiceFragment2.getEntryId());
        }
    }

    public GenerateInvoiceClickListener(ShareInvoiceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
