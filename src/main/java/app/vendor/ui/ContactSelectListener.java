/*
 * Receives the contact picker's results for the add-vendor screen. A title goes to the action bar.
 * A picked contact closes the picker and fills the vendor form's name and phone fields.
 */
package app.vendor.ui;

import com.pelvonor.quatedex.vendor.ui.AddVendorActivity;

import app.attachment.ui.ContactAutocompleteFragment;
import app.binding.AddCustomerVendorBinding;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

public final class ContactSelectListener implements ContactAutocompleteFragment.ContactSelectionListener {
    public final AddVendorActivity activity;

    public ContactSelectListener(AddVendorActivity addVendorActivity) {
        this.activity = addVendorActivity;
    }

    @Override // app.attachment.ui.ContactAutocompleteFragment.ContactSelectionListener
    public void setTitle(String str) {
        ActionBar supportActionBar = this.activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(str);
        }
    }

    @Override // app.attachment.ui.ContactAutocompleteFragment.ContactSelectionListener
    public void onContactPicked(String str, String str2) {
        // Back is pressed first to pop the picker that AddVendorContactListener put on the back
        // stack, so the form is showing before its fields are written.
        this.activity.onBackPressed();
        AddVendorFragment addVendorFragment = this.activity.addVendorFragment;
        // With no AddVendorFragment on the activity, the pick is dropped. A null name or phone
        // leaves that field as it was, so a pick of ("abc", null) sets only the name.
        if (addVendorFragment != null) {
            if (str != null) {
                AddCustomerVendorBinding addCustomerVendorBinding = addVendorFragment.binding;
                // A form whose binding is not yet set throws UninitializedPropertyAccessException
                // instead of being filled.
                if (addCustomerVendorBinding != null) {
                    addCustomerVendorBinding.nameEditText.setText(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            if (str2 != null) {
                AddCustomerVendorBinding addCustomerVendorBinding2 = addVendorFragment.binding;
                if (addCustomerVendorBinding2 != null) {
                    addCustomerVendorBinding2.phoneEditText.setText(str2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
