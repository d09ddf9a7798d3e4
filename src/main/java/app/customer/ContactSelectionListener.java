/*
 * Receives the contact chosen on the autocomplete screen: it pops back to the form, logs an
 * analytics event tagged with the form's KEY_SOURCE argument, and copies the picked name and phone
 * into the form fields. It also sets the action bar title when the picker asks.
 */
package app.customer;

import android.content.Context;
import android.os.Bundle;

import com.pelvonor.quatedex.salesCustomer.view.AddSalesCustomerActivity;

import app.analytics4.AnalyticsTracker;
import app.attachment.ui.ContactAutocompleteFragment;
import app.binding.AddCustomerVendorBinding;
import app.util2.NullChecks;
import androidx.appcompat.app.ActionBar;

public final class ContactSelectionListener implements ContactAutocompleteFragment.ContactSelectionListener {
    public final AddSalesCustomerActivity activity;

    public ContactSelectionListener(AddSalesCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setTitle(String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onContactPicked(String name, String phone) {
        // Going back first removes the picker from the back stack before the form is filled.
        activity.onBackPressed();

        AddCustomerFragment fragment = activity.addCustomerFragment;
        // If the activity holds no form fragment, the pick is dropped after going back and nothing
        // is logged.
        if (fragment != null) {
            AnalyticsTracker analytics = AnalyticsTracker.INSTANCE;
            Context context = fragment.requireContext();
            NullChecks.checkNotNullMessage(context, "requireContext()");
            Bundle args = fragment.getArguments();
            // The source is null when the form has no arguments.
            analytics.logEvent(
                    context,
                    "Added New Customer Vendor from Contacts",
                    args == null ? null : args.getString("KEY_SOURCE"),
                    "customer",
                    false, false
            );

            // A null name or phone leaves that field unchanged; setting text fires the form's text
            // watchers on that field.
            if (name != null) {
                AddCustomerVendorBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.nameEditText.setText(name);
            }
            if (phone != null) {
                AddCustomerVendorBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.phoneEditText.setText(phone);
            }
        }
    }
}
