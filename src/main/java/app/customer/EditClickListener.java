/*
 * Handles taps on the delete, phone, GSTIN and description rows, chosen by the index given at
 * construction. Each branch fills an arguments bundle, creates a dialog or sheet, attaches a
 * callback bound to the detail fragment and shows it on the child fragment manager. The GSTIN
 * branch also records its sheet on the fragment, so the verification observer can later close the
 * sheet or flag its input.
 */
package app.customer;

import android.os.Bundle;
import android.view.View;

import com.pelvonor.quatedex.R;

import app.attachment.ui.ConfirmationDialogFragment;
import app.attachment.ui.DescriptionBottomSheet;
import app.attachment.ui.GstinSheetFragment;
import app.attachment.ui.PhoneSheetFragment;
import app.sales.CustomerVendor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the edit bottom sheet or dialog for a field: phone → [PhoneSheetFragment], customer GSTIN → [GstinSheetFragment], description → [DescriptionBottomSheet], delete → [ConfirmationDialogFragment].
 */
public final class EditClickListener implements View.OnClickListener {
    /**
     * 0 = delete, 1 = phone, 2 = GSTIN; any other value, such as the 3 from the description row,
     * opens the description sheet.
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
                // Title and body come from string resources; both button labels are stored as
                // explicit nulls under their keys.
                String label_delete_customer = detailFragment.getString(R.string.label_delete_customer);
                String desc_delete_customer = detailFragment.getString(R.string.desc_delete_customer);
                ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("arg_title", label_delete_customer);
                bundle.putString("arg_description", desc_delete_customer);
                bundle.putString("arg_positive_btn_text", null);
                bundle.putString("arg_negative_btn_text", null);
                confirmationDialogFragment.setArguments(bundle);
                // The callback receives the dialog as well as the fragment.
                confirmationDialogFragment.listener = new ContactDialogCallback(detailFragment, confirmationDialogFragment);
                confirmationDialogFragment.show(detailFragment.getChildFragmentManager(), "ConfirmationDialog");
                return;
            }
            case 1: {
                CustomerDetailFragment detailFragment2 = (CustomerDetailFragment) this.detailFragment;
                CustomerDetailFragment.Companion companion2 = CustomerDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(detailFragment2, "this$0");
                CustomerVendor customerVendor = detailFragment2.customer;
                // Only a safe call guards the customer here, so before loading the phone sheet
                // opens with a null KEY_PHONE.
                String phone = customerVendor != null ? customerVendor.getPhone() : null;
                PhoneSheetFragment phoneSheetFragment = new PhoneSheetFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("KEY_PHONE", phone);
                phoneSheetFragment.setArguments(bundle2);
                phoneSheetFragment.listener = new CustomerSaveCallback(detailFragment2);
                phoneSheetFragment.show(detailFragment2.getChildFragmentManager(), "EditPhoneBottomSheet");
                return;
            }
            case 2: {
                CustomerDetailFragment detailFragment3 = (CustomerDetailFragment) this.detailFragment;
                CustomerDetailFragment.Companion companion3 = CustomerDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(detailFragment3, "this$0");
                CustomerVendor customerVendor2 = detailFragment3.customer;
                String gstin = customerVendor2 != null ? customerVendor2.getGstin() : null;
                GstinSheetFragment gstinSheetFragment = new GstinSheetFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("KEY_GSTIN", gstin);
                gstinSheetFragment.setArguments(bundle3);
                gstinSheetFragment.listener = new GstinCallback(detailFragment3);
                gstinSheetFragment.show(detailFragment3.getChildFragmentManager(), "EditGstinBottomSheet");
                // Stored after show so ResponseObserver mode 1 can reach the sheet. Opening the
                // GSTIN row again replaces the reference with the new sheet.
                detailFragment3.gstinSheet = gstinSheetFragment;
                return;
            }
            default: {
                CustomerDetailFragment detailFragment4 = (CustomerDetailFragment) this.detailFragment;
                CustomerDetailFragment.Companion companion4 = CustomerDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(detailFragment4, "this$0");
                CustomerVendor customerVendor3 = detailFragment4.customer;
                // As with phone and GSTIN, this branch opens before the customer loads, seeding a
                // null description.
                String description = customerVendor3 != null ? customerVendor3.getDescription() : null;
                DescriptionBottomSheet descriptionBottomSheet = new DescriptionBottomSheet();
                Bundle bundle4 = new Bundle();
                bundle4.putString("KEY_DESCRIPTION", description);
                descriptionBottomSheet.setArguments(bundle4);
                descriptionBottomSheet.listener = new DescriptionCallback(detailFragment4);
                descriptionBottomSheet.show(detailFragment4.getChildFragmentManager(), "EditDescriptionBottomSheet");
                return;
            }
        }
    }

    public EditClickListener(CustomerDetailFragment fragment, int i) {
        this.index = i;
        this.detailFragment = fragment;
    }
}
