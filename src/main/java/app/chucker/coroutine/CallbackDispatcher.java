/*
 * Turns each LiveData emission into view updates for one of ten screens. A constructor stores a
 * kind number with the owner, and onChanged switches on that number, casts owner back and calls
 * the matching handler. Each handler branches on the Loading, Success or Error state of the
 * ResponseWrapper. The four expense report tabs share renderReport, which rebuilds their rows
 * after two fixed header rows; the caller stores the returned list back on the fragment. Handlers
 * read and write the owner's public fields (binding, listener, items, expense, dashboardResponse)
 * directly, so those fields must exist and be set up before the first emission.
 */
package app.chucker.coroutine;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.analytics4.AnalyticsTracker;
import app.attachment.ui.AddAddressBottomSheet;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.ReportEntryItem;
import app.business.model.Business;
import app.business.model.UserConfig;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;
import app.expense.ui.EntryDetailsBottomSheet;
import app.expenseCategory.ManageCategoryFragment;
import app.expensereport.ui.CategoryReportFragment;
import app.expensereport.ui.ExpenseReportFragment;
import app.expensereport.ui.ExpenseReportFragment2;
import app.expensereport.ui.ItemReportFragment;
import app.ixmeren.AddIxmeRenFragment;
import app.ixmeren.DescriptionMenuShower;
import app.ixmeren.EntryDetailSheetAction;
import app.ixmeren.EntryFieldUpdater;
import app.ixmeren.ExpenseEntriesFragment;
import app.ixmeren.PaymentAgainstEntryItem;
import app.sales.Expense;
import app.sales.ExpenseEntryResponse;
import app.summary.VendorEntry;
import app.summary.VendorPendingEntries;
import app.util.AppUtils;
import dashboard.model.DashboardResponse;
import app.expensereport.model.ExpenseEntry;
import app.expensereport.model.ExpenseReportDetail;
import app.expensereport.model.ExpenseSummary;

/**
 * One LiveData observer class for ten screens (an R8 merge of their lambdas). Each constructor
 * ties one owner type to the kind that onChanged casts it back to.
 */
public final class CallbackDispatcher implements Observer {
    /**
     * Ranges over 0 to 9. Only the constructors assign it, and the field is final, so it cannot
     * drift away from the class of owner.
     */
    public final int kind;
    public final Object owner;

