/*
 * Routes LiveData updates from many screens through a single Observer class. Each constructor
 * records its owner and a fixed kind. onChanged switches on that kind, casts the owner back to its
 * real type and hands the value to the matching handler. Kinds 0 to 9 have their own cases, and
 * kind 10 falls to the default branch. The non-vendor entry form (kind 11) uses the same object as
 * an activity result callback instead. Most handlers take a ResponseWrapper and react to its
 * Loading, Success or Error state by toggling views, refilling Groupie adapters or showing toasts.
 */
package app.callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ErrorCode;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import java.util.Date;
import java.util.List;

import admin.Admin;
import admin.AllAdminResponse;
import admin.injection.AdminClickListener;
import admin.injection.AdminSelectAction;
import admin.injection.ManageAdminFragment;
import admin.injection.VideoSheetAction;
import app.attachment.ui.ContactAutocompleteFragment;
import app.attachment.ui.ContactSelectionCallback;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SearchItem;
import app.attachment.ui.SpaceItemDelegate;
import app.attachment.ui.TextCardItem;
import app.attachment.ui.TransactionEntryAdapter;
import app.binding.EntryDetailsBottomSheetBinding;
import app.error.ErrorMessages;
import app.expense.ui.AddEditNonVendorEntryFragment;
import app.expense.ui.BottomSheetClickListener;
import app.expense.ui.ExpenseEntryBottomSheet;
import app.expenseCategory.ManageItemFragment;
import app.expensereport.ui.CategoryReportFragment;
import app.expensereport.ui.ExpenseReportFragment;
import app.expensereport.ui.ExpenseReportFragment2;
import app.expensereport.ui.ItemReportFragment;
import app.ixmeren.IxmeRenBalanceFragment;
import app.observers.ExpenseEntriesFragment;
import app.sales.AllEntriesFilter;
import app.sales.Contact;
import app.sales.EmptyStateConfig;
import app.sales.EmptyStates;
import app.sales.EntryRequestItem;
import app.sales.Expense;
import app.sales.ExpenseEntryResponse;
import app.sales.HelpConfig;
import app.summary.VendorPendingEntries;
import app.util.AppUtils;

/**
 * One LiveData observer class for eleven screens (an R8 merge of their lambdas), and the activity
 * result callback of a twelfth. Each constructor ties one owner type to the kind that onChanged or
 * onActivityResult casts it back to.
 */
public final class CallbackRouter implements Observer, ActivityResultCallback {
    /**
     * Chooses the branch in onChanged. It is set only by the constructors, each of which pairs it
     * with one owner type.
     */
    public final int kind;
    /**
     * Kept as Object so one field can serve every owner type. Every handler casts it back, and
     * each cast relies on kind having been set by the matching constructor.
     */
    public final Object owner;

