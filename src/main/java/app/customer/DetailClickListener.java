/*
 * Handles taps on the name, email and address rows, with the index given at construction choosing
 * the editor. Each branch seeds its sheet with the customer's current value, attaches a callback
 * bound to the detail fragment and shows the sheet on the child fragment manager. The callback
 * later turns the edited value into an update request.
 */
package app.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.attachment.ui.AddAddressBottomSheet;
import app.attachment.ui.EmailSheetFragment;
import app.attachment.ui.NameBottomSheet;
import app.sales.CustomerVendor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the edit bottom sheet for a field: name → [NameBottomSheet], email → [EmailSheetFragment], address → [AddAddressBottomSheet].
 */
public final class DetailClickListener implements View.OnClickListener {
    /**
     * 0 = name, 1 = email; any other value, including the 2 passed for the address row, opens the
     * address sheet.
     */
    public final int index;
    public final CustomerDetailFragment detailFragment;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                CustomerDetailFragment detailFragment = (CustomerDetailFragment) this.detailFragment;
                CustomerDetailFragment.Companion companion = CustomerDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                CustomerVendor customerVendor = detailFragment.customer;
                // TextUtils.isEmpty is true for both null and "", so the tap does nothing before
                // the customer loads or while its name is empty; the checkNotNull below therefore
                // cannot fail.
                if (!TextUtils.isEmpty(customerVendor == null ? null : customerVendor.getName())) {
                    CustomerVendor customerVendor2 = detailFragment.customer;
                    String name = customerVendor2 != null ? customerVendor2.getName() : null;
                    Intrinsics.checkNotNull(name);
                    NameBottomSheet nameBottomSheet = new NameBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_NAME", name);
                    nameBottomSheet.setArguments(bundle);
                    nameBottomSheet.listener = new NameCallback(detailFragment);
                    // Each sheet is shown under its own tag in the child fragment manager.
                    nameBottomSheet.show(detailFragment.getChildFragmentManager(), "EditNameBottomSheet");
                    return;
                }
                return;
            }
            case 1: {
                CustomerDetailFragment detailFragment2 = (CustomerDetailFragment) this.detailFragment;
                CustomerDetailFragment.Companion companion2 = CustomerDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(detailFragment2, "this$0");
                CustomerVendor customerVendor3 = detailFragment2.customer;
                // Unlike the name row, the email row opens even with no customer or no email; the
                // sheet then receives a null KEY_EMAIL.
                String email = customerVendor3 != null ? customerVendor3.getEmail() : null;
                EmailSheetFragment emailSheetFragment = new EmailSheetFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("KEY_EMAIL", email);
                emailSheetFragment.setArguments(bundle2);
                emailSheetFragment.listener = new EmailCallback(detailFragment2);
                emailSheetFragment.show(detailFragment2.getChildFragmentManager(), "EditEmailBottomSheet");
                return;
            }
            default: {
                CustomerDetailFragment detailFragment3 = (CustomerDetailFragment) this.detailFragment;
                AddAddressBottomSheet.Companion companion3 = AddAddressBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(detailFragment3, "this$0");
                CustomerVendor customerVendor4 = detailFragment3.customer;
                // Seeds the sheet with the current address, or null when the customer or address
                // is absent; the saved address comes back through AddressCallback.
                AddAddressBottomSheet newInstance = AddAddressBottomSheet.Companion.newInstance$default(companion3, customerVendor4 != null ? customerVendor4.getAddress() : null, false, 2);
                newInstance.listener = new AddressCallback(detailFragment3);
                newInstance.show(detailFragment3.getChildFragmentManager(), "AddAddressBottomSheetFragment");
                return;
            }
        }
    }

    public DetailClickListener(CustomerDetailFragment fragment, int i) {
        this.index = i;
        this.detailFragment = fragment;
    }
}
