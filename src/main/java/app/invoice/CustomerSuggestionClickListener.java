/*
 * Reacts to a pick in the customer suggestion dropdown of WelnoTiaEntryFragment. An item carrying
 * customerName opens the add-customer screen through the fragment's invoiceLauncher, prefilled
 * with whatever name was typed. An item carrying a customer writes its id and name into the view
 * model's entry form, rebinds the customer section, and closes the dropdown, focus and keyboard.
 * An item with neither field set is ignored. Each step rereads fragment.binding and throws if it
 * is null, so selection must only happen while the fragment's view exists.
 */
package app.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;

import com.pelvonor.quatedex.salesCustomer.view.AddSalesCustomerActivity;

import app.binding.ListScreenBinding2;
import retail.sales.model.CustomerAutocompleteItem;
import app.sales.CustomerVendor;
import app.suggest.CustomerSuggestionAdapter;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class CustomerSuggestionClickListener implements CustomerSuggestionAdapter.CustomerSelectListener {
    public final WelnoTiaEntryFragment fragment;

    public CustomerSuggestionClickListener(WelnoTiaEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // app.suggest.CustomerSuggestionAdapter.CustomerSelectListener
    public void onSelect(CustomerAutocompleteItem sug) {
        String customerName = sug.customerName;
        InputMethodManager inputMethodManager = null;
        // customerName is tested before customer, so an item with both set takes the add-customer
        // path.
        if(customerName != null) {
            ActivityResultLauncher<Intent> activityResultLauncher = fragment.invoiceLauncher;
            Context context = fragment.requireContext();
            NullChecks.checkNotNullMessage(context, "requireContext()");
            ListScreenBinding2 binding = fragment.binding;
            if(binding != null) {
                // Prefill the new customer with the typed text, if any
                CustomerVendor existingCustomer = StringsKt.isBlank(binding.sectionFour.autoCompleteText.getText().toString()) ? null :
                        new CustomerVendor(null, binding.sectionFour.autoCompleteText.getText().toString(), null, null, null, null, null, false, 253);
                // The "sales_entry" source is passed with the intent, and the new customer comes
                // back through invoiceLauncher's result callback, not here. Whitespace-only text
                // such as "  " gives a null prefill, while "abc" gives a CustomerVendor named
                // "abc".
                activityResultLauncher.launch(AddSalesCustomerActivity.createIntent(context, existingCustomer, "sales_entry"), null);
                ListScreenBinding2 dropDownBinding = fragment.binding;
                if(dropDownBinding != null) {
                    // The dropdown is closed after launching so it is not left open behind the new
                    // screen.
                    dropDownBinding.sectionFour.autoCompleteText.dismissDropDown();
                    return;
                }

                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }

            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }

        if(sug.customer != null) {
            // The form is updated before bindCustomer(false) runs, so anything the binding reads
            // from the form already holds the chosen customer.
            fragment.getWelnoTiaViewModel().entryForm.setCustomerId(sug.customer.getId());
            fragment.getWelnoTiaViewModel().entryForm.setCustomerName(sug.customer.getName());
            fragment.bindCustomer(false);
            ListScreenBinding2 dropDownBinding = fragment.binding;
            if(dropDownBinding != null) {
                dropDownBinding.sectionFour.autoCompleteText.dismissDropDown();
                ListScreenBinding2 focusBinding = fragment.binding;
                if(focusBinding != null) {
                    focusBinding.sectionFour.autoCompleteText.clearFocus();
                    Context context = fragment.requireContext();
                    NullChecks.checkNotNullMessage(context, "requireContext()");
                    ListScreenBinding2 customerBinding = fragment.binding;
                    if(customerBinding != null) {
                        View customerView = customerBinding.sectionFour.autoCompleteText;
                        NullChecks.checkNotNullMessage(customerView, "binding.sectionFour.autoCompleteText");
                        // "input_method" is the input method service name. The instanceof test
                        // skips hiding the keyboard, instead of crashing, when the service is
                        // missing or of another type.
                        Object systemService = context.getSystemService("input_method");
                        if(systemService instanceof InputMethodManager) {
                            inputMethodManager = (InputMethodManager)systemService;
                        }

                        if(inputMethodManager != null) {
                            // The token comes from the customer field's window, and flag 0
                            // requests no special hiding behaviour.
                            inputMethodManager.hideSoftInputFromWindow(customerView.getWindowToken(), 0);
                        }

                        return;
                    }

                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }

                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }

            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
    }
}
