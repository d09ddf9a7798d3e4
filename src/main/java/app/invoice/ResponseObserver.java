/*
 * Turns ResponseWrapper emissions (Loading, Success, Error) into UI changes on
 * WelnoTiaEntryFragment. Type 0 drives the initial screen load, 1 the sale item list, 2 the save
 * action, and any other value the customer list behind the suggestion adapter. Errors appear as
 * toasts, or on the save buttons for type 2. Every binding access rereads fragment.binding and
 * throws if it is null, so these observers must only fire while the view exists. Wrapper states
 * outside the three known subclasses are ignored, as is Loading for type 1 and the default branch.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.analytics4.AnalyticsTracker;
import app.binding.ListScreenBinding2;
import app.customer.model.AllSalesCustomers;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;
import retail.sales.model.CustomerAutocompleteItem;
import app.sales.CustomerVendor;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;
import app.suggest.CustomerSuggestionAdapter;
import app.util.AppUtils;
import app.util2.NullChecks;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shared observer for several LiveData streams of WelnoTiaEntryFragment. type picks the branch,
 * and each branch casts getData() to its own model: 1 expects SaleExpenseItemResponse, 2
 * EntrySale, any other value AllSalesCustomers, and 0 reads no payload. A stream must be observed
 * with the type that matches what it emits.
 */
public final class ResponseObserver implements Observer {
    /**
     * Fixed at construction; it must match the stream being observed, because the branch casts
     * that stream's payload.
     */
    public final int type;
    public final WelnoTiaEntryFragment fragment;

