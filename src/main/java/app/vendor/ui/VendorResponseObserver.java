/*
 * Observer for VendorDetailFragment with two roles, picked by the action code: 0 renders the
 * vendor-details response, and any other value handles the GSTIN lookup result. The details branch
 * toggles the progress bar and the content container, copies the loaded vendor into the host's
 * vendorDetails and fills each row, using the not-added label for missing values. The GSTIN branch
 * closes or flags the sheet held in selectedAddress. On success, it saves the vendor through
 * VendorViewModel by merging the loaded details with the host's gstin field. Every binding access
 * throws UninitializedPropertyAccessException while the host's binding is unset.
 */
package app.vendor.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ErrorCode;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;

import app.binding.CustomerVendorSettingsBinding;
import app.attachment.ui.GstinSheetFragment;
import app.error.ErrorMessages;
import kotlin.jvm.internal.Intrinsics;
import app.sales.Address;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;
import app.sales.GstinResponse;
import app.util.AppUtils;

public final class VendorResponseObserver implements Observer {

    /**
     * 0 selects the vendor-details branch; every other value is treated as the GSTIN branch, and
     * the incoming value is cast to match.
     */
    public final int action;
    public final VendorDetailFragment host;

    public VendorResponseObserver(VendorDetailFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onChanged(Object value) {
        switch (action) {

            case 0:
                // ================= VENDOR DETAILS OBSERVER =================
                VendorDetailFragment fragment = host;
                // The cast is unchecked, so with action 0 this observer must only be attached to
                // LiveData carrying ResponseWrapper of CustomerVendor.
                ResponseWrapper<CustomerVendor> response = (ResponseWrapper<CustomerVendor>) value;

                VendorDetailFragment.Companion companion = VendorDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // While loading, only the progress bar is visible and the rows stay hidden.
                if (response instanceof ResponseWrapper.Loading) {
                    CustomerVendorSettingsBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    AppUtils.showView(binding.progressBar);

                    CustomerVendorSettingsBinding contentBinding = fragment.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    AppUtils.hideView(contentBinding.clDataContainer);

                } else if (response instanceof ResponseWrapper.Success) {
                    CustomerVendorSettingsBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    AppUtils.hideView(binding.progressBar);

                    CustomerVendorSettingsBinding contentBinding = fragment.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    AppUtils.showView(contentBinding.clDataContainer);

                    CustomerVendor data = (CustomerVendor) response.getData();
                    // Stored before the rows are filled; the edit sheets and the GSTIN branch
                    // below read vendorDetails as the current vendor.
                    fragment.vendorDetails = data;

                    CustomerVendorSettingsBinding viewBinding = fragment.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    // The name row is the only one without a fallback: a null name is set as is,
                    // while the other rows show the not-added label.
                    viewBinding.tvValueName.setText(data != null ? data.getName() : null);

                    CustomerVendorSettingsBinding phoneBinding = fragment.binding;
                    if (phoneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    String phone = data != null ? data.getPhone() : null;
                    phoneBinding.tvValuePhone.setText(
                            phone != null ? phone : fragment.getString(R.string.label_not_added)
                    );

                    CustomerVendorSettingsBinding emailBinding = fragment.binding;
                    if (emailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    String email = data != null ? data.getEmail() : null;
                    emailBinding.tvValueEmail.setText(
                            email != null ? email : fragment.getString(R.string.label_not_added)
                    );

                    CustomerVendorSettingsBinding gstinBinding = fragment.binding;
                    if (gstinBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    String gstin = data != null ? data.getGstin() : null;
                    gstinBinding.tvValueGstin.setText(
                            gstin != null ? gstin : fragment.getString(R.string.label_not_added)
                    );

                    CustomerVendorSettingsBinding addressBinding = fragment.binding;
                    if (addressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // Same format as the add form: line1 "12 Main St", no line2, city "Pune",
                    // state "MH" and pin "411001" give "12 Main St , Pune, MH, 411001". A vendor
                    // with no address shows the not-added label.
                    String addressText = null;
                    if (data != null) {
                        Address address = data.getAddress();
                        if (address != null) {
                            String line1 = address.getAddressLine1();
                            String line2 = address.getAddressLine2();
                            if (line2 == null) {
                                line2 = "";
                            }
                            addressText =
                                    line1 + " " + line2 + ", " +
                                            address.getCity() + ", " +
                                            address.getState() + ", " +
                                            address.getPinCode();
                        }
                    }

                    addressBinding.tvValueAddress.setText(
                            addressText != null
                                    ? addressText
                                    : fragment.getString(R.string.label_not_added)
                    );

                    CustomerVendorSettingsBinding descBinding = fragment.binding;
                    if (descBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    String desc = data != null ? data.getDescription() : null;
                    descBinding.tvValueDescription.setText(
                            desc != null ? desc : fragment.getString(R.string.label_not_added)
                    );

                } else if (response instanceof ResponseWrapper.Error) {
                    CustomerVendorSettingsBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    // Only the progress bar is hidden here. The content container keeps the
                    // visibility it had, which after a Loading state means hidden.
                    AppUtils.hideView(binding.progressBar);

                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Throwable throwable = ((ResponseWrapper.Error) response).throwable;

                    // A CONFLICT error code is treated as a duplicate vendor and gets its own
                    // message; every other error uses the generic message from ErrorMessages.
                    if (errorMessages.getErrorCode(throwable) == ErrorCode.CONFLICT) {
                        Toast.makeText(
                                fragment.getContext(),
                                fragment.getString(R.string.error_duplicate_vendor),
                                Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        Context context = fragment.getContext();
                        // requireContext throws IllegalStateException if the fragment is detached,
                        // before the toast is built.
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                        Toast.makeText(
                                context,
                                ErrorMessages.getErrorMessage(
                                        errorMessages,
                                        requireContext,
                                        throwable,
                                        null,
                                        4
                                ),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                break;

            default:
                // ================= GSTIN RESULT OBSERVER =================
                VendorDetailFragment viewModel = host;
                // This cast is also unchecked: with any action other than 0, the observed LiveData
                // must carry ResponseWrapper of GstinResponse.
                ResponseWrapper<GstinResponse> callback =
                        (ResponseWrapper<GstinResponse>) value;

                VendorDetailFragment.Companion detailCompanion =
                        VendorDetailFragment.Companion;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                // Loading needs no UI change in this branch.
                if (callback instanceof ResponseWrapper.Loading) {

                } else if (callback instanceof ResponseWrapper.Success) {

                    boolean isAddressSheetOpen = false;
                    GstinSheetFragment gstinSheetFragment = viewModel.selectedAddress;
                    // The sheet is dismissed only while it is still added, so a sheet that has
                    // already been closed is left alone.
                    if (gstinSheetFragment != null && gstinSheetFragment.isAdded()) {
                        isAddressSheetOpen = true;
                    }

                    if (isAddressSheetOpen) {
                        GstinSheetFragment addressSheetFragment = viewModel.selectedAddress;
                        if (addressSheetFragment != null) {
                            addressSheetFragment.dismiss();
                        }
                    }

                    // The vendor is saved only from this success branch, so the value in the
                    // host's gstin field reaches addEditVendor only after a successful lookup.
                    VendorViewModel vendorViewModel =
                            viewModel.getVendorViewModel();

                    Long vendorId = viewModel.getVendorId();

                    CustomerVendor details = viewModel.vendorDetails;
                    // vendorDetails and its name must already be loaded; if either is null, these
                    // checks throw NullPointerException and nothing is saved.
                    Intrinsics.checkNotNull(details);
                    String name = details.getName();
                    Intrinsics.checkNotNull(name);

                    String phone = viewModel.vendorDetails != null
                            ? viewModel.vendorDetails.getPhone() : null;

                    String email = viewModel.vendorDetails != null
                            ? viewModel.vendorDetails.getEmail() : null;

                    String description = viewModel.vendorDetails != null
                            ? viewModel.vendorDetails.getDescription() : null;

                    // The GSTIN comes from the host's gstin field, not from vendorDetails, so the
                    // new value replaces the stored one while the other fields are sent again
                    // unchanged.
                    String gstin = viewModel.gstin;

                    Address address = viewModel.vendorDetails != null
                            ? viewModel.vendorDetails.getAddress()
                            : null;
                    // The saved address takes priority. The lookup's address is used only when the
                    // vendor has none, and the address stays null if the response has none either.
                    if (address == null) {
                        GstinResponse data = (GstinResponse) callback.getData();
                        address = data != null ? data.getAddress() : null;
                    }

                    CustomerVendorRequest request =
                            new CustomerVendorRequest(
                                    name,
                                    phone,
                                    email,
                                    description,
                                    gstin,
                                    address
                            );

                    // The request carries every field, so fields that are null in vendorDetails
                    // are sent as null.
                    vendorViewModel.addEditVendor(vendorId, request);

                } else if (callback instanceof ResponseWrapper.Error) {

                    boolean isAddressSheetOpen = false;
                    GstinSheetFragment gstinSheetFragment = viewModel.selectedAddress;
                    if (gstinSheetFragment != null && gstinSheetFragment.isAdded()) {
                        isAddressSheetOpen = true;
                    }

                    // While the sheet is still open, the error is shown inside it; otherwise a
                    // toast shows the error message from ErrorMessages.
                    if (isAddressSheetOpen) {
                        GstinSheetFragment addressSheetFragment = viewModel.selectedAddress;
                        if (addressSheetFragment != null) {
                            addressSheetFragment.showInvalidGstin();
                        }
                    } else {
                        Context context = viewModel.getContext();
                        ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                        Context requireContext = viewModel.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                        Toast.makeText(
                                context,
                                ErrorMessages.getErrorMessage(
                                        errorMessages,
                                        requireContext,
                                        ((ResponseWrapper.Error) callback).throwable,
                                        null,
                                        4
                                ),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                break;
        }
    }
}