    public CallbackDispatcher(AddAddressBottomSheet owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public CallbackDispatcher(ManageCategoryFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public CallbackDispatcher(AddIxmeRenFragment owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public CallbackDispatcher(ExpenseEntriesFragment owner) {
        this.kind = 3;
        this.owner = owner;
    }

    public CallbackDispatcher(CategoryReportFragment owner) {
        this.kind = 4;
        this.owner = owner;
    }

    public CallbackDispatcher(ItemReportFragment owner) {
        this.kind = 5;
        this.owner = owner;
    }

    public CallbackDispatcher(ExpenseReportFragment owner) {
        this.kind = 6;
        this.owner = owner;
    }

    public CallbackDispatcher(ExpenseReportFragment2 owner) {
        this.kind = 7;
        this.owner = owner;
    }

    public CallbackDispatcher(EntryDetailsBottomSheet owner) {
        this.kind = 8;
        this.owner = owner;
    }

    public CallbackDispatcher(DashboardFragment owner) {
        this.kind = 9;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        // Every LiveData this observer is attached to must emit ResponseWrapper values, or this
        // cast throws. A null value passes the cast and then matches none of the Loading, Success
        // or Error checks.
        ResponseWrapper response = (ResponseWrapper) value;
        // Kind 9 reaches the default branch, and no constructor produces any other value.
        switch (kind) {
            case 0:
                onAddressSaved(response);
                return;
            case 1:
                onCategorySaved(response);
                return;
            case 2:
                onPaymentAdded(response);
                return;
            case 3:
                renderPendingEntries(response);
                return;
            case 4: {
                CategoryReportFragment fragment = (CategoryReportFragment) owner;
                fragment.items = renderReport(fragment, response, fragment.binding.progressBar, fragment.items, fragment.getAdapter());
                // While loading, the empty state is left as it is. An Error counts as no entries
                // in hasEntries, so after an error the empty state is shown.
                if (!(response instanceof ResponseWrapper.Loading)) {
                    fragment.updateEmptyState(hasEntries(response));
                }
                return;
            }
            case 5: {
                ItemReportFragment fragment = (ItemReportFragment) owner;
                fragment.items = renderReport(fragment, response, fragment.binding.progressBar, fragment.items, fragment.getAdapter());
                if (!(response instanceof ResponseWrapper.Loading)) {
                    fragment.updateEmptyState(hasEntries(response));
                }
                return;
            }
            case 6: {
                ExpenseReportFragment fragment = (ExpenseReportFragment) owner;
                fragment.items = renderReport(fragment, response, fragment.binding.progressBar, fragment.items, fragment.getAdapter());
                if (!(response instanceof ResponseWrapper.Loading)) {
                    fragment.updateEmptyState(hasEntries(response));
                }
                return;
            }
            // Cases 4 to 7 differ only in the fragment type. Each stores the returned list in
            // fragment.items, so the next response rebuilds from the same two header rows.
            case 7: {
                ExpenseReportFragment2 fragment = (ExpenseReportFragment2) owner;
                fragment.items = renderReport(fragment, response, fragment.binding.progressBar, fragment.items, fragment.getAdapter());
                if (!(response instanceof ResponseWrapper.Loading)) {
                    fragment.updateEmptyState(hasEntries(response));
                }
                return;
            }
            case 8:
                renderExpenseDetails(response);
                return;
            default:
                onDashboardLoaded(response);
        }
    }

    /**
     * The business address update from the address sheet. Success stores the updated business in
     * the saved user config, hands the address to the listener and closes the sheet.
     */
    private void onAddressSaved(ResponseWrapper response) {
        // The result of the address update. A Loading state locks the save button, and an Error
        // puts the message on the button and keeps the sheet open for another try.
        AddAddressBottomSheet sheet = (AddAddressBottomSheet) owner;
        LoadingButton saveButton = sheet.binding.saveButton;
        if (response instanceof ResponseWrapper.Loading) {
            saveButton.setState(LoadingButton.ButtonState.LOADING, null);
        } else if (response instanceof ResponseWrapper.Success) {
            saveButton.setState(LoadingButton.ButtonState.DEFAULT, null);
            // Null data skips both the config update and the listener, but the sheet still closes
            // below.
            Business business = (Business) response.getData();
            Context context = sheet.requireContext();
            UserConfig userConfig = UserSessionPrefs.getUserConfig(context);
            // The saved config changes only when the business, the stored config and its user info
            // are all present.
            if (business != null && userConfig != null && userConfig.getUserInfo() != null) {
                userConfig.getUserInfo().setBusiness(business);
                UserSessionPrefs.saveUserConfig(context, userConfig);
            }
            AddAddressBottomSheet.OnAddressSavedListener listener = sheet.listener;
            if (listener != null && business != null) {
                listener.onAddressSaved(business.getAddress());
            }
            // The sheet closes on any Success, whether or not the business could be stored or
            // passed on.
            sheet.dismiss();
        } else if (response instanceof ResponseWrapper.Error) {
            saveButton.setState(LoadingButton.ButtonState.ERROR, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, sheet.requireContext(), ((ResponseWrapper.Error) response).error, null, 4));
        }
    }

    /**
     * Add or edit of an expense category from its sheet: the sheet's button loads, then the sheet
     * closes with a message; the search row is cleared so the refreshed list shows in full.
     */
    private void onCategorySaved(ResponseWrapper response) {
        // Category add or edit results for the sheet held in fragment.bottomSheet.
        ManageCategoryFragment fragment = (ManageCategoryFragment) owner;
        if (response instanceof ResponseWrapper.Loading) {
            // The isAdded check skips the call when the sheet is not attached to the fragment
            // manager.
            if (fragment.bottomSheet != null && fragment.bottomSheet.isAdded()) {
                fragment.bottomSheet.setLoading(false);
            }
        } else if (response instanceof ResponseWrapper.Success) {
            if (fragment.searchAdapter != null) {
                fragment.searchAdapter.clearText();
            }
            // The isEditing flag on the fragment picks between the updated and created message.
            Toast.makeText(fragment.getContext(), fragment.getString(fragment.isEditing ? R.string.msg_category_updated : R.string.msg_category_created), Toast.LENGTH_SHORT).show();
            dismissCategorySheet(fragment);
        } else if (response instanceof ResponseWrapper.Error) {
            // Unlike the address sheet, an error here also closes the category sheet, and the
            // message appears as a toast.
            Toast.makeText(fragment.getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
            dismissCategorySheet(fragment);
        }
    }

    /**
     * Dismisses only a sheet that is present and added, so a sheet that was already closed or
     * never shown is left alone.
     */
    private static void dismissCategorySheet(ManageCategoryFragment fragment) {
        if (fragment.bottomSheet != null && fragment.bottomSheet.isAdded()) {
            fragment.bottomSheet.dismiss();
        }
    }

    /**
     * A payment against one expense entry. Success logs the payment, remembers the entry's date
     * for the expense module, and closes the screen with a message.
     */
    private void onPaymentAdded(ResponseWrapper response) {
        // The result of saving a payment against an expense entry.
        AddIxmeRenFragment fragment = (AddIxmeRenFragment) owner;
        LoadingButton btnSave = fragment.binding.addPaymentBottom.btnSave;
        if (response instanceof ResponseWrapper.Loading) {
            btnSave.setState(LoadingButton.ButtonState.LOADING, null);
        } else if (response instanceof ResponseWrapper.Success) {
            Context context = fragment.requireContext();
            // The analytics event is logged before any view or preference changes.
            AnalyticsTracker.INSTANCE.logPaymentEvent(context, "Added Payment", "expense_entry", "expense", "against_entries");
            btnSave.setState(LoadingButton.ButtonState.DEFAULT, null);
            Expense entry = fragment.vendor;
            // A missing entry passes a null date to updateModuleDate.
            UserSessionPrefs.updateModuleDate(context, Module.EXPENSE, entry == null ? null : entry.getParsedDate());
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.msg_expense_payment_added), Toast.LENGTH_SHORT).show();
            // With no activity (the fragment is detached), the toast still shows, but no result is
            // set and nothing finishes.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // RESULT_OK is set before finish, so the result reaches whoever started this
                // activity for a result.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else if (response instanceof ResponseWrapper.Error) {
            // An error puts the button back to DEFAULT rather than ERROR, so the message appears
            // only as a toast.
            btnSave.setState(LoadingButton.ButtonState.DEFAULT, null);
            Toast.makeText(fragment.getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The vendor's pending entries for a payment against entries: one row each, with its open,
     * description and amount handlers; none shows the no-pending message; an error goes back to
     * asking for a vendor.
     */
    private void renderPendingEntries(ResponseWrapper response) {
        // Loading emissions are ignored here.
        ExpenseEntriesFragment fragment = (ExpenseEntriesFragment) owner;
        if (response instanceof ResponseWrapper.Success) {
            VendorPendingEntries pending = (VendorPendingEntries) response.getData();
            // Null data leaves the list and the message view as they were.
            if (pending == null) {
                return;
            }
            List<VendorEntry> entries = pending.getEntries();
            if (entries == null || entries.isEmpty()) {
                AppUtils.hideView(fragment.binding.list);
                AppUtils.showView(fragment.binding.messageView);
                fragment.binding.messageView.setText(fragment.getString(R.string.msg_no_pending_entries));
                return;
            }
            AppUtils.showView(fragment.binding.list);
            AppUtils.hideView(fragment.binding.messageView);
            GroupAdapter<GroupieViewHolder> adapter = fragment.getEntriesAdapter();
            // The adapter is cleared first, so a repeated Success does not duplicate rows.
            adapter.clear();
            for (VendorEntry entry : entries) {
                // Each row's three handlers are bound to the same entry as the row.
                adapter.add(new PaymentAgainstEntryItem(entry, new EntryDetailSheetAction(fragment, entry), new DescriptionMenuShower(fragment, entry), new EntryFieldUpdater(fragment, entry)));
            }
            // A trailing row takes the 16 keyline offset, or null when there is no context.
            adapter.add(new OverviewRowItem(keyline16(fragment.getContext())));
            fragment.binding.list.setAdapter(adapter);
        } else if (response instanceof ResponseWrapper.Error) {
            // On an error the fragment resets its entries.
            fragment.resetEntries();
        }
    }

    /**
     * One tab of the expense report. The first two rows (search and divider) stay; the entries are
     * rebuilt after them, one row each with its amount. Returns the tab's new row list.
     */
    private static List<Group> renderReport(androidx.fragment.app.Fragment fragment, ResponseWrapper response, ProgressBar progressBar,
            List<Group> items, GroupAdapter<GroupieViewHolder> adapter) {
        // Returns the tab's new row list. The caller must store it, because the next call starts
        // from it.
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(progressBar);
            // Returns the same list, so fragment.items stays as it is during loading.
            return items;
        }
        AppUtils.hideView(progressBar);
        // items must hold at least two rows, or subList throws IndexOutOfBoundsException. The copy
        // is a separate list, so rows added below do not change the old one. For example, [search,
        // divider, e1, sep, e2] starts as [search, divider].
        List<Group> rows = new ArrayList<>(items.subList(0, 2));
        if (response instanceof ResponseWrapper.Success) {
            List<ExpenseEntry> entries = reportEntries(response.getData());
            if (entries != null) {
                // A separator follows every entry except the last. Three entries give entry,
                // separator, entry, separator, entry, which is five rows after the header.
                for (int i = 0; i < entries.size(); i++) {
                    ExpenseEntry entry = entries.get(i);
                    // A null amount is passed to the formatter as null, not as zero.
                    rows.add(new ReportEntryItem(entry.getName(), null, AppUtils.formatPaiseAsCurrency(fragment.getContext(), entry.getAmount() == null ? null : entry.getAmount().doubleValue(), false), null));
                    if (i != entries.size() - 1) {
                        rows.add(new OverviewRowItem((Integer) null));
                    }
                }
            }
        } else if (response instanceof ResponseWrapper.Error) {
            // On an error no entries are added, so the tab is left with only its two header rows.
            Toast.makeText(fragment.getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
        }
        // Runs for Success and Error alike. It swaps the adapter's contents for the rebuilt rows.
        adapter.update(rows, true);
        return rows;
    }

    /**
     * Accepts the two report payload shapes. Any other data, including null, gives null, which
     * callers treat as no entries.
     */
    private static List<ExpenseEntry> reportEntries(Object data) {
        if (data instanceof ExpenseSummary) {
            return ((ExpenseSummary) data).getEntries();
        }
        return data instanceof ExpenseReportDetail ? ((ExpenseReportDetail) data).getItems() : null;
    }

    /**
     * Returns false for Loading, for Error, for unknown data and for an empty list.
     */
    private static boolean hasEntries(ResponseWrapper response) {
        List<ExpenseEntry> entries = response instanceof ResponseWrapper.Success ? reportEntries(response.getData()) : null;
        return entries != null && !entries.isEmpty();
    }

    /**
     * A non-vendor expense entry in its details sheet: name and date in the toolbar, bill amount,
     * category, and the note row only when there is a note.
     */
    private void renderExpenseDetails(ResponseWrapper response) {
        EntryDetailsBottomSheet sheet = (EntryDetailsBottomSheet) owner;
        // While loading, the content is hidden behind the progress view.
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(sheet.binding.progress);
            AppUtils.hideView(sheet.binding.scrollView);
        } else if (response instanceof ResponseWrapper.Success) {
            AppUtils.hideView(sheet.binding.progress);
            AppUtils.showView(sheet.binding.scrollView);
            ExpenseEntryResponse data = (ExpenseEntryResponse) response.getData();
            Expense expense = data == null ? null : data.getEntry();
            // Stored even when null, so the sheet always holds the latest response's entry.
            sheet.expense = expense;
            // With no entry, the content stays visible but unfilled.
            if (expense == null) {
                return;
            }
            sheet.binding.dateInput.toolbar.setTitle(expense.getExpenseName());
            // The pattern gives the day without a leading zero, the short month name and a
            // four-digit year. A null date leaves no subtitle.
            sheet.binding.dateInput.toolbar.setSubtitle(expense.getParsedDate() == null ? null : AppUtils.formatDateWithPattern(expense.getParsedDate(), "d MMM, yyyy"));
            sheet.binding.amountText.setText(AppUtils.formatPaiseAsCurrency(sheet.getContext(), expense.getTotalAmount() == null ? null : expense.getTotalAmount().doubleValue(), false));
            sheet.binding.statusText.setText(data.getCategory() == null ? null : data.getCategory().getCategoryName());
            // TextUtils.isEmpty treats a null note the same as an empty one.
            if (TextUtils.isEmpty(expense.getNote())) {
                AppUtils.hideView(sheet.binding.group);
            } else {
                AppUtils.showView(sheet.binding.group);
                sheet.binding.titleText.setText(expense.getNote());
            }
        } else if (response instanceof ResponseWrapper.Error) {
            AppUtils.hideView(sheet.binding.progress);
            Toast.makeText(sheet.getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, sheet.requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
            // An error closes the sheet rather than showing the empty content.
            sheet.dismiss();
        }
    }

    /**
     * The month's dashboard: kept on the fragment and drawn by renderOverview.
     */
    private void onDashboardLoaded(ResponseWrapper response) {
        DashboardFragment fragment = (DashboardFragment) owner;
        if (response instanceof ResponseWrapper.Loading) {
            fragment.getHelper().showProgressBar();
        } else if (response instanceof ResponseWrapper.Success) {
            fragment.getHelper().hideProgressBar();
            // The field is set first, then renderOverview is called. A Success with null data
            // stores null before that call.
            fragment.dashboardResponse = (DashboardResponse) response.getData();
            fragment.renderOverview();
        } else if (response instanceof ResponseWrapper.Error) {
            fragment.getHelper().hideProgressBar();
            Toast.makeText(fragment.getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null when the context or its resources are missing, and OverviewRowItem receives
     * that null as its argument.
     */
    private static Integer keyline16(Context context) {
        Resources resources = context == null ? null : context.getResources();
        return resources == null ? null : resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
    }
}
