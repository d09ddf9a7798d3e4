/*
 * Reacts to each state of the GSTIN check result. Loading puts the fragment's Save button into its
 * loading state, and Error returns it to default. Success reads the current form fields and the
 * fragment's address into a CustomerVendorRequest, then asks the customer ViewModel to create the
 * customer. Any other wrapper type changes nothing, and every path returns Unit.
 */
package app.customer;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.AddCustomerVendorBinding;
import app.util2.NullChecks;
import app.error.EditableUtils;
import app.sales.Address;
import app.sales.CustomerVendorRequest;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
* GSTIN response ko handle karta hai:
*   - Loading: Save button loading state mein
*   - Success: form ke fields aur address se naya sales customer banata hai
*   - Error: Save button wapas default state mein
*/
public final class GstinResponseHandler extends Lambda implements Function1 {
  public final AddCustomerFragment fragment;

  public GstinResponseHandler(AddCustomerFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object obj) {
    // An argument that is not a ResponseWrapper fails at this cast, before the null check runs.
    ResponseWrapper responseWrapper = (ResponseWrapper)obj;
    NullChecks.checkParameterNotNull(responseWrapper, "gstinResponseWrapper");
    if (responseWrapper instanceof ResponseWrapper.Loading) {
      // The binding is reread from the fragment on every use instead of being cached, and each
      // read is guarded by the uninitialized-property check.
      AddCustomerVendorBinding b = this.fragment.binding;
      if (b == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      LoadingButton loadingButton = b.saveButton;
      NullChecks.checkNotNullMessage(loadingButton, "binding.btnSave");
      loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
    } else if (responseWrapper instanceof ResponseWrapper.Success) {
      // Success leaves the Save button as it is; only the Error branch resets it to DEFAULT.
      AddCustomerFragment addCustomerFragment = this.fragment;
      int i = AddCustomerFragment.SOURCE_FLAG;
      SalesCustomerViewModel customerViewModel = addCustomerFragment.getCustomerViewModel();
      AddCustomerVendorBinding b2 = this.fragment.binding;
      if (b2 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      // The name goes through String.valueOf. Phone, email, description and GSTIN go through
      // EditableUtils.toNonBlankString, so only those four fields get that normalization.
      String name = String.valueOf(b2.nameEditText.getText());
      AddCustomerVendorBinding b3 = this.fragment.binding;
      if (b3 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      String nonBlankString = EditableUtils.toNonBlankString(b3.phoneEditText.getText());
      AddCustomerVendorBinding b4 = this.fragment.binding;
      if (b4 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      String nonBlankString2 = EditableUtils.toNonBlankString(b4.emailEditText.getText());
      AddCustomerVendorBinding b5 = this.fragment.binding;
      if (b5 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      String nonBlankString3 = EditableUtils.toNonBlankString(b5.descriptionEditText.getText());
      AddCustomerVendorBinding b6 = this.fragment.binding;
      if (b6 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      String nonBlankString4 = EditableUtils.toNonBlankString(b6.gstinEditText.getText());
      // The request carries whatever address the fragment holds at this moment, so an address set
      // later is not included.
      Address address = this.fragment.address;
      // The constructor takes its arguments in this order: name, phone, email, description, GSTIN,
      // address.
      customerViewModel.createSalesCustomer(new CustomerVendorRequest(name, nonBlankString, nonBlankString2, nonBlankString3, nonBlankString4, address));
    } else if (responseWrapper instanceof ResponseWrapper.Error) {
      AddCustomerVendorBinding b7 = this.fragment.binding;
      if (b7 == null) {
        NullChecks.throwUninitializedProperty("binding");
      }
      LoadingButton loadingButton2 = b7.saveButton;
      NullChecks.checkNotNullMessage(loadingButton2, "binding.btnSave");
      loadingButton2.setState(LoadingButton.ButtonState.DEFAULT, null);
    }
    return Unit.INSTANCE;
  }
}
