/*
 * Applies an email saved in the email sheet as a customer update. Name, phone, description, GSTIN
 * and address are copied from the fragment's loaded customer, and the request is sent with the
 * fragment's customer id.
 */
package app.customer;

import app.attachment.ui.EmailSheetFragment;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the updated email from [EmailSheetFragment] and issues `updateSalesCustomer` with an email-mutated request.
 */
public final class EmailCallback implements EmailSheetFragment.EmailSavedListener {
    public final CustomerDetailFragment fragment;

    public EmailCallback(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.attachment.ui.EmailSheetFragment.EmailSavedListener
    public void onSaved(String email) {
        // A null email throws here; an empty string passes through.
        Intrinsics.checkNotNullParameter(email, "email");
        CustomerDetailFragment customerDetailFragment = this.fragment;
        CustomerDetailFragment.Companion companion = CustomerDetailFragment.Companion;
        SalesCustomerViewModel viewModel = customerDetailFragment.getViewModel();
        long customerId3 = this.fragment.getCustomerId3();
        CustomerVendor customerVendor = this.fragment.customer;
        // Requires a loaded customer with a name. The email sheet can be opened before loading, so
        // a save made then ends at this check and sends nothing.
        Intrinsics.checkNotNull(customerVendor);
        String name = customerVendor.getName();
        Intrinsics.checkNotNull(name);
        CustomerVendor customerVendor2 = this.fragment.customer;
        String phone = customerVendor2 == null ? null : customerVendor2.getPhone();
        CustomerVendor customerVendor3 = this.fragment.customer;
        String description = customerVendor3 == null ? null : customerVendor3.getDescription();
        CustomerVendor customerVendor4 = this.fragment.customer;
        String gstin = customerVendor4 == null ? null : customerVendor4.getGstin();
        CustomerVendor customerVendor5 = this.fragment.customer;
        // The new email fills the third slot; every other slot keeps the loaded value, null
        // included.
        viewModel.updateSalesCustomer(customerId3, new CustomerVendorRequest(name, phone, email, description, gstin, customerVendor5 == null ? null : customerVendor5.getAddress()));
    }
}
