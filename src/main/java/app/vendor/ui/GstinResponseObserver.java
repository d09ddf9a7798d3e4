/*
 * Reacts to GSTIN verification states on the add-vendor form. Loading puts the save button into
 * its loading state, success submits the new vendor, and error returns the button to its default
 * state so the user can try again.
 */
package app.vendor.ui;

import app.binding.AddCustomerVendorBinding;
import app.error.EditableUtils;
import app.sales.Address;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;


import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class GstinResponseObserver extends Lambda implements Function1 {
   public final AddVendorFragment fragment;

   @Override
   public Object invoke(Object value) {
      ResponseWrapper gstinResponseWrapper = (ResponseWrapper) value;
      AddCustomerVendorBinding binding;
      if (gstinResponseWrapper instanceof ResponseWrapper.Loading) {
         binding = fragment.binding;
         LoadingButton saveButton = binding.saveButton;
         saveButton.setState(LoadingButton.ButtonState.LOADING, null);
      } else if (gstinResponseWrapper instanceof ResponseWrapper.Success) {
         AddVendorFragment target = fragment;
         VendorViewModel model = target.getVendorViewModel();
         binding = fragment.binding;
         // The name is converted as it stands, while phone, email, description and GSTIN each go
         // through toNonBlankString.
         String name = String.valueOf(binding.nameEditText.getText());
         binding = fragment.binding;
         String phone = EditableUtils.toNonBlankString(binding.phoneEditText.getText());
         binding = fragment.binding;
         String email = EditableUtils.toNonBlankString(binding.emailEditText.getText());
         binding = fragment.binding;
         String description = EditableUtils.toNonBlankString(binding.descriptionEditText.getText());
         binding = fragment.binding;
         String gstin = EditableUtils.toNonBlankString(binding.gstinEditText.getText());
         Address address = fragment.address;
         // A null id is passed, and the GSTIN sent is the text in the field, not a value taken
         // from the verification response.
         model.addEditVendor(null, new CustomerVendorRequest(name, phone, email, description, gstin, address));
      } else if (gstinResponseWrapper instanceof ResponseWrapper.Error) {
         binding = fragment.binding;
         LoadingButton saveButton = binding.saveButton;
         saveButton.setState(LoadingButton.ButtonState.DEFAULT, null);
      }

      // Any other state leaves the button unchanged; Unit is returned because this is a Kotlin
      // Function1.
      return Unit.INSTANCE;
   }

   public GstinResponseObserver(AddVendorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
