/*
 * Handles clicks on the vendor detail screen's name, email and address rows. The action code fixed
 * at construction picks which bottom sheet opens. Each sheet is prefilled from the host's
 * vendorDetails, given a listener built around the host, and shown on the host's child fragment
 * manager.
 */
package app.vendor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.attachment.ui.AddAddressBottomSheet;
import app.attachment.ui.EmailSheetFragment;
import app.attachment.ui.NameBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import app.sales.Address;
import app.sales.CustomerVendor;

public final class EditFieldClickListener implements View.OnClickListener {

    /**
     * 0 opens the name sheet, 1 the email sheet, and any other value the address sheet.
     */
    public final int action;
    public final VendorDetailFragment host;

    public EditFieldClickListener(VendorDetailFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        VendorDetailFragment fragment = host;

        switch (action) {
            case 0:
                VendorDetailFragment.Companion companion = VendorDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                CustomerVendor detail = fragment.vendorDetails;
                // The name sheet opens only when a name exists; a null vendorDetails or an empty
                // name makes the click do nothing.
                boolean hasName = !TextUtils.isEmpty(detail != null ? detail.getName() : null);
                if (hasName) {
                    CustomerVendor details = fragment.vendorDetails;
                    String name = details != null ? details.getName() : null;

                    // This check cannot fail here, because the emptiness check above already ruled
                    // out null.
                    Intrinsics.checkNotNull(name);

                    NameBottomSheet dialog = new NameBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_NAME", name);
                    dialog.setArguments(bundle);

                    dialog.listener = new NameListener(fragment);
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    // The child fragment manager ties the sheet to the host fragment, and the tag
                    // names the sheet within that manager.
                    dialog.show(fragmentManager, "EditNameBottomSheet");
                }
                break;

            case 1:
                companion = VendorDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                CustomerVendor vendor = fragment.vendorDetails;
                // Unlike the name row, the email sheet opens even with no vendor or email, and
                // then receives null under KEY_EMAIL.
                String email = vendor != null ? vendor.getEmail() : null;

                EmailSheetFragment dialog = new EmailSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_EMAIL", email);
                dialog.setArguments(bundle);

                dialog.listener = new EmailListener(fragment);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                dialog.show(fragmentManager, "EditEmailBottomSheet");
                break;

            default:
                companion = VendorDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                AddAddressBottomSheet.Companion sheetCompanion = AddAddressBottomSheet.Companion;
                CustomerVendor vendorData = fragment.vendorDetails;
                // A null address, when vendorDetails or its address is missing, is passed straight
                // to the sheet factory.
                Address address = vendorData != null ? vendorData.getAddress() : null;

                AddAddressBottomSheet dialogFragment =
                        AddAddressBottomSheet.Companion.newInstance$default(sheetCompanion, address, false, 2);
                dialogFragment.listener = new AddressSelectListener(fragment);
                FragmentManager fragmentManager2 = fragment.getChildFragmentManager();
                dialogFragment.show(fragmentManager2, "AddAddressBottomSheetFragment");
                break;
        }
    }
}
