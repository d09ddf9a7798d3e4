/*
 * Saves a phone number entered in the phone sheet by rebuilding the current customer's update
 * request with the new phone plus the stored email, description, GSTIN and address, and sending it
 * for the current customer id.
 */
package app.customer;

import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import app.attachment.ui.PhoneSheetFragment;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;
import app.util2.NullChecks;

public final class CustomerSaveCallback implements PhoneSheetFragment.PhoneSavedListener {
    public final CustomerDetailFragment activity;

    public CustomerSaveCallback(CustomerDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(String phone) {
        SalesCustomerViewModel viewModel = activity.getViewModel();
        long customerId = activity.getCustomerId3();
        CustomerVendor current = activity.customer;
        // A null customer or name throws here, so an update is sent only for a loaded customer
        // that has a name.
        NullChecks.checkNotNull(current);
        String name = current.getName();
        NullChecks.checkNotNull(name);

        viewModel.updateSalesCustomer(customerId, new CustomerVendorRequest(
                name,
                phone,
                activity.customer == null ? null : activity.customer.getEmail(),
                activity.customer == null ? null : activity.customer.getDescription(),
                activity.customer == null ? null : activity.customer.getGstin(),
                activity.customer == null ? null : activity.customer.getAddress()
        ));
    }
}
