/*
 * Routes results for the sale entry fragment by the mode fixed at construction. As an activity
 * result callback it applies a picked customer in mode 2 or a picked item list in any other mode.
 * As a LiveData observer it applies a loaded invoice number in mode 0, or the entry's loading
 * state in any other mode. Each branch writes into the view model's entry form or the fragment's
 * views, then calls a bind method so the screen redraws from the form.
 */
package app.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;

import java.util.ArrayList;

import app.binding.LoadingScrollBinding;
import app.error.ErrorMessages;
import app.invoice.model.InvoiceNumberResponse;
import app.sales.CustomerVendor;
import app.sales.EntryRequestItem;
import app.sales.SaleEntryRequest;
import app.sales.SaleExpenseItem;
import app.util.AppUtils;
import app.util2.NullChecks;
import kotlin.collections.CollectionsKt;

/**
 * Mode 2 matters only to onActivityResult, and mode 0 only to onChanged. Any other value takes the
 * default branch of whichever callback runs.
 */
public final class ZalraTroObserver implements Observer, ActivityResultCallback {
    public final int mode;
    public final ZalraTroFragment fragment;

    public ZalraTroObserver(ZalraTroFragment zalraTroFragment, int mode) {
        this.mode = mode;
        this.fragment = zalraTroFragment;
    }

