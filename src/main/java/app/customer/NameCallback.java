/*
 * Applies a new name from the name sheet as a customer update, sending it to the sales view model
 * together with the other fields of the loaded customer under the fragment's id.
 */
package app.customer;

import app.attachment.ui.NameBottomSheet;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements [NameBottomSheet.NameSavedListener] — on new name, calls viewModel.updateSalesCustomer(customerId, request) with a name-mutated [CustomerVendorRequest] copy.
 */
public final class NameCallback implements NameBottomSheet.NameSavedListener {
    public final CustomerDetailFragment fragment;

    public NameCallback(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.attachment.ui.NameBottomSheet.NameSavedListener
    public void onNameSaved(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        CustomerDetailFragment customerDetailFragment = this.fragment;
        CustomerDetailFragment.Companion companion = CustomerDetailFragment.Companion;
        SalesCustomerViewModel viewModel = customerDetailFragment.getViewModel();
        long customerId3 = this.fragment.getCustomerId3();
        // Unlike the other field callbacks, this one does not require a loaded customer; with
        // customer null every slot but the name is null. Example: customer null, name "A" gives
        // request("A", null, null, null, null, null).
        CustomerVendorRequest customerVendorRequest = new CustomerVendorRequest(name, (fragment.customer == null ? null : fragment.customer.getPhone()), (fragment.customer == null ? null : fragment.customer.getEmail()), (fragment.customer == null ? null : fragment.customer.getDescription()), (fragment.customer == null ? null : fragment.customer.getGstin()), (fragment.customer == null ? null : fragment.customer.getAddress()));
        viewModel.updateSalesCustomer(customerId3, customerVendorRequest);
    }
}
