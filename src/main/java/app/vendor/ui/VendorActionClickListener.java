/*
 * Handles clicks for the vendor detail screen's GSTIN, phone and description rows and for its
 * delete action; the action code fixed at construction chooses which dialog opens. Each edit sheet
 * is prefilled with the current value from the host's vendorDetails, or with null when nothing is
 * loaded, and is shown on the host's child fragment manager. The GSTIN sheet is also kept in the
 * host's selectedAddress field. VendorResponseObserver reads that field to dismiss the sheet or
 * mark the GSTIN invalid when the lookup finishes.
 */
package app.vendor.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.pelvonor.quatedex.R;

import app.attachment.ui.ConfirmationDialogFragment;
import app.attachment.ui.DescriptionBottomSheet;
import app.attachment.ui.GstinSheetFragment;
import app.attachment.ui.PhoneSheetFragment;
import kotlin.jvm.internal.Intrinsics;
import app.sales.CustomerVendor;

public final class VendorActionClickListener implements View.OnClickListener {

    /**
     * 2 is GSTIN, 1 is phone and 0 is delete; any other value falls to default and opens the
     * description sheet. Java still matches case 0 even though it is written after default.
     */
    public final int action;
    public final VendorDetailFragment host;

    public VendorActionClickListener(VendorDetailFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 2:
                // ===== GSTIN button click =====
                VendorDetailFragment fragment = host;

                VendorDetailFragment.Companion companion = VendorDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                CustomerVendor vendor = fragment.vendorDetails;
                // A null vendor or a null GSTIN opens the sheet empty, with null under KEY_GSTIN.
                String gstin = vendor != null ? vendor.getGstin() : null;

                GstinSheetFragment dialog = new GstinSheetFragment();

                Bundle bundle = new Bundle();
                bundle.putString("KEY_GSTIN", gstin);
                dialog.setArguments(bundle);

                dialog.listener = new GstinListener(fragment);

                FragmentManager fm = fragment.getChildFragmentManager();
                dialog.show(fm, "EditGstinBottomSheet");

                // Only this sheet is remembered on the host, because the GSTIN result branch of
                // VendorResponseObserver must reach it after the lookup returns.
                fragment.selectedAddress = dialog;
                break;

            case 1:
                // ===== PHONE button click =====
                VendorDetailFragment vendorFragment = host;

                VendorDetailFragment.Companion vendorCompanion = VendorDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(vendorFragment, "this$0");

                CustomerVendor vendorData = vendorFragment.vendorDetails;
                // As with GSTIN, a missing vendor or phone puts null under KEY_PHONE.
                String phone = vendorData != null ? vendorData.getPhone() : null;

                PhoneSheetFragment phoneDialog = new PhoneSheetFragment();

                Bundle phoneBundle = new Bundle();
                phoneBundle.putString("KEY_PHONE", phone);
                phoneDialog.setArguments(phoneBundle);

                phoneDialog.listener = new ContactListener(vendorFragment);

                FragmentManager fmPhone = vendorFragment.getChildFragmentManager();
                phoneDialog.show(fmPhone, "EditPhoneBottomSheet");
                break;

            default:
                // ===== DESCRIPTION button click =====
                VendorDetailFragment fragmentDesc = host;

                VendorDetailFragment.Companion companionDesc =
                        VendorDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragmentDesc, "this$0");

                CustomerVendor detailsDesc = fragmentDesc.vendorDetails;
                // A missing vendor or description opens the sheet empty, with null under
                // KEY_DESCRIPTION.
                String desc = detailsDesc != null
                        ? detailsDesc.getDescription()
                        : null;

                DescriptionBottomSheet descDialog =
                        new DescriptionBottomSheet();

                Bundle descBundle = new Bundle();
                descBundle.putString("KEY_DESCRIPTION", desc);
                descDialog.setArguments(descBundle);

                descDialog.listener = new DescriptionListener(fragmentDesc);

                FragmentManager fmDesc =
                        fragmentDesc.getChildFragmentManager();

                descDialog.show(fmDesc, "EditDescriptionBottomSheet");
                break;

            case 0:
                // ===== DELETE VENDOR action =====
                VendorDetailFragment deleteFragment = host;

                VendorDetailFragment.Companion deleteCompanion =
                        VendorDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(deleteFragment, "this$0");

                // Title and description are read from string resources at click time, so they
                // follow the current configuration.
                String title =
                        deleteFragment.getString(R.string.label_delete_vendor);
                String desc2 =
                        deleteFragment.getString(R.string.desc_delete_vendor);

                ConfirmationDialogFragment confirmDialog =
                        new ConfirmationDialogFragment();

                Bundle confirmBundle = new Bundle();
                confirmBundle.putString("arg_title", title);
                confirmBundle.putString("arg_description", desc2);
                // Null button texts are put into the bundle explicitly; what the dialog shows for
                // them is up to ConfirmationDialogFragment.
                confirmBundle.putString("arg_positive_btn_text", null);
                confirmBundle.putString("arg_negative_btn_text", null);
                confirmDialog.setArguments(confirmBundle);

                confirmDialog.listener =
                        new ConfirmDialogListener(deleteFragment, confirmDialog);

                FragmentManager fmConfirm =
                        deleteFragment.getChildFragmentManager();

                // The confirmation dialog is shown on the child fragment manager, like the edit
                // sheets, under its own tag.
                confirmDialog.show(fmConfirm, "ConfirmationDialog");
                break;
        }
    }
}