    @Override
    public void onActivityResult(Object object) {
        ArrayList<EntryRequestItem> items = null;
        String customerName = null;
        switch (mode) {
            case 2: {
                // Customer picked
                ZalraTroFragment zalraTroFragment = this.fragment;
                // The result is cast to ActivityResult, so this callback expects to be registered
                // with an activity result launcher.
                ActivityResult result = (ActivityResult) object;
                int index = ZalraTroFragment.INIT_INDEX;
                NullChecks.checkParameterNotNull(zalraTroFragment, "this$0");
                // -1 is Activity.RESULT_OK, so a cancelled pick leaves the form untouched.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    CustomerVendor customer;
                    // A missing intent or extra gives a null customer, which clears the customer
                    // id.
                    if (data == null) {
                        customer = null;
                    } else {
                        customer = (CustomerVendor) data.getParcelableExtra("KEY_SALES_CUSTOMER");
                    }
                    zalraTroFragment.getSalesViewModel().getEntryForm().setCustomerId(customer == null ? null : customer.getId());
                    SaleEntryRequest entryForm = zalraTroFragment.getSalesViewModel().getEntryForm();
                    if (customer != null) {
                        customerName = customer.getName();
                    }
                    // The retail customer label fills in when there is no customer or the customer
                    // has no name. The form therefore always carries a display name.
                    entryForm.customerName = customerName == null
                            ? zalraTroFragment.getString(R.string.label_retail_customer) : customerName;
                    zalraTroFragment.bindCustomer();
                }
                return;
            }
            default: {
                // Items picked
                ZalraTroFragment zalraTroFragment = this.fragment;
                ActivityResult result = (ActivityResult) object;
                int index = ZalraTroFragment.INIT_INDEX;
                NullChecks.checkParameterNotNull(zalraTroFragment, "this$0");
                // Only RESULT_OK replaces the items; a cancel keeps the current list.
                if (result.getResultCode() == -1) {
                    ZalraTroViewModel zalraTroViewModel = zalraTroFragment.getSalesViewModel();
                    Intent data = result.getData();
                    Iterable selectedItems;
                    Bundle extras;
                    // Both the intent and its extras may be null, and either gives a null
                    // selection.
                    if (data != null && (extras = data.getExtras()) != null) {
                        selectedItems = extras.getParcelableArrayList("KEY_SELECTED_ITEMS");
                    } else {
                        selectedItems = null;
                    }
                    SaleEntryRequest entryForm = zalraTroViewModel.getEntryForm();
                    if (selectedItems != null) {
                        // collectionSizeOrDefault sizes the list to the selection when it is a
                        // Collection, and to 10 otherwise.
                        items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                        for (SaleExpenseItem item : (Iterable<SaleExpenseItem>) selectedItems) {
                            // Each picked item becomes a new entry row with its id, unit price,
                            // quantity, tax percentage and name. The primitive id and tax are
                            // boxed for the row.
                            items.add(new EntryRequestItem(null, Long.valueOf(item.getItemId()), item.getUnitPrice(),
                                    item.quantity, Double.valueOf(item.getTaxPercentage()), null, null,
                                    item.getName(), 0, 353));
                        }
                    }
                    // When the result carries no list, items stays null and the form's items are
                    // set to null, replacing whatever was there.
                    entryForm.setItems(items);
                    zalraTroFragment.bindItems();
                }
                return;
            }
        }
    }

    @Override
    public void onChanged(Object object) {
        String invoiceNumber = null;
        switch (mode) {
            case 0: {
                // Invoice number loaded
                ZalraTroFragment zalraTroFragment = this.fragment;
                ResponseWrapper wrapper = (ResponseWrapper) object;
                int index = ZalraTroFragment.INIT_INDEX;
                NullChecks.checkParameterNotNull(zalraTroFragment, "this$0");
                // Loading is ignored here; only a finished load changes the form or shows a
                // message.
                if (!(wrapper instanceof ResponseWrapper.Loading)) {
                    if (wrapper instanceof ResponseWrapper.Success) {
                        SaleEntryRequest entryForm = zalraTroFragment.getSalesViewModel().getEntryForm();
                        InvoiceNumberResponse data = (InvoiceNumberResponse) wrapper.getData();
                        // A success without data sets the invoice number to null.
                        entryForm.setInvoiceNumber(data != null ? data.getPakkaInvoiceNumber() : invoiceNumber);
                        zalraTroFragment.bindInvoiceInfo();
                    } else if (wrapper instanceof ResponseWrapper.Error) {
                        // The toast uses getContext, but the message needs requireContext, which
                        // throws IllegalStateException when the fragment is detached. Duration 0
                        // is Toast.LENGTH_SHORT.
                        Context context = zalraTroFragment.getContext();
                        ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                        Context requiredContext = zalraTroFragment.requireContext();
                        NullChecks.checkNotNullMessage(requiredContext, "requireContext()");
                        Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requiredContext,
                                ((ResponseWrapper.Error) wrapper).error, null, 4), 0).show();
                    }
                }
                return;
            }
            default: {
                // Entry loading state
                ZalraTroFragment zalraTroFragment = this.fragment;
                ResponseWrapper wrapper = (ResponseWrapper) object;
                int index = ZalraTroFragment.INIT_INDEX;
                NullChecks.checkParameterNotNull(zalraTroFragment, "this$0");
                // Loading shows the spinner and hides both the form's scroll view and the button
                // bar, so no action can be taken mid-load.
                if (wrapper instanceof ResponseWrapper.Loading) {
                    // Each access rechecks binding; a null binding goes to
                    // throwUninitializedProperty.
                    LoadingScrollBinding binding = zalraTroFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    AppUtils.showView(binding.progressBar);
                    LoadingScrollBinding binding1 = zalraTroFragment.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    AppUtils.hideView(binding1.scrollView);
                    LoadingScrollBinding binding2 = zalraTroFragment.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    AppUtils.hideView(binding2.btnContainer.getRoot());
                } else if (wrapper instanceof ResponseWrapper.Success) {
                    LoadingScrollBinding binding = zalraTroFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    AppUtils.hideView(binding.progressBar);
                    LoadingScrollBinding binding1 = zalraTroFragment.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    AppUtils.showView(binding1.scrollView);
                    LoadingScrollBinding binding2 = zalraTroFragment.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    AppUtils.showView(binding2.btnContainer.getRoot());
                    zalraTroFragment.bindActions();
                } else if (wrapper instanceof ResponseWrapper.Error) {
                    Context context = zalraTroFragment.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requiredContext = zalraTroFragment.requireContext();
                    NullChecks.checkNotNullMessage(requiredContext, "requireContext()");
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requiredContext,
                            ((ResponseWrapper.Error) wrapper).error, null, 4), 0).show();
                    Activity activity = zalraTroFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
        }
    }
}
