/*
 * Turns an address saved in the address sheet into a full customer update: the other five request
 * fields are copied from the customer the detail fragment has loaded, and the request goes to the
 * sales view model under the fragment's customer id.
 */
package app.customer;

import app.attachment.ui.AddAddressBottomSheet;
import app.sales.Address;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the updated address from [AddAddressBottomSheet] and issues `updateSalesCustomer` with the new address.
 */
public final class AddressCallback implements AddAddressBottomSheet.OnAddressSavedListener {
    /**
     * Fragment whose customer, id and view model are read again on every save, so each save uses
     * the latest loaded customer.
     */
    public final CustomerDetailFragment fragment;

    public AddressCallback(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.attachment.ui.AddAddressBottomSheet.OnAddressSavedListener
    public void onAddressSaved(Address address) {
        CustomerDetailFragment customerDetailFragment = this.fragment;
        CustomerDetailFragment.Companion companion = CustomerDetailFragment.Companion;
        SalesCustomerViewModel viewModel = customerDetailFragment.getViewModel();
        long customerId3 = this.fragment.getCustomerId3();
        CustomerVendor customerVendor = this.fragment.customer;
        // The loaded customer and its name must both be present; if the customer has not loaded
        // yet or has no name, checkNotNull throws before any request is built.
        Intrinsics.checkNotNull(customerVendor);
        String name = customerVendor.getName();
        Intrinsics.checkNotNull(name);
        CustomerVendor customerVendor2 = this.fragment.customer;
        String phone = customerVendor2 == null ? null : customerVendor2.getPhone();
        CustomerVendor customerVendor3 = this.fragment.customer;
        String email = customerVendor3 == null ? null : customerVendor3.getEmail();
        CustomerVendor customerVendor4 = this.fragment.customer;
        String description = customerVendor4 == null ? null : customerVendor4.getDescription();
        CustomerVendor customerVendor5 = this.fragment.customer;
        // Request slots are name, phone, email, description, GSTIN, address; only the last takes
        // the new value, and any field the customer lacks is passed as null.
        viewModel.updateSalesCustomer(customerId3, new CustomerVendorRequest(name, phone, email, description, customerVendor5 == null ? null : customerVendor5.getGstin(), address));
    }
}
