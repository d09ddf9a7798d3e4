/*
 * Serves two LiveData streams of the detail fragment, chosen by index. Mode 0 handles the customer
 * result: it switches between the progress bar and the data container and copies the customer into
 * the fragment and its text views. Mode 1 handles GSTIN verification and finishes the edit started
 * by GstinCallback: on success it closes the open sheet and sends an update that combines the
 * entered GSTIN with the loaded customer. Errors become toasts, or an invalid-GSTIN mark while the
 * sheet is still showing.
 */
package app.customer;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ErrorCode;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import app.attachment.ui.GstinSheetFragment;
import app.binding.CustomerVendorSettingsBinding;
import app.error.ErrorMessages;
import app.sales.Address;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;
import app.sales.GstinResponse;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData observer form 0 — customer load result → fills the customer's fields
 * LiveData observer other forms — GSTIN verification result → saves the customer with the new GSTIN on success, flags it invalid on error
 */
public final class ResponseObserver implements Observer {
    /**
     * 0 selects the customer handler; every other value runs the GSTIN handler.
     */
    public final int index;
    public final CustomerDetailFragment detailFragment;

    @Override
    public final void onChanged(Object obj) {
        // Both branches cast obj to ResponseWrapper; a value of any other type would throw
        // ClassCastException.
        switch (this.index) {
            case 0:
                CustomerDetailFragment detailFragment = (CustomerDetailFragment) this.detailFragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                CustomerDetailFragment.Companion companion = CustomerDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                // Loading shows the progress bar and hides the data container; Success reverses
                // both.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    CustomerVendorSettingsBinding customerVendorSettingsBinding12 = detailFragment.binding;
                    if (customerVendorSettingsBinding12 != null) {
                        AppUtils.showView(customerVendorSettingsBinding12.progressBar);
                        CustomerVendorSettingsBinding customerVendorSettingsBinding13 = detailFragment.binding;
                        if (customerVendorSettingsBinding13 != null) {
                            AppUtils.hideView(customerVendorSettingsBinding13.clDataContainer);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    CustomerVendorSettingsBinding customerVendorSettingsBinding14 = detailFragment.binding;
                    if (customerVendorSettingsBinding14 != null) {
                        AppUtils.hideView(customerVendorSettingsBinding14.progressBar);
                        CustomerVendorSettingsBinding customerVendorSettingsBinding15 = detailFragment.binding;
                        if (customerVendorSettingsBinding15 != null) {
                            AppUtils.showView(customerVendorSettingsBinding15.clDataContainer);
                            // The success data replaces the fragment's customer even when it is
                            // null, so later edits copy from the latest result.
                            CustomerVendor customerVendor = (CustomerVendor) responseWrapper.getData();
                            detailFragment.customer = customerVendor;
                            String str = null;
                            CustomerVendorSettingsBinding customerVendorSettingsBinding = detailFragment.binding;
                            if (customerVendorSettingsBinding != null) {
                                // The name is shown as is, with no placeholder; phone, email,
                                // GSTIN, address and description fall back to label_not_added.
                                customerVendorSettingsBinding.tvValueName.setText(customerVendor == null ? null : customerVendor.getName());
                                CustomerVendorSettingsBinding customerVendorSettingsBinding16 = detailFragment.binding;
                                if (customerVendorSettingsBinding16 != null) {
                                    TextView textView2 = customerVendorSettingsBinding16.tvValuePhone;
                                    String phone = customerVendor == null ? null : customerVendor.getPhone();
                                    // Only null triggers the placeholder; an empty phone shows as
                                    // blank text.
                                    textView2.setText(phone == null ? detailFragment.getString(R.string.label_not_added) : phone);
                                    CustomerVendorSettingsBinding customerVendorSettingsBinding17 = detailFragment.binding;
                                    if (customerVendorSettingsBinding17 != null) {
                                        TextView textView3 = customerVendorSettingsBinding17.tvValueEmail;
                                        String email = customerVendor == null ? null : customerVendor.getEmail();
                                        textView3.setText(email == null ? detailFragment.getString(R.string.label_not_added) : email);
                                        CustomerVendorSettingsBinding customerVendorSettingsBinding18 = detailFragment.binding;
                                        if (customerVendorSettingsBinding18 != null) {
                                            TextView textView4 = customerVendorSettingsBinding18.tvValueGstin;
                                            String gstin = customerVendor == null ? null : customerVendor.getGstin();
                                            textView4.setText(gstin == null ? detailFragment.getString(R.string.label_not_added) : gstin);
                                            CustomerVendorSettingsBinding customerVendorSettingsBinding19 = detailFragment.binding;
                                            if (customerVendorSettingsBinding19 != null) {
                                                TextView textView5 = customerVendorSettingsBinding19.tvValueAddress;
                                                String format;
                                                Address address;
                                                // The placeholder is used when either the customer
                                                // or its address is null.
                                                if (customerVendor != null && (address = customerVendor.getAddress()) != null) {
                                                    String addressLine1 = address.getAddressLine1();
                                                    String addressLine2 = address.getAddressLine2();
                                                    // Address text is line1, a space, then line2 (empty
                                                    // when null), followed by city, state and pin code,
                                                    // each after ", ". Example: line1 "Block A", line2
                                                    // null, city "Town", state "Region", pin 100001
                                                    // gives "Block A , Town, Region, 100001", with a
                                                    // space left before the first comma.
                                                    format = addressLine1 + " " + (addressLine2 == null ? "" : addressLine2) + ", " + address.getCity() + ", " + address.getState() + ", " + address.getPinCode();
                                                } else {
                                                    format = null;
                                                }
                                                textView5.setText(format == null ? detailFragment.getString(R.string.label_not_added) : format);
                                                CustomerVendorSettingsBinding customerVendorSettingsBinding20 = detailFragment.binding;
                                                if (customerVendorSettingsBinding20 != null) {
                                                    TextView textView6 = customerVendorSettingsBinding20.tvValueDescription;
                                                    if (customerVendor != null) {
                                                        str = customerVendor.getDescription();
                                                    }
                                                    // A null description, or no customer at all, shows
                                                    // the placeholder.
                                                    if (str == null) {
                                                        str = detailFragment.getString(R.string.label_not_added);
                                                    }
                                                    textView6.setText(str);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    // On error only the progress bar is hidden; the data container keeps whatever
                    // visibility it had.
                    CustomerVendorSettingsBinding customerVendorSettingsBinding21 = detailFragment.binding;
                    if (customerVendorSettingsBinding21 != null) {
                        AppUtils.hideView(customerVendorSettingsBinding21.progressBar);
                        // An error that maps to CONFLICT gets the fixed duplicate-customer
                        // message; every other error is turned into text by
                        // ErrorMessages.getErrorMessage.
                        if (ErrorMessages.INSTANCE.getErrorCode(((ResponseWrapper.Error) responseWrapper).throwable) == ErrorCode.CONFLICT) {
                            // Duration 0 is Toast.LENGTH_SHORT, used for every toast in this
                            // class.
                            Toast.makeText(detailFragment.getContext(), detailFragment.getString(R.string.error_duplicate_customer), 0).show();
                            return;
                        }
                        Context context = detailFragment.getContext();
                        ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                        Context requireContext = detailFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Wrapper types other than Loading, Success and Error are ignored.
                    return;
                }
            default:
                CustomerDetailFragment detailFragment2 = (CustomerDetailFragment) this.detailFragment;
                ResponseWrapper responseWrapper2 = (ResponseWrapper) obj;
                CustomerDetailFragment.Companion companion2 = CustomerDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(detailFragment2, "this$0");
                // z starts false and is set only when the sheet is still added on success; z2
                // starts true and is cleared on error when the sheet is null or no longer added.
                boolean z = false;
                boolean z2 = true;
                // Loading is ignored in this mode, so the screen does not change while
                // verification runs.
                if (!(responseWrapper2 instanceof ResponseWrapper.Loading)) {
                    if (responseWrapper2 instanceof ResponseWrapper.Success) {
                        GstinSheetFragment gstinSheetFragment = detailFragment2.gstinSheet;
                        // isAdded is false once the sheet is dismissed or after it has been
                        // removed, so only a sheet still attached is dismissed.
                        if (gstinSheetFragment != null && gstinSheetFragment.isAdded()) {
                            z = true;
                        }
                        if (z) {
                            BottomSheetDialogFragment bottomSheetDialogFragment = detailFragment2.gstinSheet;
                            if (bottomSheetDialogFragment != null) {
                                bottomSheetDialogFragment.dismiss();
                            }
                        }
                        // Verification success does not depend on the sheet: the update is sent
                        // even when the sheet was already closed. It needs a loaded customer with
                        // a name, otherwise checkNotNull throws after the sheet has been
                        // dismissed.
                        SalesCustomerViewModel viewModel2 = detailFragment2.getViewModel();
                        long customerId3 = detailFragment2.getCustomerId3();
                        CustomerVendor customerVendor2 = detailFragment2.customer;
                        Intrinsics.checkNotNull(customerVendor2);
                        String name = customerVendor2.getName();
                        Intrinsics.checkNotNull(name);
                        CustomerVendor customerVendor3 = detailFragment2.customer;
                        String phone2 = customerVendor3 == null ? null : customerVendor3.getPhone();
                        CustomerVendor customerVendor4 = detailFragment2.customer;
                        String email2 = customerVendor4 == null ? null : customerVendor4.getEmail();
                        CustomerVendor customerVendor5 = detailFragment2.customer;
                        String description = customerVendor5 == null ? null : customerVendor5.getDescription();
                        // The GSTIN slot takes the value stored by GstinCallback, not any value
                        // from the verification response.
                        String str3 = detailFragment2.gstin;
                        CustomerVendor customerVendor6 = detailFragment2.customer;
                        Address address = customerVendor6 == null ? null : customerVendor6.getAddress();
                        // The customer's own address wins; only when it has none does the address
                        // from the verification response fill the slot, and that may also be null.
                        // Example: customer address null and response address present, so the
                        // response address is sent.
                        if (address == null) {
                            GstinResponse gstinResponse = (GstinResponse) responseWrapper2.getData();
                            address = gstinResponse != null ? gstinResponse.getAddress() : null;
                        }
                        viewModel2.updateSalesCustomer(customerId3, new CustomerVendorRequest(name, phone2, email2, description, str3, address));
                        return;
                    } else if (responseWrapper2 instanceof ResponseWrapper.Error) {
                        GstinSheetFragment gstinSheetFragment2 = detailFragment2.gstinSheet;
                        // The sheet is flagged only while it is still attached; otherwise the
                        // error becomes a toast, like mode 0 but without the conflict special
                        // case.
                        if (gstinSheetFragment2 == null || !gstinSheetFragment2.isAdded()) {
                            z2 = false;
                        }
                        if (z2) {
                            GstinSheetFragment gstinSheetFragment3 = detailFragment2.gstinSheet;
                            if (gstinSheetFragment3 != null) {
                                // showInvalidGstin leaves the sheet open, so the user can correct
                                // the GSTIN and trigger another verification through
                                // GstinCallback.
                                gstinSheetFragment3.showInvalidGstin();
                                return;
                            }
                            return;
                        }
                        Context context2 = detailFragment2.getContext();
                        ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
                        Context requireContext2 = detailFragment2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        Toast.makeText(context2, ErrorMessages.getErrorMessage(errorMessages2, requireContext2, ((ResponseWrapper.Error) responseWrapper2).throwable, null, 4), 0).show();
                        return;
                    } else {
                        return;
                    }
                }
                // Loading results in this mode end here without any change.
                return;
        }
    }

    /**
     * Stores the fragment and the mode; both are final, so an instance serves one stream for its
     * whole life.
     */
    public ResponseObserver(CustomerDetailFragment fragment, int i) {
        this.index = i;
        this.detailFragment = fragment;
    }
}
