/*
 * Handles two clicks on the add-customer form, chosen by the action code given at construction: 0
 * opens the contact picker through the fragment's listener, and any other value validates and
 * saves. Saving reads phone, GSTIN and email from the fragment's binding, puts an error on the
 * layout of each non-blank field that fails, and keeps checking the rest, so all errors show at
 * once. If every check passes, a non-blank GSTIN is sent for verification with a
 * GstinResponseHandler stored on the fragment; otherwise a create request is built from the form
 * fields and the fragment's address.
 */
package app.customer;

import android.view.View;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import app.binding.AddCustomerVendorBinding;
import app.sales.Address;
import app.sales.CustomerVendorRequest;
import app.util2.NullChecks;
import app.error.EditableUtils;
import app.error.Validators;
import kotlin.text.StringsKt;

public final class AddCustomerClickListener implements View.OnClickListener {
    /**
     * AddCustomerFragment passes 0 for the add-from-contact button and 1 for the save button; any
     * non-zero value takes the save path.
     */
    public final int action;
    public final AddCustomerFragment fragment;

    public AddCustomerClickListener(AddCustomerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            AddCustomerFragment fragment = this.fragment;
            NullChecks.checkParameterNotNull(fragment, "this$0");
            AddCustomerFragment.AddCustomerListener listener = fragment.listener;
            // Without a listener the click does nothing.
            if (listener != null) {
                listener.showContactPicker();
            }
            return;
        }

        AddCustomerFragment fragment = this.fragment;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        AddCustomerVendorBinding binding = fragment.binding;
        // The binding is set in onCreateView; reaching here without it throws instead of
        // returning.
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }

        String phone = String.valueOf(binding.phoneEditText.getText());
        // Blank fields are optional and skip validation; isValid only ever turns false, so one bad
        // field blocks saving.
        boolean isValid = true;
        if (!StringsKt.isBlank(phone)) {
            // A phone number must be all digits, at most 10 long, and pass the validator
            boolean phoneOk = false;
            if (!StringsKt.isBlank(phone)) {
                boolean allDigits = true;
                for (int index = 0; index < phone.length(); index++) {
                    if (!Character.isDigit(phone.charAt(index))) {
                        allDigits = false;
                        break;
                    }
                }
                // Checks short-circuit: "98765 43210" fails because the space is not a digit, and
                // an 11-digit string fails on length before the validator runs.
                phoneOk = allDigits && phone.length() <= 10 && Validators.isValidPhone(phone);
            }
            if (!phoneOk) {
                AddCustomerVendorBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // No return follows the error, so GSTIN and email are still checked on the same
                // click.
                binding2.phoneLayout.setError(fragment.getString(R.string.error_valid_phone_number));
                isValid = false;
            }
        }

        AddCustomerVendorBinding binding3 = fragment.binding;
        if (binding3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        String gstin = String.valueOf(binding3.gstinEditText.getText());
        // A blank GSTIN is allowed; a non-blank one must pass the GSTIN validator.
        if (!StringsKt.isBlank(gstin) && !Validators.isValidGstin(gstin)) {
            AddCustomerVendorBinding binding4 = fragment.binding;
            if (binding4 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            binding4.gstinLayout.setError(fragment.getString(R.string.error_valid_gstin));
            isValid = false;
        }

        AddCustomerVendorBinding binding5 = fragment.binding;
        if (binding5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        String email = String.valueOf(binding5.emailEditText.getText());
        if (!StringsKt.isBlank(email) && !Validators.isValidEmail(email)) {
            AddCustomerVendorBinding binding6 = fragment.binding;
            if (binding6 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            binding6.emailLayout.setError(fragment.getString(R.string.error_valid_email));
            isValid = false;
        }

        if (isValid) {
            AddCustomerVendorBinding binding7 = fragment.binding;
            if (binding7 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            // The GSTIN is trimmed before the blank test, so a value of only spaces takes the
            // direct-save branch rather than verification.
            String gstinTrimmed = StringsKt.trim(String.valueOf(binding7.gstinEditText.getText())).toString();
            if (!StringsKt.isBlank(gstinTrimmed)) {
                // Set before verifyGstin is called, replacing any handler left from an earlier
                // click.
                fragment.resultCallback = new GstinResponseHandler(fragment);
                fragment.getCommonViewModel().verifyGstin(gstinTrimmed);
            } else {
                SalesCustomerViewModel vm = fragment.getCustomerViewModel();
                AddCustomerVendorBinding binding8 = fragment.binding;
                if (binding8 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // The name is taken as typed, while the optional fields below go through
                // toNonBlankString.
                String name = String.valueOf(binding8.nameEditText.getText());
                AddCustomerVendorBinding binding9 = fragment.binding;
                if (binding9 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                String phoneSave = EditableUtils.toNonBlankString(binding9.phoneEditText.getText());
                AddCustomerVendorBinding binding10 = fragment.binding;
                if (binding10 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                String emailSave = EditableUtils.toNonBlankString(binding10.emailEditText.getText());
                AddCustomerVendorBinding binding11 = fragment.binding;
                if (binding11 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                String desc = EditableUtils.toNonBlankString(binding11.descriptionEditText.getText());
                AddCustomerVendorBinding binding12 = fragment.binding;
                if (binding12 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                String gstinSave = EditableUtils.toNonBlankString(binding12.gstinEditText.getText());
                // Set by showAddress and null until then.
                Address addr = fragment.address;
                vm.createSalesCustomer(
                        new CustomerVendorRequest(name, phoneSave, emailSave, desc, gstinSave, addr)
                );
            }
        }
    }
}