    /**
     * To add an owner, write a new constructor with an unused kind number and add a matching case
     * in onChanged.
     */
    public CallbackRouter(ManageAdminFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public CallbackRouter(ExpenseEntriesFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public CallbackRouter(ContactAutocompleteFragment owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public CallbackRouter(ManageItemFragment owner) {
        this.kind = 3;
        this.owner = owner;
    }

    public CallbackRouter(IxmeRenBalanceFragment owner) {
        this.kind = 4;
        this.owner = owner;
    }

    public CallbackRouter(CategoryReportFragment owner) {
        this.kind = 5;
        this.owner = owner;
    }

    public CallbackRouter(ItemReportFragment owner) {
        this.kind = 6;
        this.owner = owner;
    }

    public CallbackRouter(ExpenseReportFragment owner) {
        this.kind = 7;
        this.owner = owner;
    }

    public CallbackRouter(ExpenseReportFragment2 owner) {
        this.kind = 8;
        this.owner = owner;
    }

    public CallbackRouter(ExpenseEntryBottomSheet owner) {
        this.kind = 9;
        this.owner = owner;
    }

    public CallbackRouter(DashboardFragment owner) {
        this.kind = 10;
        this.owner = owner;
    }

    public CallbackRouter(AddEditNonVendorEntryFragment owner) {
        this.kind = 11;
        this.owner = owner;
    }

    /**
     * The expense name picked for a non-vendor entry (-1 is RESULT_OK; a cancel changes nothing).
     */
    @Override
    public void onActivityResult(Object value) {
        // This cast holds only for a router built with the AddEditNonVendorEntryFragment
        // constructor.
        AddEditNonVendorEntryFragment fragment = (AddEditNonVendorEntryFragment) owner;
        ActivityResult result = (ActivityResult) value;
        // Both checks are needed: a result with code -1 can still carry no Intent, and
        // getStringExtra would then be called on null.
        if (result.getResultCode() == -1 && result.getData() != null) {
            // The name is stored in the view model's form before updateExpenseName runs. If the
            // extra is absent, getStringExtra returns null and null is stored.
            fragment.getViewModel().getVendorForm().setExpenseName(result.getData().getStringExtra("KEY_SELECTED_EXPENSE_NAME"));
            fragment.updateExpenseName();
        }
    }

    @Override
    public void onChanged(Object value) {
        // Kinds 5 to 8 ignore the value itself; any change on the observed data is taken as the
        // signal to clear that report's search row.
        switch (kind) {
            case 0:
                renderAdmins((ResponseWrapper) value);
                return;
            case 1: {
                // The payments-only switch follows the filter, so a rebound row shows it.
                ExpenseEntriesFragment fragment = (ExpenseEntriesFragment) owner;
                AllEntriesFilter filter = (AllEntriesFilter) value;
                // Skips the update when the toggle row has not been built yet or the filter is
                // null; in either case the flag keeps its old value.
                if (fragment.filterToggleItem != null && filter != null) {
                    fragment.filterToggleItem.flag = filter.onlyPaymentEntries;
                }
                return;
            }
            case 2:
                renderContacts((ResponseWrapper) value);
                return;
            case 3:
                onItemSaved((ResponseWrapper) value);
                return;
            case 4:
                showBalanceForm((ResponseWrapper) value);
                return;
            case 5:
                clearSearch(((CategoryReportFragment) owner).getAdapter());
                return;
            case 6:
                clearSearch(((ItemReportFragment) owner).getAdapter());
                return;
            case 7:
                clearSearch(((ExpenseReportFragment) owner).getAdapter());
                return;
            case 8:
                clearSearch(((ExpenseReportFragment2) owner).getAdapter());
                return;
            case 9:
                renderExpenseEntry((ResponseWrapper) value);
                return;
            // Kind 10, the dashboard, lands here.
            default:
                onVerificationEmailSent((ResponseWrapper) value);
        }
    }

    /**
     * The business's admins, one card each, which reports the admin to the host when tapped. With
     * none yet, the admins' help video (from the stored help config) is offered instead. An error
     * shows the retry layout.
     */
    private void renderAdmins(ResponseWrapper response) {
        ManageAdminFragment fragment = (ManageAdminFragment) owner;
        // Loading also hides any earlier error layout, so a retry does not leave the old error
        // showing under the spinner.
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(fragment.binding.loadingLayout);
            AppUtils.hideView(fragment.binding.errorLayout.rootView);
        } else if (response instanceof ResponseWrapper.Success) {
            AppUtils.hideView(fragment.binding.loadingLayout);
            AppUtils.hideView(fragment.binding.errorLayout.rootView);
            AllAdminResponse data = (AllAdminResponse) response.getData();
            List<Admin> admins = data == null ? null : data.getAdmins();
            // Stored on the fragment even when null, so a response with no data replaces any
            // earlier list.
            fragment.selectedAdmins = admins;
            GroupAdapter<GroupieViewHolder> adapter = fragment.getAdapter();
            // Clearing before adding makes each Success rebuild the list instead of appending to
            // the previous one.
            adapter.clear();
            if (admins != null && !admins.isEmpty()) {
                for (Admin admin : admins) {
                    // Each admin adds two items, a spacer and then its card, so three admins give
                    // six adapter items. The card's action receives both the admin and the whole
                    // list.
                    adapter.add(new SpaceItemDelegate(0, 24.0F, 1));
                    adapter.add(new TextCardItem(admin.getName(), admin.getPhone(), true, null, new AdminSelectAction(fragment, admin, admins), 8));
                }
            } else {
                // With no admins, only the first help config, if there is one, becomes a single
                // card. If none is stored, the list stays empty.
                EmptyStateConfig config = adminHelp(fragment.requireContext());
                if (config != null) {
                    adapter.add(new SpaceItemDelegate(0, 24.0F, 1));
                    adapter.add(new TextCardItem(config.getTitle(), null, true, null, new VideoSheetAction(fragment, config), 8));
                }
            }
            // The adapter is set after filling and on every Success, so the recycler view shows it
            // even if another adapter was attached before.
            fragment.binding.entriesRecyclerView.setAdapter(adapter);
        } else if (response instanceof ResponseWrapper.Error) {
            AppUtils.hideView(fragment.binding.loadingLayout);
            AppUtils.showView(fragment.binding.errorLayout.rootView);
            fragment.binding.errorLayout.tvError.setText(ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), ((ResponseWrapper.Error) response).error, null, 4));
            // The retry listener is replaced on each error rather than added alongside the old
            // one.
            fragment.binding.errorLayout.btnRetry.setOnClickListener(new AdminClickListener(fragment, 1));
        }
    }

