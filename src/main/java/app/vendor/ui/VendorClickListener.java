/*
 * Handles two kinds of click on the add-vendor form, chosen by kind. Kind 0 forwards to the
 * fragment's toolbar listener, which AddVendorContactListener answers by opening the contact
 * picker. Any other kind validates the form and saves it. Saving checks phone, GSTIN and email,
 * marks each bad field, and stops when any check fails. A valid form with a GSTIN starts a GSTIN
 * lookup on the common view model. A valid form without one calls VendorViewModel.addEditVendor
 * directly.
 */
package app.vendor.ui;

import android.view.View;

import com.pelvonor.quatedex.R;

import app.binding.AddCustomerVendorBinding;
import app.error.EditableUtils;
import app.error.Validators;
import app.sales.CustomerVendorRequest;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class VendorClickListener implements View.OnClickListener {
    public final int kind;
    public final AddVendorFragment owner;

    public VendorClickListener(AddVendorFragment addVendorFragment, int i) {
        this.kind = i;
        this.owner = addVendorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind is fixed at construction, so each listener instance always takes the same branch.
        switch (this.kind) {
            case 0:
                AddVendorFragment addVendorFragment = this.owner;
                int i = AddVendorFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter(addVendorFragment, "this$0");
                AddVendorFragment.ToolbarListener toolbarListener = addVendorFragment.toolbarListener;
                // With no toolbar listener attached, the click does nothing.
                if (toolbarListener != null) {
                    toolbarListener.onClose();
                    return;
                }
                return;
            default:
                AddVendorFragment addVendorFragment2 = this.owner;
                int i2 = AddVendorFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter(addVendorFragment2, "this$0");
                AddCustomerVendorBinding addCustomerVendorBinding = addVendorFragment2.binding;
                if (addCustomerVendorBinding != null) {
                    String truncate = String.valueOf(addCustomerVendorBinding.phoneEditText.getText());
                    // valid starts true, and each failed check clears it without returning, so
                    // every bad field shows its error in one pass.
                    boolean valid = true;
                    // A blank phone skips validation, which leaves the field optional.
                    if (!StringsKt.isBlank(truncate)) {
                        // A phone number must be all digits, at most 10 long and pass the validator
                        boolean phoneValid = false;
                        if (!StringsKt.isBlank(truncate)) {
                            phoneValid = true;
                            // For example, "98-76" stops at '-' and fails. "12345678901" is all
                            // digits but 11 long, so it fails. "98765" passes the digit and length
                            // checks, then depends on isValidPhone.
                            for (int index = 0; index < truncate.length(); index++) {
                                if (!Character.isDigit(truncate.charAt(index))) {
                                    phoneValid = false;
                                    break;
                                }
                            }
                            if (phoneValid && (truncate.length() > 10 || !Validators.INSTANCE.isValidPhone(truncate))) {
                                phoneValid = false;
                            }
                        }
                        if (!phoneValid) {
                            addCustomerVendorBinding.phoneLayout.setError(addVendorFragment2.getString(R.string.error_valid_phone_number));
                            valid = false;
                        }
                    }
                    String valueOf = String.valueOf(addCustomerVendorBinding.gstinEditText.getText());
                    // GSTIN and email are optional in the same way: only non-blank text is sent to
                    // the validator.
                    if (!StringsKt.isBlank(valueOf) && !Validators.INSTANCE.isValidGstin(valueOf)) {
                        addCustomerVendorBinding.gstinLayout.setError(addVendorFragment2.getString(R.string.error_valid_gstin));
                        valid = false;
                    }
                    String valueOf2 = String.valueOf(addCustomerVendorBinding.emailEditText.getText());
                    if (!StringsKt.isBlank(valueOf2) && !Validators.INSTANCE.isValidEmail(valueOf2)) {
                        addCustomerVendorBinding.emailLayout.setError(addVendorFragment2.getString(R.string.error_valid_email));
                        valid = false;
                    }
                    if (valid) {
                        // The GSTIN is trimmed before the blank check and the lookup, so
                        // surrounding spaces never reach verifyGstin.
                        String trim = StringsKt.trim(String.valueOf(addCustomerVendorBinding.gstinEditText.getText())).toString();
                        if (!StringsKt.isBlank(trim)) {
                            // On this branch addEditVendor is not called here. GstinResponseObserver
                            // is set as resultCallback before the lookup starts.
                            addVendorFragment2.resultCallback = new GstinResponseObserver(addVendorFragment2);
                            addVendorFragment2.getCommonViewModel().verifyGstin(trim);
                            return;
                        }
                        // The first argument is null. The request takes the raw name text, the
                        // other fields through EditableUtils.toNonBlankString, and the fragment's
                        // current address.
                        addVendorFragment2.getVendorViewModel().addEditVendor(null, new CustomerVendorRequest(String.valueOf(addCustomerVendorBinding.nameEditText.getText()), EditableUtils.toNonBlankString(addCustomerVendorBinding.phoneEditText.getText()), EditableUtils.toNonBlankString(addCustomerVendorBinding.emailEditText.getText()), EditableUtils.toNonBlankString(addCustomerVendorBinding.descriptionEditText.getText()), EditableUtils.toNonBlankString(addCustomerVendorBinding.gstinEditText.getText()), addVendorFragment2.address));
                        return;
                    }
                    return;
                }
                // A save click before the form's binding is set throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
