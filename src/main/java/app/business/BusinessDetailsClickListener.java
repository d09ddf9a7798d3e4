/*
 * One click listener serves two controls of the create/edit business form, and the action code
 * given to the constructor picks the behavior. Action 0 clears focus, hides the keyboard and opens
 * an address bottom sheet. The sheet starts from the business's saved address, or else the address
 * held by the fragment, and an AddressSelectListener receives the choice. Any other action opens a
 * delete confirmation sheet for the loaded business, passing the business as "KEY_BUSINESS" and
 * wiring a BusinessDeletedDialogAction. When no business is loaded, that branch does nothing.
 */
package app.business;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.attachment.ui.AddAddressBottomSheet;
import app.binding.BusinessDetailsBinding;
import app.business.model.Business;
import app.sales.Address;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessDetailsClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 opens the address picker, and every other value opens the
     * delete sheet.
     */
    public final int action;

    public final CreateEditBusinessFragment fragment;

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
            {
                CreateEditBusinessFragment fragment = this.fragment;
                CreateEditBusinessFragment.Companion companion = CreateEditBusinessFragment.Companion;
                
                BusinessDetailsBinding binding = fragment.binding;
                Address address = null;
                if (binding == null) {
                    // The fragment's view binding must exist before the click is handled, or
                    // Kotlin's uninitialized-property exception is thrown; the following throw is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Takes focus away from whichever form field holds it, then hides the soft
                // keyboard through the clicked view, so the sheet opens without the keyboard over
                // it.
                binding.root.clearFocus();
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppUtils.hideKeyboard(requireContext, view);

                // Prefer the saved business address, otherwise the one entered in this form
                Business business = fragment.business;
                if (business != null) {
                    address = business.getAddress();
                }
                // Under Kotlin's default-argument convention, mask 2 makes the second argument
                // take its declared default instead of the false passed here.
                AddAddressBottomSheet bottomSheet = AddAddressBottomSheet.Companion.newInstance$default(AddAddressBottomSheet.Companion, 
                    address == null ? fragment.address : address, 
                        false, 
                        2);
                
                // The listener is attached before show, so a selection made in the sheet is always
                // delivered to this fragment.
                bottomSheet.listener = new AddressSelectListener(bottomSheet, fragment);
                bottomSheet.show(fragment.getChildFragmentManager(), "AddAddressBottomSheetFragment");
                break;
            }
            
            default:
            {
                CreateEditBusinessFragment.Companion companion = CreateEditBusinessFragment.Companion;
                Business business = fragment.business;
                // In create mode there is no business yet (business is null), so a click here
                // opens nothing.
                if (business != null) {
                    DeleteBusinessBottomSheet bottomSheet = new DeleteBusinessBottomSheet();
                    Bundle args = new Bundle();
                    args.putParcelable("KEY_BUSINESS", business);
                    bottomSheet.setArguments(args);
                    bottomSheet.listener = new BusinessDeletedDialogAction(fragment, business);
                    bottomSheet.show(fragment.getChildFragmentManager(), "BusinessDeleteBottomSheet");
                }
                break;
            }
        }
    }


    public BusinessDetailsClickListener(CreateEditBusinessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