    private static EmptyStateConfig adminHelp(Context context) {
        // Reads the JSON stored under KEY_HELP_CONFIG in the MyPREFERENCES file (mode 0 is
        // MODE_PRIVATE). A missing key passes null to the parser.
        HelpConfig helpConfig = (HelpConfig) JsonParser.fromJson(context.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_HELP_CONFIG", null), HelpConfig.class);
        EmptyStates emptyStates = helpConfig == null ? null : helpConfig.getEmptyStates();
        List<EmptyStateConfig> configs = emptyStates == null ? null : emptyStates.getAdmin();
        // Every step tolerates null. A missing config, missing empty states or an empty admin list
        // all return null, and the caller then adds no help card.
        return configs == null || configs.isEmpty() ? null : configs.get(0);
    }

    /**
     * The phone's contacts (all, or those matching the search), one card each, which hands the
     * contact to the fragment's listener. None shows the no-contacts text.
     */
    private void renderContacts(ResponseWrapper response) {
        ContactAutocompleteFragment fragment = (ContactAutocompleteFragment) owner;
        if (response instanceof ResponseWrapper.Success) {
            // This cast is unchecked; the data is taken to be a list of contacts.
            List<Contact> contacts = (List<Contact>) response.getData();
            boolean hasContacts = contacts != null && !contacts.isEmpty();
            fragment.setLoading(hasContacts);
            // Cleared before refilling, so each result replaces the shown list; an empty result
            // leaves the adapter empty.
            fragment.getAdapter().clear();
            if (hasContacts) {
                for (int i = 0; i < contacts.size(); i++) {
                    Contact contact = contacts.get(i);
                    fragment.getAdapter().add(new TextCardItem(contact.name, contact.phone, true, null, new ContactSelectionCallback(fragment, contact), 8));
                    // A divider row goes between cards but not after the last one, so three
                    // contacts give five items.
                    if (i != contacts.size() - 1) {
                        fragment.getAdapter().add(new OverviewRowItem((Integer) null));
                    }
                }
            }
        } else if (response instanceof ResponseWrapper.Error) {
            // On error only the loading state is reset; the list keeps whatever it last showed.
            fragment.setLoading(false);
        }
    }

    /**
     * Add or edit of an expense item from its sheet: the sheet's button loads, then the sheet closes
     * with a message; the search row is cleared so the refreshed list shows in full.
     */
    private void onItemSaved(ResponseWrapper response) {
        ManageItemFragment fragment = (ManageItemFragment) owner;
        if (response instanceof ResponseWrapper.Loading) {
            // The sheet may be null or detached from its host; the isAdded check keeps the call
            // off a sheet that is no longer attached.
            if (fragment.bottomSheet != null && fragment.bottomSheet.isAdded()) {
                fragment.bottomSheet.setButtonLoading(false);
            }
        } else if (response instanceof ResponseWrapper.Success) {
            if (fragment.searchAdapter != null) {
                fragment.searchAdapter.clearText();
            }
            // A Success with null data still shows the generic error message. Otherwise isEditing
            // chooses between the updated and created messages.
            String message = response.getData() != null
                    ? fragment.getString(fragment.isEditing ? R.string.msg_item_updated : R.string.msg_item_created)
                    : fragment.getString(R.string.generic_error_msg);
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
            fragment.dismissBottomSheet();
        } else if (response instanceof ResponseWrapper.Error) {
            Throwable throwable = ((ResponseWrapper.Error) response).error;
            // A CONFLICT error gets the duplicate-item message; every other error goes through the
            // shared error mapper.
            String message = ErrorMessages.INSTANCE.getErrorCode(throwable) == ErrorCode.CONFLICT
                    ? fragment.getString(R.string.error_duplicate_item)
                    : ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), throwable, null, 4);
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
            // The sheet closes on error too, so the user has to reopen it to try again.
            fragment.dismissBottomSheet();
        }
    }

    /**
     * The chosen vendor's balance: the amount fields show only when something is owed, otherwise
     * the no-balance note.
     */
    private void showBalanceForm(ResponseWrapper response) {
        IxmeRenBalanceFragment fragment = (IxmeRenBalanceFragment) owner;
        if (response instanceof ResponseWrapper.Success) {
            VendorPendingEntries pending = (VendorPendingEntries) response.getData();
            // Null data leaves every view as it was, including the no-balance label.
            if (pending == null) {
                return;
            }
            // The label is hidden before the branch, so after any non-null result exactly one of
            // fieldsGroup and noBalanceLayout is visible.
            AppUtils.hideView(fragment.binding.noBalanceLabel);
            Integer balance = pending.getBalanceAmount();
            // Any non-zero balance, negative included, shows the fields; null and zero show the
            // no-balance layout. For example, -500 shows the fields and 0 does not.
            if (balance != null && balance != 0) {
                AppUtils.showView(fragment.binding.fieldsGroup);
                AppUtils.hideView(fragment.binding.noBalanceLayout);
            } else {
                AppUtils.hideView(fragment.binding.fieldsGroup);
                AppUtils.showView(fragment.binding.noBalanceLayout);
            }
        } else if (response instanceof ResponseWrapper.Error) {
            // An error resets the form rather than showing a message.
            fragment.resetForm();
        }
    }

    /**
     * A new month on a report tab: the search row at the top is emptied.
     */
    private static void clearSearch(GroupAdapter<GroupieViewHolder> adapter) {
        // Only the first item is checked, so the search row must sit at index 0. An empty adapter,
        // or any other item at that position, is left alone.
        if (adapter.getItemCount() > 0) {
            Item item = adapter.getItem(0);
            if (item instanceof SearchItem) {
                ((SearchItem) item).clearText();
            }
        }
    }

    /**
     * A vendor expense entry in its details sheet: vendor and date, the items, the totals (each
     * extra row only when it has an amount), with close and edit buttons.
     */
    private void renderExpenseEntry(ResponseWrapper response) {
        ExpenseEntryBottomSheet sheet = (ExpenseEntryBottomSheet) owner;
        EntryDetailsBottomSheetBinding binding = sheet.binding;
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(binding.progressBar);
            // Hiding the scroll view while loading keeps a previous entry's details out of sight.
            AppUtils.hideView(binding.scrollView);
        } else if (response instanceof ResponseWrapper.Success) {
            AppUtils.hideView(binding.progressBar);
            AppUtils.showView(binding.scrollView);
            ExpenseEntryResponse data = (ExpenseEntryResponse) response.getData();
            Expense entry = data == null ? null : data.getEntry();
            // formData is overwritten before the null check, so an empty response also clears the
            // previously held entry.
            sheet.formData = entry;
            if (entry == null) {
                // For a null entry nothing else is filled, and the views keep their old contents
                // while the progress bar stays hidden.
                return;
            }
            Context context = sheet.requireContext();
            binding.toolbar.toolbar.setTitle(data.getVendor() == null ? null : data.getVendor().getName());
            Date date = entry.getParsedDate();
            // A date that cannot be parsed leaves the subtitle empty.
            binding.toolbar.toolbar.setSubtitle(date == null ? null : AppUtils.formatDateWithPattern(date, "d MMM, yyyy"));
            // Both buttons use BottomSheetClickListener; the second argument is 1 for the close
            // button and 0 for the edit button.
            binding.toolbar.closeButton.setOnClickListener(new BottomSheetClickListener(sheet, 1));
            binding.editEntryButton.setOnClickListener(new BottomSheetClickListener(sheet, 0));
            GroupAdapter<GroupieViewHolder> items = sheet.getEventSource();
            // Cleared first, so showing a second entry does not append to the first entry's items.
            items.clear();
            List<EntryRequestItem> entryItems = entry.getItems();
            if (entryItems != null) {
                for (int i = 0; i < entryItems.size(); i++) {
                    items.add(new TransactionEntryAdapter(entryItems.get(i), null, false));
                    // Uses the same divider rule as the contact list, so two items give three
                    // rows.
                    if (i != entryItems.size() - 1) {
                        items.add(new OverviewRowItem((Integer) null));
                    }
                }
            }
            binding.itemsRecyclerView.setAdapter(items);
            Integer balance = entry.getBalanceAmount();
            // Add payment shows only while something is still owed; a null, zero or negative
            // balance hides it.
            if (balance == null || balance <= 0) {
                AppUtils.hideView(binding.addPaymentButton);
            } else {
                AppUtils.showView(binding.addPaymentButton);
            }
            binding.subtotalText.setText(AppUtils.formatPaiseAsCurrency(context, toDouble(entry.getSubtotal()), false));
            binding.totalText.setText(AppUtils.formatPaiseAsCurrency(context, toDouble(entry.getTotalAmount()), false));
            showAmount(binding.gstGroup, binding.gstText, context, entry.getTaxAmount(), 1);
            showAmount(binding.additionalChargesGroup, binding.additionalChargesText, context, entry.getAdditionalCharge(), 1);
            // Discount uses sign -1, so a discount of 1500 is passed to the formatter as -1500.0.
            showAmount(binding.discountGroup, binding.discountText, context, entry.getDiscount(), -1);
            showAmount(binding.receivedAmountGroup, binding.receivedText, context, entry.amountPaid, 1);
        } else if (response instanceof ResponseWrapper.Error) {
            AppUtils.hideView(binding.progressBar);
            Toast.makeText(sheet.getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, sheet.requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
            // The sheet closes after the toast, so a failed load leaves no half-filled details
            // open.
            sheet.dismiss();
        }
    }

    // A total's row shows only for an amount above zero; sign -1 shows it as taken off.
    private static void showAmount(View group, TextView text, Context context, Integer amount, int sign) {
        // Null, zero and negative amounts hide the row; for example, a tax amount of 0 hides the
        // GST group.
        if (amount != null && amount > 0) {
            AppUtils.showView(group);
            // The cast applies to amount before the multiplication, so the product is computed in
            // double and cannot overflow int.
            text.setText(AppUtils.formatPaiseAsCurrency(context, (double) amount * sign, true));
        } else {
            AppUtils.hideView(group);
        }
    }

    private static Double toDouble(Integer amount) {
        // Returns null for a null amount instead of unboxing, which would throw.
        return amount == null ? null : amount.doubleValue();
    }

    /**
     * The dashboard's verify-email banner: once the link is sent, the banner offers a resend.
     */
    private void onVerificationEmailSent(ResponseWrapper response) {
        DashboardFragment fragment = (DashboardFragment) owner;
        if (response instanceof ResponseWrapper.Loading) {
            // Progress is shown through the fragment's helper rather than through a view this
            // class holds.
            fragment.getHelper().showProgressBar();
        } else if (response instanceof ResponseWrapper.Success) {
            fragment.getHelper().hideProgressBar();
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.email_verification_link_send), Toast.LENGTH_SHORT).show();
            fragment.isEmailVerified = true;
            // renderOverview runs after isEmailVerified is set, so it draws the banner from the
            // updated flag.
            fragment.renderOverview();
        } else if (response instanceof ResponseWrapper.Error) {
            fragment.getHelper().hideProgressBar();
            // On error the flag is left unchanged, so the banner keeps its previous state.
            Toast.makeText(fragment.getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
        }
    }
}
