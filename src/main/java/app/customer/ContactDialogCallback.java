/*
 * Answers the delete confirmation dialog: a positive answer marks the view model's unit result as
 * loading, launches deleteSalesCustomerCoroutine for the current customer id in the view model
 * scope, then dismisses; a negative answer only dismisses.
 */
package app.customer;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import androidx.lifecycle.ViewModelKt;
import app.attachment.ui.ConfirmationDialogFragment;
import app.salescustomer.coroutine.DeleteSalesCustomerCoroutineKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ContactDialogCallback implements ConfirmationDialogFragment.ConfirmationListener {
    public final CustomerDetailFragment activity;
    public final ConfirmationDialogFragment dialog;

    public ContactDialogCallback(CustomerDetailFragment activity, ConfirmationDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPositive() {
        SalesCustomerViewModel viewModel = activity.getViewModel();
        long customerId = activity.getCustomerId3();
        // Loading is set before the coroutine starts, so observers of the unit result see progress
        // first.
        viewModel.getUnitResult().setValue(new ResponseWrapper.Loading<>(null, 1));
        // Because the job runs in viewModelScope, dismissing the dialog does not cancel it; it
        // lasts until the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DeleteSalesCustomerCoroutineKt.deleteSalesCustomerCoroutine(viewModel, customerId, c));
        dialog.dismiss();
    }

    @Override
    public void onNegative() {
        dialog.dismiss();
    }
}
