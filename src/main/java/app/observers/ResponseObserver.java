/*
 * Routes LiveData updates for many screens through one Observer. Each constructor stores the
 * owning fragment, activity or bottom sheet together with a matching kind number. onChanged
 * branches on that number, casts the owner back to its type and casts the value to what that
 * screen's LiveData emits. Most branches read a ResponseWrapper and split on Loading, Success and
 * Error: they toggle progress views or LoadingButton states, rebuild a Groupie GroupAdapter list,
 * or show a message resolved by ErrorMessages. Other branches take an AllEntriesFilter for a month
 * switcher, a Boolean that opens the business sheet, or a Date that clears a search row.
 */
package app.observers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.dashboard.viewmodel.DashboardViewModel;
import com.pelvonor.quatedex.expenses.ui.ExpensesFragment;
import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.quatedex.invoice.view.InvoiceActivity;
import com.pelvonor.quatedex.manageBusiness.view.ManageBusinessActivity;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;
import com.pelvonor.quatedex.sales.ui.SalesFragment;
import com.pelvonor.quatedex.settings.ui.SettingsFragment;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import actions.RetryClickListener;
import app.analytics4.AnalyticsTracker;
import app.business.BusinessSelectedAction;
import app.business.CreateEditBusinessFragment;
import app.business.ManageBusinessFragment;
import app.item.AddItemsFragment;
import app.item.ItemAddedClick;
import app.item.ItemRemovedClick;
import clicks.ContinueClickListener;
import app.business.model.Business;
import app.business.model.Modules;
import app.business.model.UserConfig;
import app.customer.AddCustomerFragment;
import app.customer.CustomerDetailFragment;
import app.customer.SearchSalesCustomerFragment;
import app.customer.SetResultAndFinish;
import admin.injection.ListEntry;
import app.entry.ZalraTroBottomSheet;
import app.invoice.SalesItemsConfigFragment;
import app.invoice.model.InvoiceUrlResponse;
import app.item.delete.AddSalesPersonBottomSheet;
import app.attachment.ui.SpaceItemDelegate;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.ReportEntryItem;
import app.attachment.ui.SearchItem;
import app.attachment.ui.SelectEntryItem;
import app.attachment.ui.SubtitleItem;
import app.attachment.ui.TextCardItem;
import app.attachment.ui.TransactionEntryAdapter;
import app.business.ui.HomeSheetListener;
import app.receivable.CustomerListFragment;
import app.receivable.ItemListFragment;
import app.receivable.ReportListFragment;
import admin.viewmodel.coroutines.NetworkMappingKt;
import app.sales.Address;
import app.sales.AllEntriesFilter;
import app.sales.ExpenseEntryOverview;
import app.sales.CustomerVendor;
import app.sales.CustomersSaleOverview;
import app.sales.ExpenseEntryOverview2;
import app.sales.EntryRequestItem;
import app.sales.ExpenseEntriesResponse;
import app.sales.ExpenseEntry;
import app.sales.ExpenseOverview;
import app.sales.GstinResponse;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;
import onboarding.ui.BusinessDetailsFragment;
import onboarding.ui.ChooseRoleFragment;
import app.customer.model.AllSalesCustomers;
import app.pending.CustomerPendingEntries;
import app.pending.Entry;
import app.party.ExpenseEntryItemSelectHandler;
import app.party.OpenIxmeRenAction;
import app.party.VendorExpenseFragment;
import datepicker.ProgressDialogManager;
import sales.ReportFragment;
import sales.SalesHomeFragment;
import app.report.AllBusinessesResponse;
import salepayment.ui.PaymentDescriptionMenuLambda;
import salepayment.ui.EntryDetailLauncher;
import salepayment.ui.PaymentAgainstEntryItem;
import salepayment.ui.SalesPaymentAgainstEntriesFragment;
import salepayment.ui.SalesPaymentFragment;
import salepayment.ui.UpdateSalePaymentLambda;
import app.summary.VendorProfile;
import app.vendor.model.AllVendorsResponse;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;
import app.util.AppUtils;
import app.vendor.ui.AddVendorFragment;
import app.vendor.ui.ReturnVendorResult;
import app.vendor.ui.SearchVendorFragment;
import androidx.fragment.app.FragmentTransaction;
import com.xwray.groupie.Item;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ResponseObserver implements Observer {
    /**
     * Selects the branch in onChanged and is set only by the constructors, with values from 0 to
     * 26. Any value not matched by the tests for 0 to 25 falls to the last branch, which treats
     * the owner as a VendorExpenseFragment.
     */
    public final int kind;
    /**
     * Typed as Object so one field serves all 27 owner types. Each branch casts it back, and the
     * cast holds because the constructor that set kind took that exact type.
     */
    public final Object owner;

    /**
     * Customer picker list for kind 16. Loading swaps the list for the progress circle. Success
     * rebuilds the adapter as a keyline_dimen_4 spacer and the added-customers subtitle, then a
     * name row and a divider for each customer, with a keyline_dimen_8 spacer before the first row
     * only. Two customers give seven rows: spacer, subtitle, spacer, row, divider, row, divider.
     * Error hides the progress circle, reports no list and toasts the throwable's message.
     */
    private final void renderCustomers(Object data) {
        SearchSalesCustomerFragment fragment = (SearchSalesCustomerFragment) owner;
        ResponseWrapper response = (ResponseWrapper) data;
        int noFlags = SearchSalesCustomerFragment.NO_FLAGS;
        String message = null;
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(fragment.binding.progressCircular);
            AppUtils.hideView(fragment.binding.rvCustomers);
        } else if (response instanceof ResponseWrapper.Success) {
            AppUtils.hideView(fragment.binding.progressCircular);
            AllSalesCustomers customers = (AllSalesCustomers) response.getData();
            Collection collection;
            boolean hasCustomers;
            // A null response, a null customer list and an empty list all count as no customers,
            // so updateListVisibility receives false.
            if (customers != null && (collection = customers.getCustomers()) != null && !collection.isEmpty()) {
                hasCustomers = true;
            } else {
                hasCustomers = false;
            }
            fragment.updateListVisibility(hasCustomers);
            // Clearing before adding keeps a repeated Success emission from stacking a second copy
            // of the rows.
            fragment.getAdapter().clear();
            GroupAdapter<GroupieViewHolder> adapter = fragment.getAdapter();
            Context context = fragment.getContext();
            Resources resources;
            Integer topSpace;
            // The dimension lookup needs a Context. When getContext returns null, ListEntry
            // receives null as its height argument instead.
            if (context != null && (resources = context.getResources()) != null) {
                topSpace = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_4);
            } else {
                topSpace = null;
            }
            // This spacer and the subtitle are added even when there are no customers, so an empty
            // result still leaves two rows in the adapter.
            adapter.add(new ListEntry(topSpace, null, 2));
            GroupAdapter<GroupieViewHolder> titleAdapter = fragment.getAdapter();
            String title = fragment.getString(R.string.label_added_customers);
            titleAdapter.add(new SubtitleItem(title));
            if (customers != null) {
                Iterable customerList = customers.getCustomers();
                if (customerList != null) {
                    int index = 0;
                    for (Object item : customerList) {
                        int nextIndex = index + 1;
                        // index only goes negative if the int wraps after Integer.MAX_VALUE items.
                        // throwIndexOverflow throws at that point, so the index == 0 test below
                        // can only match the real first element.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        CustomerVendor customer = (CustomerVendor) item;
                        String name = customer.getName();
                        // The click handler is built from both the fragment and this customer, so
                        // each row carries its own customer.
                        SetResultAndFinish onClick = new SetResultAndFinish(fragment, customer);
                        ReportEntryItem entryItem = new ReportEntryItem(name, onClick, null, null, 12);
                        if (index == 0) {
                            GroupAdapter<GroupieViewHolder> spaceAdapter = fragment.getAdapter();
                            Context context1 = fragment.getContext();
                            Resources resources1;
                            Integer firstSpace;
                            if (context1 != null && (resources1 = context1.getResources()) != null) {
                                firstSpace = resources1.getDimensionPixelOffset(R.dimen.keyline_dimen_8);
                            } else {
                                firstSpace = null;
                            }
                            spaceAdapter.add(new ListEntry(firstSpace, null, 2));
                        }
                        fragment.getAdapter().add(entryItem);
                        fragment.getAdapter().add(new OverviewRowItem((Integer) null));
                        index = nextIndex;
                    }
                }
            }
            GroupAdapter<GroupieViewHolder> listAdapter = fragment.getAdapter();
            // Attach the adapter on first load, otherwise refresh the attached one
            RecyclerView.Adapter currentAdapter = fragment.binding.rvCustomers.getAdapter();
            Unit unit;
            // unit is null exactly when rvCustomers has no adapter yet. The notify call reports a
            // single insertion at position 0, however many rows were added.
            if (currentAdapter == null) {
                unit = null;
            } else {
                currentAdapter.notifyItemInserted(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                fragment.binding.rvCustomers.setAdapter(listAdapter);
            }
        } else if (response instanceof ResponseWrapper.Error) {
            AppUtils.hideView(fragment.binding.progressCircular);
            fragment.updateListVisibility(false);
            Context context = fragment.getContext();
            Throwable throwable = ((ResponseWrapper.Error) response).throwable;
            if (throwable != null) {
                message = throwable.getMessage();
            }
            // Both a throwable with a null message and a missing throwable fall back to the
            // generic_error_msg string; the toast uses duration 0, Toast.LENGTH_SHORT.
            if (message == null) {
                message = fragment.getString(R.string.generic_error_msg);
            }
            Toast.makeText(context, message, 0).show();
        }
    }

    /**
     * Item picker for kind 18. It splits one item response on each item's selected flag into two
     * sections. Selected items come first under the added-items subtitle with ItemAddedClick
     * handlers. Unselected items follow under the select-to-add subtitle with ItemRemovedClick
     * handlers. Every row is followed by a divider, and a section with no items gets no subtitle.
     * With three items, one of them selected, the adapter holds eight rows: subtitle, item,
     * divider, subtitle, then two item-and-divider pairs.
     */
    private final void renderItems(Object data) {
        AddItemsFragment fragment = (AddItemsFragment) owner;
        ResponseWrapper response = (ResponseWrapper) data;
        int defaultValue = AddItemsFragment.DEFAULT_POSITION;
        String message = null;
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(fragment.binding.progressCircular);
            AppUtils.hideView(fragment.binding.rvItems);
        } else if (response instanceof ResponseWrapper.Success) {
            AppUtils.hideView(fragment.binding.progressCircular);
            SaleExpenseItemResponse itemsResponse = (SaleExpenseItemResponse) response.getData();
            Collection collection;
            boolean hasItems;
            if (itemsResponse != null && (collection = itemsResponse.getItems()) != null && !collection.isEmpty()) {
                hasItems = true;
            } else {
                hasItems = false;
            }
            // setListVisible gets false for null or empty data, yet the rest of Success still
            // clears the adapter and runs refreshTotals and the attach step.
            fragment.setListVisible(hasItems);
            fragment.getAdapter().clear();
            Iterable items;
            ArrayList<SaleExpenseItem> addedItems;
            // The item list is walked twice, once per section, and selected decides the section.
            // As a result each item lands in exactly one of the two sections.
            if (itemsResponse != null && (items = itemsResponse.getItems()) != null) {
                addedItems = new ArrayList<>();
                for (Object item : items) {
                    if (((SaleExpenseItem) item).selected) {
                        addedItems.add((SaleExpenseItem) item);
                    }
                }
            } else {
                addedItems = null;
            }
            if (addedItems != null && !addedItems.isEmpty()) {
                GroupAdapter<GroupieViewHolder> titleAdapter = fragment.getAdapter();
                String title = fragment.getString(R.string.label_added_items);
                titleAdapter.add(new SubtitleItem(title));
                for (SaleExpenseItem item : addedItems) {
                    // toSalesItem converts the stored item into the row model through the
                    // fragment's view model. The click handler gets the original SaleExpenseItem,
                    // not the converted one.
                    EntryRequestItem entryItem = fragment.getViewModel().toSalesItem(item);
                    ItemAddedClick onClick = new ItemAddedClick(fragment, item);
                    SelectEntryItem selectItem = new SelectEntryItem(entryItem, onClick);
                    fragment.getAdapter().add(selectItem);
                    fragment.getAdapter().add(new OverviewRowItem((Integer) null));
                }
            }
            Iterable items1;
            ArrayList<SaleExpenseItem> availableItems;
            if (itemsResponse != null && (items1 = itemsResponse.getItems()) != null) {
                availableItems = new ArrayList<>();
                for (Object item : items1) {
                    if (!((SaleExpenseItem) item).selected) {
                        availableItems.add((SaleExpenseItem) item);
                    }
                }
            } else {
                availableItems = null;
            }
            if (availableItems != null && !availableItems.isEmpty()) {
                GroupAdapter<GroupieViewHolder> titleAdapter = fragment.getAdapter();
                String title = fragment.getString(R.string.label_item_list_select_to_add);
                titleAdapter.add(new SubtitleItem(title));
                for (SaleExpenseItem item : availableItems) {
                    EntryRequestItem entryItem = fragment.getViewModel().toSalesItem(item);
                    ItemRemovedClick onClick = new ItemRemovedClick(fragment, item);
                    SelectEntryItem selectItem = new SelectEntryItem(entryItem, onClick);
                    fragment.getAdapter().add(selectItem);
                    fragment.getAdapter().add(new OverviewRowItem((Integer) null));
                }
            }
            // refreshTotals runs after both sections are rebuilt and before the adapter is
            // attached or notified.
            fragment.refreshTotals();
            GroupAdapter<GroupieViewHolder> listAdapter = fragment.getAdapter();
            // This is the same attach-or-notify step as the customer list. An adapter already on
            // rvItems is told of one insertion at 0; otherwise the fragment's adapter is attached.
            RecyclerView.Adapter currentAdapter = fragment.binding.rvItems.getAdapter();
            Unit unit;
            if (currentAdapter == null) {
                unit = null;
            } else {
                currentAdapter.notifyItemInserted(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                fragment.binding.rvItems.setAdapter(listAdapter);
            }
        } else if (response instanceof ResponseWrapper.Error) {
            AppUtils.hideView(fragment.binding.progressCircular);
            fragment.setListVisible(false);
            Context context = fragment.getContext();
            Throwable throwable = ((ResponseWrapper.Error) response).throwable;
            if (throwable != null) {
                message = throwable.getMessage();
            }
            if (message == null) {
                message = fragment.getString(R.string.generic_error_msg);
            }
            Toast.makeText(context, message, 0).show();
        }
    }

    /**
     * Kind 20 reacts to a date change on the customer list by clearing the text of the search row.
     * This happens only when the adapter holds at least one row and row 0 is a SearchItem. An
     * empty adapter or any other first row leaves everything as it is, and rows below row 0 are
     * never touched.
     */
    private final void onDashboardDateChanged(Object data) {
        CustomerListFragment fragment = (CustomerListFragment) owner;
        Date date = (Date) data;
        int defaultValue = CustomerListFragment.defaultValue;
        if (fragment.getAdapter().getItemCount() > 0) {
            Item adapterItem = fragment.getAdapter().getItem(0);
            SearchItem searchItem = adapterItem instanceof SearchItem ? (SearchItem) adapterItem : null;
            if (searchItem != null) {
                searchItem.clearText();
            }
        }
    }

    /**
     * Kind 21 applies the same row-0 search reset to the item list fragment's adapter.
     */
    private final void onReportDateChanged(Object data) {
        ItemListFragment fragment = (ItemListFragment) owner;
        Date date = (Date) data;
        int defaultValue = ItemListFragment.defaultValue;
        if (fragment.getAdapter().getItemCount() > 0) {
            Item adapterItem = fragment.getAdapter().getItem(0);
            SearchItem searchItem = adapterItem instanceof SearchItem ? (SearchItem) adapterItem : null;
            if (searchItem != null) {
                searchItem.clearText();
            }
        }
    }

    /**
     * Kind 22 applies the same row-0 search reset to the report list fragment's adapter.
     */
    private final void onOverviewDateChanged(Object data) {
        ReportListFragment fragment = (ReportListFragment) owner;
        Date date = (Date) data;
        int defaultValue = ReportListFragment.defaultValue;
        if (fragment.getAdapter().getItemCount() > 0) {
            Item adapterItem = fragment.getAdapter().getItem(0);
            SearchItem searchItem = adapterItem instanceof SearchItem ? (SearchItem) adapterItem : null;
            if (searchItem != null) {
                searchItem.clearText();
            }
        }
    }

    /**
     * Handles the email verification request. Success sets emailVerified before populateSettings,
     * so the rebuilt settings see the new value. Error hides the progress bar and leaves the
     * message to a toast.
     */
    private final void onVerificationResult(Object data) {
        SettingsFragment fragment = (SettingsFragment) owner;
        ResponseWrapper response = (ResponseWrapper) data;
        int defaultZero = SettingsFragment.DEFAULT_ZERO;
        // Loading only shows the helper's progress bar; the settings rows stay as they are until
        // Success rebuilds them.
        if (response instanceof ResponseWrapper.Loading) {
            fragment.getHelper().showProgressBar();
        } else if (response instanceof ResponseWrapper.Success) {
            fragment.getHelper().hideProgressBar();
            // The toast text is the email_verification_link_send string, shown before the settings
            // rebuild.
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.email_verification_link_send), 0).show();
            fragment.emailVerified = true;
            fragment.populateSettings();
        } else if (response instanceof ResponseWrapper.Error) {
            fragment.getHelper().hideProgressBar();
            Context context = fragment.getContext();
            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
            Context requireContext = fragment.requireContext();
            Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) response).throwable, null, 4), 0).show();
        }
    }

    /**
     * Kind 24 handles the GSTIN lookup on the add-vendor form. Every state, Loading included, is
     * forwarded to resultCallback when one is set. On Success that happens after the form is
     * updated; on Error it happens before the field error is set. Success puts the business name
     * into the layout's validation text and clears any error. It shows the returned address only
     * when the fragment has no address yet and the response carries one.
     */
    private final void onValidationResult(Object data) {
        AddVendorFragment fragment = (AddVendorFragment) owner;
        ResponseWrapper response = (ResponseWrapper) data;
        int stateNone = AddVendorFragment.STATE_NONE;
        if (response instanceof ResponseWrapper.Loading) {
            Function1 callback = fragment.resultCallback;
            if (callback != null) {
                callback.invoke(response);
            }
        } else if (response instanceof ResponseWrapper.Success) {
            TextInputLayout gstinLayout = fragment.binding.gstinLayout;
            GstinResponse gstin = (GstinResponse) response.getData();
            gstinLayout.setValidation(gstin == null ? null : gstin.getBusinessName());
            fragment.binding.gstinLayout.setError(null);
            // The name is copied only into an empty field, so text the user typed survives.
            // String.valueOf turns a null Editable into the text null, length 4, so a null text
            // also counts as filled.
            if (String.valueOf(fragment.binding.nameEditText.getText()).length() == 0) {
                EditText nameEditText = fragment.binding.nameEditText;
                GstinResponse gstin1 = (GstinResponse) response.getData();
                nameEditText.setText(gstin1 == null ? null : gstin1.getBusinessName());
            }
            if (fragment.address == null) {
                GstinResponse gstin2 = (GstinResponse) response.getData();
                if ((gstin2 != null ? gstin2.getAddress() : null) != null) {
                    // getData cannot yield a null address here, because the check just above found
                    // a non-null address on the same data.
                    Address address = ((GstinResponse) response.getData()).getAddress();
                    fragment.showAddress(address);
                }
            }
            Function1 callback = fragment.resultCallback;
            if (callback != null) {
                callback.invoke(response);
            }
        } else if (response instanceof ResponseWrapper.Error) {
            Function1 callback = fragment.resultCallback;
            if (callback != null) {
                callback.invoke(response);
            }
            // The error is cleared and then set to the resolved message, so the field always ends
            // this branch showing only the new text.
            fragment.binding.gstinLayout.setError(null);
            TextInputLayout gstinLayout = fragment.binding.gstinLayout;
            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
            Context context = fragment.requireContext();
            gstinLayout.setError(ErrorMessages.getErrorMessage(errorMessages, context, ((ResponseWrapper.Error) response).throwable, null, 4));
        }
    }

    /**
     * Kind 25 is the vendor picker and uses the customer picker's row layout: a top spacer, the
     * added-vendors subtitle, a larger spacer before the first vendor, then a name row and a
     * divider for each vendor. Each row passes its vendor and the fragment to ReturnVendorResult.
     * Loading shows progressBar and hides rvVendors. Error hides the progress bar, calls
     * updateEmptyState(false) and toasts the throwable message or the generic text.
     */
    private final void renderVendors(Object data) {
        SearchVendorFragment fragment = (SearchVendorFragment) owner;
        ResponseWrapper response = (ResponseWrapper) data;
        int defaultValue = SearchVendorFragment.REQUEST_CODE;
        String message = null;
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(fragment.binding.progressBar);
            AppUtils.hideView(fragment.binding.rvVendors);
        } else if (response instanceof ResponseWrapper.Success) {
            AppUtils.hideView(fragment.binding.progressBar);
            AllVendorsResponse vendors = (AllVendorsResponse) response.getData();
            Collection collection;
            boolean hasVendors;
            // updateEmptyState receives true only when the response, its vendor list and at least
            // one vendor are all present.
            if (vendors != null && (collection = vendors.getVendors()) != null && !collection.isEmpty()) {
                hasVendors = true;
            } else {
                hasVendors = false;
            }
            fragment.updateEmptyState(hasVendors);
            fragment.getAdapter().clear();
            GroupAdapter<GroupieViewHolder> adapter = fragment.getAdapter();
            Context context = fragment.getContext();
            Resources resources;
            Integer topSpace;
            if (context != null && (resources = context.getResources()) != null) {
                topSpace = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_4);
            } else {
                topSpace = null;
            }
            adapter.add(new ListEntry(topSpace, null, 2));
            GroupAdapter<GroupieViewHolder> titleAdapter = fragment.getAdapter();
            String title = fragment.getString(R.string.label_added_vendors);
            titleAdapter.add(new SubtitleItem(title));
            if (vendors != null) {
                Iterable vendorList = vendors.getVendors();
                if (vendorList != null) {
                    int index = 0;
                    for (Object item : vendorList) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        CustomerVendor vendor = (CustomerVendor) item;
                        String name = vendor.getName();
                        ReturnVendorResult onClick = new ReturnVendorResult(fragment, vendor);
                        ReportEntryItem entryItem = new ReportEntryItem(name, onClick, null, null, 12);
                        if (index == 0) {
                            GroupAdapter<GroupieViewHolder> spaceAdapter = fragment.getAdapter();
                            Context context1 = fragment.getContext();
                            Resources resources1;
                            Integer firstSpace;
                            if (context1 != null && (resources1 = context1.getResources()) != null) {
                                firstSpace = resources1.getDimensionPixelOffset(R.dimen.keyline_dimen_8);
                            } else {
                                firstSpace = null;
                            }
                            spaceAdapter.add(new ListEntry(firstSpace, null, 2));
                        }
                        fragment.getAdapter().add(entryItem);
                        fragment.getAdapter().add(new OverviewRowItem((Integer) null));
                        index = nextIndex;
                    }
                }
            }
            GroupAdapter<GroupieViewHolder> listAdapter = fragment.getAdapter();
            // If rvVendors already has an adapter, that adapter is told of one insertion at 0;
            // otherwise the fragment's adapter is attached.
            RecyclerView.Adapter currentAdapter = fragment.binding.rvVendors.getAdapter();
            Unit unit;
            if (currentAdapter == null) {
                unit = null;
            } else {
                currentAdapter.notifyItemInserted(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                fragment.binding.rvVendors.setAdapter(listAdapter);
            }
        } else if (response instanceof ResponseWrapper.Error) {
            AppUtils.hideView(fragment.binding.progressBar);
            fragment.updateEmptyState(false);
            Context context = fragment.getContext();
            Throwable throwable = ((ResponseWrapper.Error) response).throwable;
            if (throwable != null) {
                message = throwable.getMessage();
            }
            if (message == null) {
                message = fragment.getString(R.string.generic_error_msg);
            }
            Toast.makeText(context, message, 0).show();
        }
    }

    /**
     * Handles kind 26, and any unmatched kind, as vendor expense history grouped by month. Loading
     * hides the empty text, the button container and the list, and shows the progress bar. Success
     * records the vendor name and rebuilds the adapter with a profile header and a row built from
     * 0. It then either lists the months or shows the empty text with the add-payment button
     * hidden. Error shows the empty text and the list, and replaces the adapter contents with one
     * OverviewRowItem built from a null profile and 1.
     */
    private final void renderMonthlyReport(Object data) {
        VendorExpenseFragment fragment = (VendorExpenseFragment) owner;
        ResponseWrapper response = (ResponseWrapper) data;
        VendorExpenseFragment.Companion companion = VendorExpenseFragment.Companion;
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(fragment.binding.progressBar);
            AppUtils.hideView(fragment.binding.noEntriesText);
            AppUtils.hideView(fragment.binding.buttonContainer.rootView);
            AppUtils.hideView(fragment.binding.recyclerView);
        } else if (response instanceof ResponseWrapper.Success) {
            AppUtils.hideView(fragment.binding.progressBar);
            ResponseWrapper success = (ResponseWrapper.Success) response;
            AppUtils.showView(fragment.binding.recyclerView);
            AppUtils.showView(fragment.binding.buttonContainer.rootView);
            VendorProfile profile = (VendorProfile) success.getData();
            // vendorName becomes null when Success carries no profile. The header row below is
            // still added, built from that null profile.
            fragment.vendorName = profile == null ? null : profile.getName();
            fragment.getAdapter().clear();
            GroupAdapter<GroupieViewHolder> headerAdapter = fragment.getAdapter();
            VendorProfile profile1 = (VendorProfile) success.getData();
            headerAdapter.add(new OverviewRowItem(profile1));
            GroupAdapter<GroupieViewHolder> rowAdapter = fragment.getAdapter();
            Integer zero = 0;
            rowAdapter.add(new OverviewRowItem(zero));
            VendorProfile profile2 = (VendorProfile) success.getData();
            Collection collection;
            boolean hasOverview;
            // Months are listed only when the profile exists and its overview list is non-empty.
            // This check is also what lets the loop below call getOverview directly without a null
            // test.
            if (profile2 != null && (collection = profile2.getOverview()) != null && !collection.isEmpty()) {
                hasOverview = true;
            } else {
                hasOverview = false;
            }
            if (hasOverview) {
                AppUtils.hideView(fragment.binding.noEntriesText);
                AppUtils.showView(fragment.binding.buttonContainer.addPaymentButton);
                GroupAdapter<GroupieViewHolder> spaceAdapter = fragment.getAdapter();
                Context context = fragment.getContext();
                Resources resources;
                Integer topSpace;
                if (context != null && (resources = context.getResources()) != null) {
                    topSpace = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_24);
                } else {
                    topSpace = null;
                }
                // This keyline_dimen_24 spacer is added once, between the header rows and the
                // first month.
                spaceAdapter.add(new ListEntry(topSpace, null, 2));
                Iterator<ExpenseOverview> iterator = ((VendorProfile) success.getData()).getOverview().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ExpenseOverview overview = (ExpenseOverview) item;
                    // isFirst is true for index 0 only. It goes into ExpenseOverviewItem together
                    // with the "MMM yyyy" label pattern and a select handler built from the month
                    // overview and the fragment.
                    boolean isFirst = index == 0;
                    ExpenseEntryItemSelectHandler onSelect = new ExpenseEntryItemSelectHandler(overview, fragment);
                    ExpenseOverviewItem overviewItem = new ExpenseOverviewItem(overview, "MMM yyyy", isFirst, onSelect);
                    ExpandableGroup group = new ExpandableGroup(overviewItem);
                    // Only the first month starts expanded with its entries
                    if (index == 0) {
                        // Each ExpenseEntry of that month is converted by
                        // NetworkMappingKt.toLocalGroup and wrapped in a TransactionEntryAdapter,
                        // with false and an OpenIxmeRenAction for taps. The collected children
                        // reach the group in a single addAll after the loop; every later month's
                        // group holds just its header item.
                        ArrayList children = new ArrayList<>();
                        ExpenseEntriesResponse entriesResponse = overview.expenseEntriesResponse;
                        if (entriesResponse != null) {
                            Iterable entries = entriesResponse.getEntries();
                            if (entries != null) {
                                int entryIndex = 0;
                                for (Object entryObject : entries) {
                                    int nextEntryIndex = entryIndex + 1;
                                    if (entryIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    ExpenseEntry entry = (ExpenseEntry) entryObject;
                                    ExpenseEntryOverview2 entryOverview = NetworkMappingKt.toLocalGroup(entry);
                                    OpenIxmeRenAction onClick = new OpenIxmeRenAction(entry, fragment);
                                    children.add(new TransactionEntryAdapter(entryOverview, false, onClick));
                                    ExpenseEntriesResponse entriesResponse1 = overview.expenseEntriesResponse;
                                    List<ExpenseEntry> entryList = entriesResponse1.getEntries();
                                    // getLastIndex is the list size minus one. With three entries
                                    // the white keyline_dimen_16 spacer follows index 2; a month
                                    // with no entries gets no spacer, because the loop body never
                                    // runs.
                                    if (entryIndex == CollectionsKt.getLastIndex(entryList)) {
                                        Context context1 = fragment.getContext();
                                        Resources resources1;
                                        Integer bottomSpace;
                                        if (context1 != null && (resources1 = context1.getResources()) != null) {
                                            bottomSpace = resources1.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                                        } else {
                                            bottomSpace = null;
                                        }
                                        Integer white = ContextCompat.getColor(fragment.requireContext(), R.color.white);
                                        children.add(new ListEntry(bottomSpace, white));
                                    }
                                    entryIndex = nextEntryIndex;
                                }
                            }
                        }
                        group.addAll(children);
                    }
                    // Every month, first or not, is framed as divider row, group, divider row,
                    // then a keyline_dimen_16 spacer. Two months give 3 + 2 × 4 = 11 top-level
                    // adapter entries: the header row, the row built from 0 and the 24 spacer,
                    // then four entries per month.
                    GroupAdapter<GroupieViewHolder> beforeAdapter = fragment.getAdapter();
                    Integer beforeRow = 0;
                    beforeAdapter.add(new OverviewRowItem(beforeRow));
                    fragment.getAdapter().add(group);
                    GroupAdapter<GroupieViewHolder> afterAdapter = fragment.getAdapter();
                    Integer afterRow = 0;
                    afterAdapter.add(new OverviewRowItem(afterRow));
                    GroupAdapter<GroupieViewHolder> gapAdapter = fragment.getAdapter();
                    Context context2 = fragment.getContext();
                    Resources resources2;
                    Integer gap;
                    if (context2 != null && (resources2 = context2.getResources()) != null) {
                        gap = resources2.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                    } else {
                        gap = null;
                    }
                    gapAdapter.add(new ListEntry(gap, null, 2));
                    index = nextIndex;
                }
            } else {
                AppUtils.showView(fragment.binding.noEntriesText);
                AppUtils.hideView(fragment.binding.buttonContainer.addPaymentButton);
            }
            // This is the attach-or-notify step used by the list screens. An existing adapter gets
            // one insert notification at 0; with none, the fragment's adapter is set.
            RecyclerView.Adapter currentAdapter = fragment.binding.recyclerView.getAdapter();
            Unit unit;
            if (currentAdapter == null) {
                unit = null;
            } else {
                currentAdapter.notifyItemInserted(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                fragment.binding.recyclerView.setAdapter(fragment.getAdapter());
            }
        } else if (response instanceof ResponseWrapper.Error) {
            AppUtils.hideView(fragment.binding.progressBar);
            AppUtils.showView(fragment.binding.noEntriesText);
            AppUtils.showView(fragment.binding.buttonContainer.rootView);
            // The button container stays visible with its add-payment button hidden, the same
            // arrangement as Success with no months.
            AppUtils.hideView(fragment.binding.buttonContainer.addPaymentButton);
            AppUtils.showView(fragment.binding.recyclerView);
            fragment.getAdapter().clear();
            fragment.getAdapter().add(new OverviewRowItem((VendorProfile) null, 1));
        }
    }

    /**
     * Dispatches on kind. Branches 16, 18, 20 to 25 and the final else hand off to the private
     * methods above; all other branches are written inline. Each branch's value type depends on
     * the LiveData its owner observes: AllEntriesFilter for kinds 1, 11 and 13, Boolean for kind
     * 2, Date for kinds 20 to 22, and ResponseWrapper for the rest. The three ButtonState locals
     * feed the LoadingButton branches: LOADING while a request runs, ERROR with a message on
     * failure, DEFAULT to return to normal.
     */
    @Override
    public final void onChanged(Object o) {
        LoadingButton.ButtonState defaultState = LoadingButton.ButtonState.DEFAULT;
        LoadingButton.ButtonState errorState = LoadingButton.ButtonState.ERROR;
        LoadingButton.ButtonState loadingState = LoadingButton.ButtonState.LOADING;
        int kLocal = this.kind;
        // Kind 0, the expense entries list. Only Success changes views here. A Success with at
        // least one overview hides the empty text, shows the list and hands the whole Success to
        // bindEntries.
        if (kLocal == 0) {
            ExpenseEntriesFragment fragment = (ExpenseEntriesFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultIndex = ExpenseEntriesFragment.DEFAULT_INDEX;
            if (!(response instanceof ResponseWrapper.Loading)) {
                if (response instanceof ResponseWrapper.Success) {
                    ExpenseEntryOverview entries = (ExpenseEntryOverview) response.getData();
                    Collection collection;
                    boolean hasEntries;
                    if (entries != null && (collection = entries.getOverview()) != null && !collection.isEmpty()) {
                        hasEntries = true;
                    } else {
                        hasEntries = false;
                    }
                    if (hasEntries) {
                        AppUtils.hideView(fragment.binding.tvNoEntries);
                        AppUtils.showView(fragment.binding.rvAllEntries);
                        fragment.bindEntries((ResponseWrapper.Success) response);
                    } else {
                        AppUtils.showView(fragment.binding.tvNoEntries);
                        // The filter is read from the view model's filterLiveData at this moment,
                        // not passed in. With no value set, the query counts as empty, because
                        // TextUtils.isEmpty treats null as empty.
                        AllEntriesFilter filter = fragment.getViewModel().filterLiveData.getValue();
                        // Keep the list visible while a search or payment filter is active
                        if (TextUtils.isEmpty(filter == null ? null : filter.query)) {
                            AllEntriesFilter filter1 = fragment.getViewModel().filterLiveData.getValue();
                            // Reached only when the search query is empty. If payments-only is
                            // also off, the list hides and the method returns. Otherwise the empty
                            // text shows next to the list, and bindEntries still runs with the
                            // empty result.
                            if (!(filter1 != null && filter1.onlyPaymentEntries)) {
                                AppUtils.hideView(fragment.binding.rvAllEntries);
                                return;
                            }
                        }
                        AppUtils.showView(fragment.binding.rvAllEntries);
                        fragment.bindEntries((ResponseWrapper.Success) response);
                    }
                } else if (response instanceof ResponseWrapper.Error) {
                }
            }
        } else if (kLocal == 1) {
            // Kind 1, the expenses month switcher, is driven by AllEntriesFilter. The label shows
            // filter.date formatted as "MMM yyyy", or null when no date is set. Calendar fields 2
            // and 1 are MONTH and YEAR, so both button checks compare month and year and ignore
            // the day. The next arrow is greyed and unclickable on the current month. The previous
            // arrow is greyed and unclickable on the month the expense module starts.
            ExpensesFragment fragment = (ExpensesFragment) owner;
            AllEntriesFilter filter = (AllEntriesFilter) o;
            int firstTab = ExpensesFragment.firstTab;
            TextView monthText = fragment.binding.toolbarLayout.monthSwitcher.monthLabel;
            Date date = filter.date;
            monthText.setText(date == null ? null : AppUtils.formatDateWithPattern(date, "MMM yyyy"));
            Calendar today = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            UserConfig userConfig = fragment.userConfig;
            Modules modules;
            app.business.model.SalesExpenseConfig moduleConfig;
            Date moduleStart;
            if (userConfig != null && (modules = userConfig.getModules()) != null && (moduleConfig = modules.getExpense()) != null) {
                moduleStart = moduleConfig.toDate();
            } else {
                moduleStart = null;
            }
            // Without a user config, a modules block or an expense config, the start falls back to
            // the current moment. Then, on the current month, both arrows are disabled.
            startDate.setTime(moduleStart == null ? new Date() : moduleStart);
            Calendar calendar = Calendar.getInstance();
            Date selectedDate = filter.date;
            calendar.setTime(selectedDate);
            // For example, with a config start three months back and the start month selected,
            // next is blue and clickable while previous is grey and unclickable.
            if (today.get(2) == calendar.get(2) && today.get(1) == calendar.get(1)) {
                fragment.binding.toolbarLayout.monthSwitcher.nextButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.grey_1));
                fragment.binding.toolbarLayout.monthSwitcher.nextButton.setClickable(false);
            } else {
                fragment.binding.toolbarLayout.monthSwitcher.nextButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.blue_primary));
                fragment.binding.toolbarLayout.monthSwitcher.nextButton.setClickable(true);
            }
            if (calendar.get(2) == startDate.get(2) && calendar.get(1) == startDate.get(1)) {
                fragment.binding.toolbarLayout.monthSwitcher.previousButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.grey_1));
                fragment.binding.toolbarLayout.monthSwitcher.previousButton.setClickable(false);
            } else {
                fragment.binding.toolbarLayout.monthSwitcher.previousButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.blue_primary));
                fragment.binding.toolbarLayout.monthSwitcher.previousButton.setClickable(true);
            }
        } else if (kLocal == 2) {
            // Kind 2, HomeActivity. A true value opens CreateEditBusinessFragment in
            // change-business mode, with a null business. It is added over android.R.id.content
            // with slide animations for enter, exit and their back-stack reverses. Because it goes
            // on the back stack, Back removes it. The branch then observes the user view model's
            // config state with a ResponseDispatcher, and writes false to showCreateBusiness. A
            // false value does nothing in this branch.
            HomeActivity activity = (HomeActivity) owner;
            Boolean show = (Boolean) o;
            int defaultIndex = HomeActivity.DEFAULT_INDEX;
            if (show) {
                CreateEditBusinessFragment.Companion companion = CreateEditBusinessFragment.Companion;
                CreateEditBusinessFragment createEditBusinessFragment = new CreateEditBusinessFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_BUSINESS", null);
                bundle.putBoolean("IS_FROM_CHANGE_BUSINESS", true);
                createEditBusinessFragment.setArguments(bundle);
                createEditBusinessFragment.listener = new HomeSheetListener(activity);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                transaction.add(android.R.id.content, createEditBusinessFragment, "CreateEditBusinessFragment");
                transaction.addToBackStack(null);
                transaction.commit();
                ((UserViewModel) activity.userViewModel.getValue()).getUserConfigState().observe(activity, new ResponseDispatcher(activity));
                ((MutableLiveData) ((DashboardViewModel) activity.dashboardViewModel.getValue()).showCreateBusiness.getValue()).setValue(Boolean.FALSE);
            }
        } else if (kLocal == 3) {
            // Business list for switching businesses. Success hides loading and error, shows the
            // continue button and rebuilds the list, with a SpaceItemDelegate(0, 24.0F, 1) before each
            // business card. A null response still shows the button, over an empty list. The
            // layout manager and adapter are set again on every Success.
            ManageBusinessFragment fragment = (ManageBusinessFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultPosition = ManageBusinessFragment.DEFAULT_POSITION;
            // Loading shows loadingLayout and hides the error layout; these two views are the only
            // ones it touches.
            if (response instanceof ResponseWrapper.Loading) {
                AppUtils.showView(fragment.binding.loadingLayout);
                AppUtils.hideView(fragment.binding.errorLayout.rootView);
            } else if (response instanceof ResponseWrapper.Success) {
                AppUtils.hideView(fragment.binding.loadingLayout);
                AppUtils.hideView(fragment.binding.errorLayout.rootView);
                AllBusinessesResponse businessesResponse = (AllBusinessesResponse) response.getData();
                Iterable businesses;
                if (businessesResponse == null) {
                    businesses = null;
                } else {
                    businesses = businessesResponse.getBusinesses();
                }
                AppUtils.showView(fragment.binding.buttonHolder);
                fragment.binding.continueButton.setOnClickListener(new ContinueClickListener(fragment));
                RecyclerView recyclerView = fragment.binding.entriesRecyclerView;
                Context context = fragment.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                fragment.getAdapter().clear();
                if (businesses != null) {
                    for (Business business : (Iterable<Business>) businesses) {
                        // With two businesses the adapter holds four items: space, card, space,
                        // card. Each card shows the business name and email, and its select
                        // handler carries that business.
                        fragment.getAdapter().add(new SpaceItemDelegate(0, 24.0F, 1));
                        GroupAdapter<GroupieViewHolder> adapter = fragment.getAdapter();
                        String name = business.getName();
                        String email = business.getEmail();
                        BusinessSelectedAction onSelect = new BusinessSelectedAction(fragment, business);
                        adapter.add(new TextCardItem(name, email, true, null, onSelect, 8));
                    }
                }
                fragment.binding.entriesRecyclerView.setAdapter(fragment.getAdapter());
            } else if (response instanceof ResponseWrapper.Error) {
                // Error shows the error layout with the ErrorMessages text and sets a new
                // RetryClickListener on btnRetry each time it arrives. A later Success hides this
                // layout again.
                AppUtils.showView(fragment.binding.errorLayout.rootView);
                TextView messageView = fragment.binding.errorLayout.tvError;
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context = fragment.requireContext();
                messageView.setText(ErrorMessages.getErrorMessage(errorMessages, context, ((ResponseWrapper.Error) response).throwable, null, 4));
                fragment.binding.errorLayout.btnRetry.setOnClickListener(new RetryClickListener(fragment));
            }
        } else if (kLocal == 4) {
            // Kind 4, the continue button of CreateEditBusinessFragment. Loading puts the button
            // in LOADING with no text, and Error puts it in ERROR with the resolved message. A
            // Success matches neither test, so this observer leaves the button as it was.
            CreateEditBusinessFragment fragment = (CreateEditBusinessFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            CreateEditBusinessFragment.Companion companion = CreateEditBusinessFragment.Companion;
            if (response instanceof ResponseWrapper.Loading) {
                LoadingButton btnContinue = fragment.binding.btnContinue;
                int defaultSize = LoadingButton.defaultState;
                btnContinue.setState(loadingState, null);
            } else if (!(response instanceof ResponseWrapper.Success) && response instanceof ResponseWrapper.Error) {
                LoadingButton btnContinue = fragment.binding.btnContinue;
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context = fragment.requireContext();
                btnContinue.setState(errorState, ErrorMessages.getErrorMessage(errorMessages, context, ((ResponseWrapper.Error) response).throwable, null, 4));
            }
        } else if (kLocal == 5) {
            // Kind 5, ManageBusinessActivity waiting for the user config. Success hides the
            // progress dialog and stores a non-null UserConfig as Gson JSON under KEY_USER_CONFIG
            // in the private MyPREFERENCES file. It uses apply, which writes to disk in the
            // background. When loaded is set, it then opens HomeActivity with IS_NEW_BUSINESS
            // true. A null config skips the save but still navigates if loaded is set.
            ManageBusinessActivity activity = (ManageBusinessActivity) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultRequestCode = ManageBusinessActivity.DEFAULT_REQUEST_CODE;
            if (response instanceof ResponseWrapper.Loading) {
                ((ProgressDialogManager) activity.progressHelper.getValue()).showProgressBar();
            } else if (response instanceof ResponseWrapper.Success) {
                ((ProgressDialogManager) activity.progressHelper.getValue()).hideProgressBar();
                UserConfig userConfig = (UserConfig) response.getData();
                if (userConfig != null) {
                    String userConfigJson = new Gson().toJson(userConfig);
                    activity.getSharedPreferences("MyPREFERENCES", 0).edit().putString("KEY_USER_CONFIG", userConfigJson).apply();
                }
                if (activity.loaded) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.setFlags(268468224);
                    intent.putExtra("IS_NEW_BUSINESS", true);
                    activity.startActivity(intent);
                }
            } else if (response instanceof ResponseWrapper.Error) {
                Toast.makeText(activity, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, activity, ((ResponseWrapper.Error) response).throwable, null, 4), 0).show();
            }
        } else if (kLocal == 6) {
            // Kind 6, ChooseRoleFragment. Success does not reset the submit button; it only calls
            // fetchUserConfig on the view model, so the button keeps the LOADING state set by the
            // Loading branch.
            ChooseRoleFragment fragment = (ChooseRoleFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultIndex = ChooseRoleFragment.defaultIndex;
            if (response instanceof ResponseWrapper.Loading) {
                LoadingButton btnContinue = fragment.binding.submitButton;
                int defaultSize = LoadingButton.defaultState;
                btnContinue.setState(loadingState, null);
            } else if (response instanceof ResponseWrapper.Success) {
                fragment.getViewModel().fetchUserConfig();
            } else if (response instanceof ResponseWrapper.Error) {
                LoadingButton btnContinue = fragment.binding.submitButton;
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context = fragment.requireContext();
                btnContinue.setState(errorState, ErrorMessages.getErrorMessage(errorMessages, context, ((ResponseWrapper.Error) response).throwable, null, 4));
            }
        } else if (kLocal == 7) {
            // Kind 7, BusinessDetailsFragment. Success returns the button to DEFAULT, then passes
            // the UserConfig to resultListener when both are non-null. A null config or listener
            // ends the branch there.
            BusinessDetailsFragment fragment = (BusinessDetailsFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultValue = BusinessDetailsFragment.INIT_MARKER;
            if (response instanceof ResponseWrapper.Loading) {
                LoadingButton btnContinue = fragment.binding.submitButton;
                int defaultSize = LoadingButton.defaultState;
                btnContinue.setState(loadingState, null);
            } else if (response instanceof ResponseWrapper.Success) {
                LoadingButton btnContinue = fragment.binding.submitButton;
                int defaultSize = LoadingButton.defaultState;
                btnContinue.setState(defaultState, null);
                UserConfig userConfig = (UserConfig) response.getData();
                if (userConfig != null) {
                    BusinessDetailsFragment.BusinessDetailsResultListener resultListener = fragment.resultListener;
                    if (resultListener != null) {
                        resultListener.onResult(userConfig);
                    }
                }
            } else if (response instanceof ResponseWrapper.Error) {
                LoadingButton btnContinue = fragment.binding.submitButton;
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context = fragment.requireContext();
                btnContinue.setState(errorState, ErrorMessages.getErrorMessage(errorMessages, context, ((ResponseWrapper.Error) response).throwable, null, 4));
            }
        } else if (kLocal == 8) {
            // Kind 8, saving the invoice item settings. Success resets the save button and toasts
            // invoice_settings_updated. Error puts the button in ERROR with a message built from
            // the Error's error field.
            SalesItemsConfigFragment fragment = (SalesItemsConfigFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultValue = SalesItemsConfigFragment.REQUEST_CODE;
            if (response instanceof ResponseWrapper.Loading) {
                LoadingButton btnSave = fragment.binding.saveButton;
                int defaultSize = LoadingButton.defaultState;
                btnSave.setState(loadingState, null);
            } else if (response instanceof ResponseWrapper.Success) {
                LoadingButton btnSave = fragment.binding.saveButton;
                int defaultSize = LoadingButton.defaultState;
                btnSave.setState(defaultState, null);
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.invoice_settings_updated), 0).show();
            } else if (response instanceof ResponseWrapper.Error) {
                LoadingButton btnSave = fragment.binding.saveButton;
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context = fragment.requireContext();
                btnSave.setState(errorState, ErrorMessages.getErrorMessage(errorMessages, context, ((ResponseWrapper.Error) response).error, null, 4));
            }
        } else if (kLocal == 9) {
            // Kind 9, saving a payment against a sales entry. Success logs an Added Payment event
            // tagged customer_profile, sales and against_entries, and resets the button. It then
            // records the sale entry's parsed date as the SALES module date, toasts, and finishes
            // the host activity if there is one. Error sets the button back to DEFAULT, not ERROR,
            // and shows the message as a toast.
            SalesPaymentFragment fragment = (SalesPaymentFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultInt = SalesPaymentFragment.DEFAULT_INT;
            if (response instanceof ResponseWrapper.Loading) {
                LoadingButton btnSave = fragment.binding.addPaymentBottom.btnSave;
                int defaultSize = LoadingButton.defaultState;
                btnSave.setState(loadingState, null);
            } else if (response instanceof ResponseWrapper.Success) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                Context context = fragment.requireContext();
                analyticsTracker.logPaymentEvent(context, "Added Payment", "customer_profile", "sales", "against_entries");
                LoadingButton btnSave = fragment.binding.addPaymentBottom.btnSave;
                int defaultSize = LoadingButton.defaultState;
                btnSave.setState(defaultState, null);
                Context context1 = fragment.requireContext();
                com.pelvonor.quatedex.common.model.Module module = com.pelvonor.quatedex.common.model.Module.SALES;
                Date date = null;
                // With no saleEntry the date stays null, and UserSessionPrefs.updateModuleDate is
                // still called with that null.
                EntrySale saleEntry = fragment.saleEntry;
                if (saleEntry != null) {
                    date = saleEntry.getParsedDate();
                }
                UserSessionPrefs.updateModuleDate(context1, module, date);
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.msg_sales_payment_added), 0).show();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else if (response instanceof ResponseWrapper.Error) {
                LoadingButton btnSave = fragment.binding.addPaymentBottom.btnSave;
                int defaultSize = LoadingButton.defaultState;
                btnSave.setState(defaultState, null);
                Context context = fragment.getContext();
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context1 = fragment.requireContext();
                Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, context1, ((ResponseWrapper.Error) response).throwable, null, 4), 0).show();
            }
        } else if (kLocal == 10) {
            // Kind 10 shows the pending entries a payment can be applied to. Loading changes
            // nothing, and neither does a Success with null data. With entries, the list is
            // cleared and rebuilt as one PaymentAgainstEntryItem per entry, each with open, menu
            // and update handlers bound to that entry. A keyline_dimen_16 bottom spacer follows
            // the rows. Error calls showSelectCustomerPrompt.
            SalesPaymentAgainstEntriesFragment fragment = (SalesPaymentAgainstEntriesFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultInt = SalesPaymentAgainstEntriesFragment.DEFAULT_INT;
            if (!(response instanceof ResponseWrapper.Loading)) {
                if (response instanceof ResponseWrapper.Success) {
                    CustomerPendingEntries pendingEntries = (CustomerPendingEntries) response.getData();
                    if (pendingEntries != null) {
                        Collection entries = pendingEntries.getEntries();
                        if (entries != null && !entries.isEmpty()) {
                            AppUtils.showView(fragment.binding.recyclerView);
                            AppUtils.hideView(fragment.binding.messageView);
                            fragment.getEntriesAdapter().clear();
                            for (Entry entry : pendingEntries.getEntries()) {
                                GroupAdapter<GroupieViewHolder> adapter = fragment.getEntriesAdapter();
                                EntryDetailLauncher onOpen = new EntryDetailLauncher(fragment, entry);
                                PaymentDescriptionMenuLambda onMenu = new PaymentDescriptionMenuLambda(fragment, entry);
                                UpdateSalePaymentLambda onUpdate = new UpdateSalePaymentLambda(fragment, entry);
                                adapter.add(new PaymentAgainstEntryItem(entry, onOpen, onMenu, onUpdate));
                            }
                            GroupAdapter<GroupieViewHolder> spaceAdapter = fragment.getEntriesAdapter();
                            Context context = fragment.getContext();
                            Resources resources;
                            Integer bottomSpace;
                            if (context != null && (resources = context.getResources()) != null) {
                                bottomSpace = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                            } else {
                                bottomSpace = null;
                            }
                            spaceAdapter.add(new ListEntry(bottomSpace, null, 2));
                            RecyclerView.Adapter currentAdapter = fragment.binding.recyclerView.getAdapter();
                            Unit unit;
                            if (currentAdapter == null) {
                                unit = null;
                            } else {
                                currentAdapter.notifyItemInserted(0);
                                unit = Unit.INSTANCE;
                            }
                            if (unit == null) {
                                fragment.binding.recyclerView.setAdapter(fragment.getEntriesAdapter());
                            }
                        } else {
                            // An empty entry list hides the RecyclerView and shows
                            // msg_no_pending_entries. This path does not clear the adapter, so
                            // earlier rows stay in the hidden list.
                            AppUtils.hideView(fragment.binding.recyclerView);
                            AppUtils.showView(fragment.binding.messageView);
                            fragment.binding.messageView.setText(fragment.getString(R.string.msg_no_pending_entries));
                        }
                    }
                } else if (response instanceof ResponseWrapper.Error) {
                    fragment.showSelectCustomerPrompt();
                }
            }
        } else if (kLocal == 11) {
            SalesHomeFragment fragment = (SalesHomeFragment) owner;
            AllEntriesFilter filter = (AllEntriesFilter) o;
            int defaultValue = SalesHomeFragment.DEFAULT_VALUE;
        } else if (kLocal == 12) {
            // Kind 12, the customer sales report. Loading hides both the empty group and the list.
            // A Success with at least one customer shows the list and passes the whole response to
            // renderSales. Missing data, an empty customer list and Error all go to
            // updateEmptyState.
            ReportFragment fragment = (ReportFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultValue = ReportFragment.defaultValue;
            if (response instanceof ResponseWrapper.Loading) {
                AppUtils.hideView(fragment.binding.noEntriesGroup);
                AppUtils.hideView(fragment.binding.recyclerView);
            } else if (response instanceof ResponseWrapper.Success) {
                CustomersSaleOverview saleOverview = (CustomersSaleOverview) response.getData();
                boolean hasCustomers = false;
                if (saleOverview != null) {
                    Collection customers = saleOverview.getCustomers();
                    if (customers != null && !customers.isEmpty()) {
                        hasCustomers = true;
                    }
                }
                if (hasCustomers) {
                    AppUtils.hideView(fragment.binding.noEntriesGroup);
                    AppUtils.showView(fragment.binding.recyclerView);
                    fragment.renderSales(response);
                } else {
                    fragment.updateEmptyState();
                }
            } else if (response instanceof ResponseWrapper.Error) {
                fragment.updateEmptyState();
            }
        } else if (kLocal == 13) {
            // Kind 13 repeats the month-switcher rules of kind 1 for SalesFragment. The only
            // difference is that the earliest month comes from the sales module config rather than
            // the expense one.
            SalesFragment fragment = (SalesFragment) owner;
            AllEntriesFilter filter = (AllEntriesFilter) o;
            int startTab = SalesFragment.START_TAB;
            TextView monthText = fragment.binding.toolbarLayout.monthSwitcher.monthLabel;
            Date date = filter.date;
            monthText.setText(date == null ? null : AppUtils.formatDateWithPattern(date, "MMM yyyy"));
            Calendar today = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            UserConfig userConfig = fragment.userConfig;
            Modules modules;
            app.business.model.SalesExpenseConfig moduleConfig;
            Date moduleStart;
            if (userConfig != null && (modules = userConfig.getModules()) != null && (moduleConfig = modules.getSales()) != null) {
                moduleStart = moduleConfig.toDate();
            } else {
                moduleStart = null;
            }
            // As in kind 1, with no sales config the start is the current moment, so on the
            // current month both arrows are disabled.
            startDate.setTime(moduleStart == null ? new Date() : moduleStart);
            Calendar calendar = Calendar.getInstance();
            Date selectedDate = filter.date;
            calendar.setTime(selectedDate);
            if (today.get(2) == calendar.get(2) && today.get(1) == calendar.get(1)) {
                fragment.binding.toolbarLayout.monthSwitcher.nextButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.grey_1));
                fragment.binding.toolbarLayout.monthSwitcher.nextButton.setClickable(false);
            } else {
                fragment.binding.toolbarLayout.monthSwitcher.nextButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.blue_primary));
                fragment.binding.toolbarLayout.monthSwitcher.nextButton.setClickable(true);
            }
            if (calendar.get(2) == startDate.get(2) && calendar.get(1) == startDate.get(1)) {
                fragment.binding.toolbarLayout.monthSwitcher.previousButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.grey_1));
                fragment.binding.toolbarLayout.monthSwitcher.previousButton.setClickable(false);
            } else {
                fragment.binding.toolbarLayout.monthSwitcher.previousButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.blue_primary));
                fragment.binding.toolbarLayout.monthSwitcher.previousButton.setClickable(true);
            }
        } else if (kLocal == 14) {
            // Kind 14 applies the GSTIN rules of onValidationResult to the add-customer form.
            // resultCallback sees every state. Success fills the validation text, an empty name
            // field and a missing address. Error sets the resolved message on gstinLayout.
            AddCustomerFragment fragment = (AddCustomerFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int sourceFlag = AddCustomerFragment.SOURCE_FLAG;
            if (response instanceof ResponseWrapper.Loading) {
                Function1 callback = fragment.resultCallback;
                if (callback != null) {
                    callback.invoke(response);
                }
            } else if (response instanceof ResponseWrapper.Success) {
                TextInputLayout gstinLayout = fragment.binding.gstinLayout;
                GstinResponse gstin = (GstinResponse) response.getData();
                gstinLayout.setValidation(gstin == null ? null : gstin.getBusinessName());
                fragment.binding.gstinLayout.setError(null);
                if (String.valueOf(fragment.binding.nameEditText.getText()).length() == 0) {
                    EditText nameEditText = fragment.binding.nameEditText;
                    GstinResponse gstin1 = (GstinResponse) response.getData();
                    nameEditText.setText(gstin1 == null ? null : gstin1.getBusinessName());
                }
                if (fragment.address == null) {
                    GstinResponse gstin2 = (GstinResponse) response.getData();
                    if ((gstin2 != null ? gstin2.getAddress() : null) != null) {
                        Address address = ((GstinResponse) response.getData()).getAddress();
                        fragment.showAddress(address);
                    }
                }
                Function1 callback = fragment.resultCallback;
                if (callback != null) {
                    callback.invoke(response);
                }
            } else if (response instanceof ResponseWrapper.Error) {
                Function1 callback = fragment.resultCallback;
                if (callback != null) {
                    callback.invoke(response);
                }
                fragment.binding.gstinLayout.setError(null);
                TextInputLayout gstinLayout = fragment.binding.gstinLayout;
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context = fragment.requireContext();
                gstinLayout.setError(ErrorMessages.getErrorMessage(errorMessages, context, ((ResponseWrapper.Error) response).throwable, null, 4));
            }
        } else if (kLocal == 15) {
            // Kind 15, customer deletion. Loading hides the data container and shows the progress
            // bar. Success toasts a fixed English message and starts HomeActivity from the
            // fragment with the given flags. Error hides the progress bar, shows the container
            // again and toasts the resolved message.
            CustomerDetailFragment fragment = (CustomerDetailFragment) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            CustomerDetailFragment.Companion companion = CustomerDetailFragment.Companion;
            if (response instanceof ResponseWrapper.Loading) {
                AppUtils.showView(fragment.binding.progressBar);
                AppUtils.hideView(fragment.binding.clDataContainer);
            } else if (response instanceof ResponseWrapper.Success) {
                AppUtils.hideView(fragment.binding.progressBar);
                Toast.makeText(fragment.getContext(), "Customer deleted successfully", 0).show();
                Context context = fragment.getContext();
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(268468224);
                fragment.startActivity(intent);
            } else if (response instanceof ResponseWrapper.Error) {
                AppUtils.hideView(fragment.binding.progressBar);
                AppUtils.showView(fragment.binding.clDataContainer);
                Context context = fragment.getContext();
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context1 = fragment.requireContext();
                Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, context1, ((ResponseWrapper.Error) response).throwable, null, 4), 0).show();
            }
        } else if (kLocal == 16) {
            renderCustomers(o);
        } else if (kLocal == 17) {
            // Kind 17, the invoice URL request from this bottom sheet. Success resets the edit
            // button and, when data is present, builds an InvoiceActivity intent from the
            // KEY_SOURCE argument, entryId, the entry's invoice number and its sale type. It
            // starts that intent, then dismisses the sheet whether or not an intent was built.
            // Error leaves the sheet open with the button in ERROR.
            ZalraTroBottomSheet sheet = (ZalraTroBottomSheet) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultIndex = ZalraTroBottomSheet.DEFAULT_INDEX;
            if (response instanceof ResponseWrapper.Loading) {
                LoadingButton btnEditEntry = sheet.binding.editEntryButton;
                int defaultSize = LoadingButton.defaultState;
                btnEditEntry.setState(loadingState, null);
            } else if (response instanceof ResponseWrapper.Success) {
                LoadingButton btnEditEntry = sheet.binding.editEntryButton;
                int defaultSize = LoadingButton.defaultState;
                btnEditEntry.setState(defaultState, null);
                InvoiceUrlResponse invoiceUrlResponse = (InvoiceUrlResponse) response.getData();
                Intent intent = null;
                if (invoiceUrlResponse != null) {
                    InvoiceActivity.Companion companion = InvoiceActivity.Companion;
                    Context context = sheet.requireContext();
                    String source = sheet.requireArguments().getString("KEY_SOURCE");
                    Long entryId = sheet.entryId;
                    long entryIdValue = entryId;
                    EntrySale entry = sheet.entry;
                    String invoiceNumber = entry == null ? null : entry.getInvoiceNumber();
                    EntrySale entry1 = sheet.entry;
                    Object saleType = null;
                    if (entry1 != null) {
                        saleType = entry1.getSaleType();
                    }
                    // String.valueOf turns a missing entry or sale type into the text null, and
                    // createIntent receives that text.
                    intent = companion.createIntent(context, source, invoiceUrlResponse, entryIdValue, invoiceNumber, String.valueOf(saleType), false);
                }
                if (intent != null) {
                    sheet.startActivity(intent);
                }
                sheet.dismiss();
            } else if (response instanceof ResponseWrapper.Error) {
                LoadingButton btnEditEntry = sheet.binding.editEntryButton;
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context = sheet.requireContext();
                btnEditEntry.setState(errorState, ErrorMessages.getErrorMessage(errorMessages, context, ((ResponseWrapper.Error) response).throwable, null, 4));
            }
        } else if (kLocal == 18) {
            renderItems(o);
        } else if (kLocal == 19) {
            // Kind 19, the delete button in the sales-person sheet header. Loading shows the
            // spinner. Success resets the button and calls the listener's onDone if one is set.
            // Error resets the button to DEFAULT and toasts the resolved message.
            AddSalesPersonBottomSheet sheet = (AddSalesPersonBottomSheet) owner;
            ResponseWrapper response = (ResponseWrapper) o;
            int defaultMode = AddSalesPersonBottomSheet.DEFAULT_MODE;
            if (response instanceof ResponseWrapper.Loading) {
                LoadingButton btnDeleteItem = sheet.binding.header.btnDeleteItem;
                int defaultSize = LoadingButton.defaultState;
                btnDeleteItem.setState(loadingState, null);
            } else if (response instanceof ResponseWrapper.Success) {
                LoadingButton btnDeleteItem = sheet.binding.header.btnDeleteItem;
                int defaultSize = LoadingButton.defaultState;
                btnDeleteItem.setState(defaultState, null);
                AddSalesPersonBottomSheet.OnSaveListener onSaveListener = sheet.listener;
                if (onSaveListener != null) {
                    onSaveListener.onDone();
                }
            } else if (response instanceof ResponseWrapper.Error) {
                LoadingButton btnDeleteItem = sheet.binding.header.btnDeleteItem;
                int defaultSize = LoadingButton.defaultState;
                btnDeleteItem.setState(defaultState, null);
                Context context = sheet.getContext();
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                Context context1 = sheet.requireContext();
                Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, context1, ((ResponseWrapper.Error) response).throwable, null, 4), 0).show();
            }
        } else if (kLocal == 20) {
            onDashboardDateChanged(o);
        } else if (kLocal == 21) {
            onReportDateChanged(o);
        } else if (kLocal == 22) {
            onOverviewDateChanged(o);
        } else if (kLocal == 23) {
            onVerificationResult(o);
        } else if (kLocal == 24) {
            onValidationResult(o);
        } else if (kLocal == 25) {
            renderVendors(o);
        } else {
            // Kind 26, set by the VendorExpenseFragment constructor, lands here, as would any
            // number not matched above.
            renderMonthlyReport(o);
        }
    }

    /**
     * Each constructor fixes kind from the owner's declared type. A new screen needs a constructor
     * with an unused number and a branch for it in onChanged. Reusing a number would send that
     * owner into another screen's cast.
     */
    public ResponseObserver(AddSalesPersonBottomSheet owner) {
        this.kind = 19;
        this.owner = owner;
    }

    public ResponseObserver(ExpensesFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public ResponseObserver(HomeActivity owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public ResponseObserver(ManageBusinessActivity owner) {
        this.kind = 5;
        this.owner = owner;
    }

    public ResponseObserver(SalesFragment owner) {
        this.kind = 13;
        this.owner = owner;
    }

    public ResponseObserver(SettingsFragment owner) {
        this.kind = 23;
        this.owner = owner;
    }

    public ResponseObserver(SalesItemsConfigFragment owner) {
        this.kind = 8;
        this.owner = owner;
    }

    public ResponseObserver(ExpenseEntriesFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public ResponseObserver(CustomerListFragment owner) {
        this.kind = 20;
        this.owner = owner;
    }

    public ResponseObserver(ItemListFragment owner) {
        this.kind = 21;
        this.owner = owner;
    }

    public ResponseObserver(ReportListFragment owner) {
        this.kind = 22;
        this.owner = owner;
    }

    public ResponseObserver(SalesPaymentFragment owner) {
        this.kind = 9;
        this.owner = owner;
    }

    public ResponseObserver(SalesPaymentAgainstEntriesFragment owner) {
        this.kind = 10;
        this.owner = owner;
    }

    public ResponseObserver(SalesHomeFragment owner) {
        this.kind = 11;
        this.owner = owner;
    }

    public ResponseObserver(ReportFragment owner) {
        this.kind = 12;
        this.owner = owner;
    }

    public ResponseObserver(AddCustomerFragment owner) {
        this.kind = 14;
        this.owner = owner;
    }

    public ResponseObserver(SearchSalesCustomerFragment owner) {
        this.kind = 16;
        this.owner = owner;
    }

    public ResponseObserver(CustomerDetailFragment owner) {
        this.kind = 15;
        this.owner = owner;
    }

    public ResponseObserver(ManageBusinessFragment owner) {
        this.kind = 3;
        this.owner = owner;
    }

    public ResponseObserver(CreateEditBusinessFragment owner) {
        this.kind = 4;
        this.owner = owner;
    }

    public ResponseObserver(ZalraTroBottomSheet owner) {
        this.kind = 17;
        this.owner = owner;
    }

    public ResponseObserver(SearchVendorFragment owner) {
        this.kind = 25;
        this.owner = owner;
    }

    public ResponseObserver(AddVendorFragment owner) {
        this.kind = 24;
        this.owner = owner;
    }

    public ResponseObserver(ChooseRoleFragment owner) {
        this.kind = 6;
        this.owner = owner;
    }

    public ResponseObserver(BusinessDetailsFragment owner) {
        this.kind = 7;
        this.owner = owner;
    }

    public ResponseObserver(AddItemsFragment owner) {
        this.kind = 18;
        this.owner = owner;
    }

    /**
     * 26 has no explicit test in onChanged; it reaches renderMonthlyReport through the final else.
     */
    public ResponseObserver(VendorExpenseFragment owner) {
        this.kind = 26;
        this.owner = owner;
    }
}