    public ResponseObserver(WelnoTiaEntryFragment welnoTiaEntryFragment, int type) {
        this.type = type;
        this.fragment = welnoTiaEntryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        // Starts true and becomes false only when the loaded form already has an id, meaning an
        // existing entry is being edited.
        boolean isNewEntry = true;
        String str = null;
        WelnoTiaEntryFragment welnoTiaEntryFragment = this.fragment;
        // Any emission that is not a ResponseWrapper fails this cast. A null emission passes it
        // but matches no branch below.
        ResponseWrapper responseWrapper = (ResponseWrapper) obj;
        int defaultFlag = WelnoTiaEntryFragment.DEFAULT_FLAG;
        NullChecks.checkParameterNotNull(welnoTiaEntryFragment, "this$0");
        ArrayList arrayList = null;
        List<SaleExpenseItem> items = null;
        switch (type) {
            case 0:
                // While loading, the progress indicator is shown, and both the form (scrollView)
                // and the header with its buttons are hidden, so nothing can be pressed on a
                // half-filled screen.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    ListScreenBinding2 progressBinding = welnoTiaEntryFragment.binding;
                    if (progressBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.showView(progressBinding.progress);
                    ListScreenBinding2 scrollBinding = welnoTiaEntryFragment.binding;
                    if (scrollBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(scrollBinding.scrollView);
                    ListScreenBinding2 buttonsBinding = welnoTiaEntryFragment.binding;
                    if (buttonsBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(buttonsBinding.header.rootView);
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    ListScreenBinding2 progressBinding = welnoTiaEntryFragment.binding;
                    if (progressBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(progressBinding.progress);
                    ListScreenBinding2 scrollBinding = welnoTiaEntryFragment.binding;
                    if (scrollBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.showView(scrollBinding.scrollView);
                    ListScreenBinding2 buttonsBinding = welnoTiaEntryFragment.binding;
                    if (buttonsBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.showView(buttonsBinding.header.rootView);
                    if (welnoTiaEntryFragment.getWelnoTiaViewModel().entryForm.getId() != null) {
                        isNewEntry = false;
                    }
                    if (!isNewEntry) {
                        welnoTiaEntryFragment.setupViews();
                        return;
                    }
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    Context context = welnoTiaEntryFragment.getContext();
                    ResponseWrapper.Error error = (ResponseWrapper.Error) responseWrapper;
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext = welnoTiaEntryFragment.requireContext();
                    NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                    // Duration 0 is Toast.LENGTH_SHORT. Note that the toast uses getContext(),
                    // while the message lookup uses requireContext(), which throws when there is
                    // no context.
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, error.error, null, 4), 0).show();
                    Activity activity = welnoTiaEntryFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                // The sale item list has no loading state to show, so Loading is dropped.
                if (!(responseWrapper instanceof ResponseWrapper.Loading)) {
                    if (responseWrapper instanceof ResponseWrapper.Success) {
                        // The previous list is emptied (unless the payload is that same list)
                        // before the field is replaced, so a null payload leaves no items.
                        ArrayList<SaleExpenseItem> saleItems = welnoTiaEntryFragment.saleItems;
                        SaleExpenseItemResponse saleExpenseItemResponse = (SaleExpenseItemResponse) responseWrapper.getData();
                        if (saleExpenseItemResponse != null) {
                            items = saleExpenseItemResponse.getItems();
                        }
                        if (saleItems != null && saleItems != items) {
                            saleItems.clear();
                        }
                        // Only an ArrayList is kept. A payload whose items are another List type,
                        // or are absent, leaves saleItems null after the old list was cleared.
                        if (items instanceof ArrayList) {
                            arrayList = (ArrayList) items;
                        }
                        welnoTiaEntryFragment.saleItems = arrayList;
                        // Suggestions are rebuilt from the new saleItems, whether or not it is
                        // null.
                        welnoTiaEntryFragment.refreshSaleItemSuggestions();
                        return;
                    } else if (responseWrapper instanceof ResponseWrapper.Error) {
                        Context context = welnoTiaEntryFragment.getContext();
                        ResponseWrapper.Error error = (ResponseWrapper.Error) responseWrapper;
                        ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                        Context requireContext = welnoTiaEntryFragment.requireContext();
                        NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                        Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, error.error, null, 4), 0).show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                LoadingButton.ButtonState errorState = LoadingButton.ButtonState.ERROR;
                LoadingButton.ButtonState loadingState = LoadingButton.ButtonState.LOADING;
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    // hasPendingChanges decides which header button reflects the save:
                    // btnSecondaryAction when true, btnSaveItem when false. The Error branch below
                    // makes the same choice, so the button that shows loading is the one that
                    // later shows the error.
                    if (welnoTiaEntryFragment.hasPendingChanges) {
                        ListScreenBinding2 secondaryBinding = welnoTiaEntryFragment.binding;
                        if (secondaryBinding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        LoadingButton loadingButton = secondaryBinding.header.btnSecondaryAction;
                        NullChecks.checkNotNullMessage(loadingButton, "binding.header.btnSecondaryAction");
                        int defaultFlags = LoadingButton.defaultState;
                        loadingButton.setState(loadingState, null);
                        return;
                    }
                    ListScreenBinding2 saveBinding = welnoTiaEntryFragment.binding;
                    if (saveBinding != null) {
                        LoadingButton saveButton = saveBinding.header.btnSaveItem;
                        NullChecks.checkNotNullMessage(saveButton, "binding.header.btnSaveItem");
                        int defaultFlags = LoadingButton.defaultState;
                        saveButton.setState(loadingState, null);
                        return;
                    }
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    Context requireContext = welnoTiaEntryFragment.requireContext();
                    NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                    AnalyticsTracker.INSTANCE.logEntryEvent(requireContext, "Added New Entry", welnoTiaEntryFragment.getSourceKey(), "sales", EntrySale.SaleEntryType.KACCHA.toString(), null);
                    ListScreenBinding2 secondaryBinding = welnoTiaEntryFragment.binding;
                    if (secondaryBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    LoadingButton secondaryButton = secondaryBinding.header.btnSecondaryAction;
                    NullChecks.checkNotNullMessage(secondaryButton, "binding.header.btnSecondaryAction");
                    int defaultFlags = LoadingButton.defaultState;
                    LoadingButton.ButtonState defaultState = LoadingButton.ButtonState.DEFAULT;
                    secondaryButton.setState(defaultState, null);
                    ListScreenBinding2 saveBinding = welnoTiaEntryFragment.binding;
                    if (saveBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    LoadingButton saveButton = saveBinding.header.btnSaveItem;
                    NullChecks.checkNotNullMessage(saveButton, "binding.header.btnSaveItem");
                    saveButton.setState(defaultState, null);
                    // isEditFlow only picks the wording of the toast: updated versus created.
                    if (welnoTiaEntryFragment.isEditFlow) {
                        str = welnoTiaEntryFragment.getString(R.string.msg_sale_entry_updated);
                    } else {
                        str = welnoTiaEntryFragment.getString(R.string.msg_sale_entry_created);
                    }
                    NullChecks.checkNotNullMessage(str, "if (isEditFlow) {\n      …reated)\n                }");
                    Context moduleContext = welnoTiaEntryFragment.requireContext();
                    NullChecks.checkNotNullMessage(moduleContext, "requireContext()");
                    Module module = Module.SALES;
                    EntrySale entrySale = (EntrySale) responseWrapper.getData();
                    // The sales module date is updated from the saved entry's parsed date, or with
                    // null when the payload is missing.
                    UserSessionPrefs.updateModuleDate(moduleContext, module, entrySale != null ? entrySale.getParsedDate() : null);
                    Toast.makeText(welnoTiaEntryFragment.getContext(), str, 0).show();
                    // Without pending changes the save is final: the result is set to -1
                    // (Activity.RESULT_OK) before finish(), so the caller sees success.
                    if (!welnoTiaEntryFragment.hasPendingChanges) {
                        Activity activity = welnoTiaEntryFragment.getActivity();
                        if (activity != null) {
                            activity.setResult(-1);
                        }
                        Activity finishingActivity = welnoTiaEntryFragment.getActivity();
                        if (finishingActivity != null) {
                            finishingActivity.finish();
                            return;
                        }
                        return;
                    }
                    // Stay on the screen and load the invoice of the saved entry
                    EntrySale savedEntry = (EntrySale) responseWrapper.getData();
                    if (savedEntry != null) {
                        Number saleId = savedEntry.getSaleId();
                        if (saleId != null) {
                            long longValue = saleId.longValue();
                            welnoTiaEntryFragment.saleEntryId = longValue;
                            welnoTiaEntryFragment.getInvoiceViewModel().generateSalesInvoiceUrl(longValue);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    if (welnoTiaEntryFragment.hasPendingChanges) {
                        ListScreenBinding2 secondaryBinding = welnoTiaEntryFragment.binding;
                        if (secondaryBinding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        LoadingButton secondaryButton = secondaryBinding.header.btnSecondaryAction;
                        ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                        Context requireContext = welnoTiaEntryFragment.requireContext();
                        NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                        secondaryButton.setState(errorState, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).error, null, 4));
                        return;
                    }
                    ListScreenBinding2 saveBinding = welnoTiaEntryFragment.binding;
                    if (saveBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    LoadingButton saveButton = saveBinding.header.btnSaveItem;
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext = welnoTiaEntryFragment.requireContext();
                    NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                    saveButton.setState(errorState, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).error, null, 4));
                    return;
                } else {
                    return;
                }
            default:
                if (!(responseWrapper instanceof ResponseWrapper.Loading)) {
                    if (responseWrapper instanceof ResponseWrapper.Success) {
                        // The fragment's customer list is cleared before refilling, so a null
                        // payload or a null customer list leaves it empty rather than stale.
                        welnoTiaEntryFragment.getCustomers().clear();
                        AllSalesCustomers allSalesCustomers = (AllSalesCustomers) responseWrapper.getData();
                        if (allSalesCustomers != null) {
                            List<CustomerVendor> customers = allSalesCustomers.getCustomers();
                            if (customers != null) {
                                welnoTiaEntryFragment.getCustomers().addAll(customers);
                            }
                        }
                        // Built order: the add-new-customer row first, then a header only when
                        // customers exist, then one row per customer. For example, 3 customers
                        // give 5 rows, and 0 customers give 1 row.
                        ArrayList<CustomerAutocompleteItem> suggestions = new ArrayList<>();
                        suggestions.add(0, new CustomerAutocompleteItem(null, welnoTiaEntryFragment.getString(R.string.label_add_new_customer), null, 4));
                        if (!welnoTiaEntryFragment.getCustomers().isEmpty()) {
                            suggestions.add(new CustomerAutocompleteItem(null, null, welnoTiaEntryFragment.getString(R.string.label_added_customers)));
                        }
                        for (CustomerVendor customerVendor : welnoTiaEntryFragment.getCustomers()) {
                            suggestions.add(new CustomerAutocompleteItem(customerVendor, null, null, 4));
                        }
                        if (!suggestions.isEmpty()) {
                            // items is pointed at the new list, while allItems is cleared and
                            // refilled with the same elements, so the two stay separate list
                            // objects. notifyDataSetChanged then redraws the dropdown.
                            CustomerSuggestionAdapter customerAdapter = welnoTiaEntryFragment.getCustomerAdapter();
                            Objects.requireNonNull(customerAdapter);
                            customerAdapter.items = suggestions;
                            customerAdapter.allItems.clear();
                            customerAdapter.allItems.addAll(suggestions);
                            customerAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    } else if (responseWrapper instanceof ResponseWrapper.Error) {
                        Context context = welnoTiaEntryFragment.getContext();
                        ResponseWrapper.Error error = (ResponseWrapper.Error) responseWrapper;
                        Throwable throwable = error.error;
                        if (throwable != null) {
                            str = throwable.getMessage();
                        }
                        if (str == null) {
                            str = welnoTiaEntryFragment.getString(R.string.generic_error_msg);
                            NullChecks.checkNotNullMessage(str, "getString(R.string.generic_error_msg)");
                        }
                        Toast.makeText(context, str, 0).show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
