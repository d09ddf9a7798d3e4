/*
 * Builds a customer update from a new description. The fragment's loaded customer supplies name,
 * phone, email, GSTIN and address, and the request goes to the sales view model with the
 * fragment's customer id.
 */
package app.customer;

import app.attachment.ui.DescriptionBottomSheet;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the updated description from [DescriptionBottomSheet] and issues `updateSalesCustomer` with the new description.
 */
public final class DescriptionCallback implements DescriptionBottomSheet.DescriptionListener {
    public final CustomerDetailFragment fragment;

    public DescriptionCallback(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.attachment.ui.DescriptionBottomSheet.DescriptionListener
    public void onSave(String description) {
        // A null description throws here; an empty string is passed through unchanged.
        Intrinsics.checkNotNullParameter(description, "description");
        CustomerDetailFragment customerDetailFragment = this.fragment;
        CustomerDetailFragment.Companion companion = CustomerDetailFragment.Companion;
        SalesCustomerViewModel viewModel = customerDetailFragment.getViewModel();
        long customerId3 = this.fragment.getCustomerId3();
        CustomerVendor customerVendor = this.fragment.customer;
        // Throws if no customer has loaded or it has no name, so the description sheet, which can
        // open before loading, cannot send an update until the customer is present.
        Intrinsics.checkNotNull(customerVendor);
        String name = customerVendor.getName();
        Intrinsics.checkNotNull(name);
        CustomerVendor customerVendor2 = this.fragment.customer;
        String phone = customerVendor2 == null ? null : customerVendor2.getPhone();
        CustomerVendor customerVendor3 = this.fragment.customer;
        String email = customerVendor3 == null ? null : customerVendor3.getEmail();
        CustomerVendor customerVendor4 = this.fragment.customer;
        String gstin = customerVendor4 == null ? null : customerVendor4.getGstin();
        CustomerVendor customerVendor5 = this.fragment.customer;
        // The description fills the fourth slot; GSTIN and address are carried over from the
        // loaded customer, with null where it has none.
        viewModel.updateSalesCustomer(customerId3, new CustomerVendorRequest(name, phone, email, description, gstin, customerVendor5 == null ? null : customerVendor5.getAddress()));
    }
}
