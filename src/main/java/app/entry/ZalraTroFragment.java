/*
 * Drives a screen for creating or editing a sale entry by keeping every edit in the shared
 * ZalraTroViewModel's entryForm and redrawing each section from it through the bind methods.
 * onCreateView binds the layout by hand and reads the edit flag and entry id from the arguments.
 * onViewCreated subscribes to both view models' LiveData, then either prefills a new entry and
 * calls bindActions, or asks the view model to load an existing one. Bottom sheets and launched
 * activities report back through listeners that write to entryForm and then call the matching bind
 * method, which usually ends in bindTotals. Saving runs a coroutine in the view model's scope
 * rather than in this fragment's.
 */
package app.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.AdditionalChargeBottomSheet;
import app.attachment.ui.AttachmentUploadFragment;
import app.attachment.ui.DiscountBottomSheet;
import app.attachment.ui.PaymentReceivedSheet;
import app.attachment.ui.TransactionEntryAdapter;
import app.baseui.binding.ToolbarLayoutBinding;
import app.binding.BillSummaryBinding;
import app.binding.EditItemBinding;
import app.binding.EntryInfoCardBinding;
import app.binding.InvoiceItemBinding;
import app.binding.LoadingScrollBinding;
import app.binding.NotesCardBinding;
import app.binding.PaymentsSectionBinding;
import app.binding.SaleItemsSectionBinding;
import app.expense.ui.CheckChangeListener;
import app.invoice.DeleteZalraTroSheet;
import app.invoice.model.InvoiceNumberResponse;
import app.invoice.model.InvoiceUrlResponse;
import admin.injection.ListEntry;
import app.sales.EntryRequestItem;
import app.sales.Payment;
import app.sales.SaleEntryRequest;
import app.sales.SaleEntryResponse;
import zalratro.AddEditZalraTroCoroutineKt;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.AttachmentEntityType;
import com.pelvonor.quatedex.common.model.DueDateOption;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;
import com.pelvonor.quatedex.salesitems.ui.SelectSalesItemActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

/**
 * Every bind, show and clear method dereferences binding, so they may only run between
 * onCreateView and the destruction of the view; entryForm on the sales view model is the state
 * they all read and write.
 */
public final class ZalraTroFragment extends HiltFragmentBase {
    public static final int INIT_INDEX = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Assigned in onCreateView only after every required child view has been found; before that it
     * is null, so any bind method called earlier fails with a NullPointerException.
     */
    public LoadingScrollBinding binding;
    /**
     * Read from the KEY_IS_EDIT_FLOW argument in onCreateView, defaulting to false when there are
     * no arguments; it selects the options menu, the toolbar title, the load path in onViewCreated
     * and the placeholder texts for an empty customer, salesperson or due date.
     */
    public boolean isEditFlow;
    /**
     * Stays null unless the KEY_SALE_ENTRY_ID argument holds a value other than the -1 sentinel;
     * an edit flow that arrives with a null id takes the new-entry path in onViewCreated.
     */
    public Long saleEntryId;
    public boolean hasPendingChanges;
    public boolean invoiceNumberLocked;
    /**
     * Stored in the host activity's ViewModelStore and built by the activity's default factory, so
     * the same instance, and its entryForm, outlives this fragment and is shared with anything
     * else in that activity asking for ZalraTroViewModel; first access needs the fragment to be
     * attached.
     */
    public final Lazy salesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ZalraTroViewModel.class),
            new ViewModelStoreCallback(this), this::getDefaultViewModelCreationExtras, new ActivityProviderCallback(this));
    /**
     * Unlike salesViewModel, this one lives in the fragment's own ViewModelStore (see the
     * constructor), so it is cleared together with the fragment.
     */
    public final Lazy invoiceViewModel;
    /**
     * True by default; onViewCreated sets it false when a customer id is already known or when
     * editing, and bindActions then shows no chevron and attaches no click listener to the
     * customer row.
     */
    public boolean showCustomerChevron;
    /**
     * Both colors are resolved lazily because requireContext throws before the fragment is
     * attached; the int is cached after the first read.
     */
    public final Lazy primaryColor;
    public final Lazy blackColor;
    /**
     * One adapter per list, created once on first use and then cleared and refilled by bindItems
     * and bindPayments rather than replaced; secondaryAdapter is only handed out through
     * getTaxAdapter.
     */
    public final Lazy itemsAdapter;
    public final Lazy secondaryAdapter;
    public final Lazy paymentsAdapter;
    /**
     * Lazily read KEY_SOURCE argument, null when the fragment has no arguments or no such string.
     */
    public final Lazy source;
    /**
     * Held as fields so onViewCreated attaches the same observer objects each time the view is
     * recreated; customerObserver receives invoice-number responses and invoiceObserver
     * invoice-URL responses, going by their types.
     */
    public final Observer<ResponseWrapper<InvoiceNumberResponse>> customerObserver;
    public final Observer<ResponseWrapper<InvoiceUrlResponse>> invoiceObserver;
    public final Observer<ResponseWrapper<SaleEntryResponse>> paymentsObserver;
    public final Observer<ResponseWrapper<EntrySale>> saleEntryObserver;
    /**
     * All three launchers are registered in the constructor, because registerForActivityResult has
     * to be called while the fragment is being created, before it reaches the started state; each
     * delivers its result to its own observer instance.
     */
    public final ActivityResultLauncher<Intent> customerLauncher;
    public final ActivityResultLauncher<Intent> salesPersonLauncher;
    public final ActivityResultLauncher<Intent> itemPickerLauncher;

    /**
     * Sets up lazies, observers and launchers without touching the context, so construction works
     * before attachment. Each ZalraTroObserver and ZalraTroStateObserver is built with an index
     * from 0 to 3, and each index is used once per class, pairing that instance with one LiveData
     * or one launcher.
     */
    public ZalraTroFragment() {
        // The owner producer returns this fragment, which is what makes the invoice view model's
        // store the fragment's own instead of the activity's.
        OwnerProducerCallback ownerProducer = new OwnerProducerCallback(this);
        this.invoiceViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GenerateInvoiceViewModel.class),
                new ViewModelStoreProducerCallback(ownerProducer), this::getDefaultViewModelCreationExtras, null);
        this.showCustomerChevron = true;
        this.primaryColor = LazyKt.lazy(new PrimaryColorCallback());
        this.blackColor = LazyKt.lazy(new BlackColorCallback());
        this.itemsAdapter = LazyKt.lazy(ItemsAdapterCallback.INSTANCE);
        this.secondaryAdapter = LazyKt.lazy(SecondaryAdapterCallback.INSTANCE);
        this.paymentsAdapter = LazyKt.lazy(PaymentsAdapterCallback.INSTANCE);
        this.source = AppUtils.createLazy(new SourceCallback());
        this.customerObserver = new ZalraTroObserver(this, 0);
        this.invoiceObserver = new ZalraTroStateObserver(this, 0);
        this.paymentsObserver = new ZalraTroObserver(this, 1);
        this.saleEntryObserver = new ZalraTroStateObserver(this, 1);
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new StartActivityForResult(),
                new ZalraTroObserver(this, 2));
        this.customerLauncher = registerForActivityResult;
        ActivityResultLauncher<Intent> registerForActivityResult2 = registerForActivityResult(new StartActivityForResult(),
                new ZalraTroStateObserver(this, 2));
        this.salesPersonLauncher = registerForActivityResult2;
        ActivityResultLauncher<Intent> registerForActivityResult3 = registerForActivityResult(new StartActivityForResult(),
                new ZalraTroObserver(this, 3));
        this.itemPickerLauncher = registerForActivityResult3;
    }

    /**
     * Calls requireContext, so the first getPrimaryColor must happen while the fragment is
     * attached; the returned Integer is cached by the lazy.
     */
    public final class PrimaryColorCallback extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return ContextCompat.getColor(requireContext(), R.color.blue_primary);
        }

        public PrimaryColorCallback() {
            super(0);
        }
    }

    public final class BlackColorCallback extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return ContextCompat.getColor(requireContext(), R.color.black_primary);
        }

        public BlackColorCallback() {
            super(0);
        }
    }

    /**
     * Returns null rather than throwing when arguments are missing, so getSource is usable at any
     * time after construction.
     */
    public final class SourceCallback extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            Bundle bundle = getArguments();
            return bundle == null ? null : bundle.getString("KEY_SOURCE");
        }

        public SourceCallback() {
            super(0);
        }
    }

    /**
     * Stateless producer kept as a single instance; each lazy that uses it still gets its own new
     * GroupAdapter on first access.
     */
    public static final class ItemsAdapterCallback extends Lambda implements Function0 {
        public static final ItemsAdapterCallback INSTANCE = new ItemsAdapterCallback();

        @Override
        public Object invoke() {
            return new GroupAdapter<>();
        }

        public ItemsAdapterCallback() {
            super(0);
        }
    }

    public static final class SecondaryAdapterCallback extends Lambda implements Function0 {
        public static final SecondaryAdapterCallback INSTANCE = new SecondaryAdapterCallback();

        @Override
        public Object invoke() {
            return new GroupAdapter<>();
        }

        public SecondaryAdapterCallback() {
            super(0);
        }
    }

    public static final class PaymentsAdapterCallback extends Lambda implements Function0 {
        public static final PaymentsAdapterCallback INSTANCE = new PaymentsAdapterCallback();

        @Override
        public Object invoke() {
            return new GroupAdapter<>();
        }

        public PaymentsAdapterCallback() {
            super(0);
        }
    }

    /**
     * Uses requireActivity, so reading salesViewModel before the fragment is attached throws
     * instead of creating a view model in the wrong store.
     */
    public static final class ViewModelStoreCallback extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }

        public ViewModelStoreCallback(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Hands back the activity's default factory, so the sales view model is built the same way the
     * activity would build it for itself.
     */
    public static final class ActivityProviderCallback extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public ActivityProviderCallback(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Simply returns the fragment it was given; it is the owner argument for
     * ViewModelStoreProducerCallback.
     */
    public static final class OwnerProducerCallback extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment;
        }

        public OwnerProducerCallback(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Asks the owner producer for its owner on each call and returns that owner's store; paired
     * with OwnerProducerCallback this is the fragment's own store.
     */
    public static final class ViewModelStoreProducerCallback extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreProducerCallback(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    /**
     * Bound to one existing payment, or to null when the sheet is adding a new one; both callbacks
     * build a copy of the payment list, store the copy in entryForm and redraw with bindPayments.
     */
    public static final class PaymentReceivedCallback implements PaymentReceivedSheet.PaymentReceivedListener {
        public final Payment payment;
        public final ZalraTroFragment fragment;

        public PaymentReceivedCallback(Payment payment, ZalraTroFragment fragment) {
            this.payment = payment;
            this.fragment = fragment;
        }

        @Override
        public void onDelete() {
            ZalraTroViewModel model = fragment.getSalesViewModel();
            Payment target = payment;
            // Works on a copy so the list held by entryForm is swapped rather than altered in
            // place; a null list is treated as empty.
            List<Payment> current = model.entryForm.getPayments();
            List<Payment> updated;
            if (current == null) {
                updated = null;
            } else {
                updated = new ArrayList<>(current);
            }
            if (updated == null) {
                updated = new ArrayList<>();
            }
            // Linear search for the first element equal to the target by Objects.equals; when
            // nothing matches the index ends as -1 and the list is stored back unchanged.
            int index = 0;
            Iterator<Payment> iterator = updated.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(iterator.next(), target)) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                updated.remove(index);
            }
            model.entryForm.setPayments(updated);
            fragment.bindPayments();
        }

        @Override
        public void onSubmit(String date, int amount, String description) {
            Payment target = payment;
            // With no bound payment a new Payment is created and filled; with one bound, that same
            // object is changed in place, so the shallow copy below still holds it and the search
            // finds it by equality.
            if (target == null) {
                target = new Payment(null, null, null, null, 15);
            }
            target.setDate(date);
            target.setAmount(amount);
            target.setDescription(description);
            ZalraTroViewModel model = fragment.getSalesViewModel();
            List<Payment> current = model.entryForm.getPayments();
            List<Payment> updated;
            if (current == null) {
                updated = null;
            } else {
                updated = new ArrayList<>(current);
            }
            if (updated == null) {
                updated = new ArrayList<>();
            }
            // Same first-match search as onDelete, run after the target has already been updated.
            int index = 0;
            Iterator<Payment> iterator = updated.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(iterator.next(), target)) {
                    break;
                }
                index++;
            }
            // Replace the edited payment or append a new one
            if (index != -1) {
                updated.remove(index);
            }
            // The target is always appended, so an edited payment moves to the end: editing A in
            // [A, B, C] gives [B, C, A], while a new payment turns [A, B] into [A, B, N].
            updated.add(target);
            model.entryForm.setPayments(updated);
            fragment.bindPayments();
        }
    }

    /**
     * Shows the entry date and, only when one exists, the formatted invoice number; a null number
     * leaves whatever text the view already showed.
     */
    public final void bindInvoiceInfo() {
        binding.invoiceInfoLayout.dateText.setText(getSalesViewModel().entryForm.getDate());
        String invoiceNumber = getSalesViewModel().entryForm.getInvoiceNumber();
        if (invoiceNumber != null) {
            TextView invoiceNumberText = binding.invoiceInfoLayout.invoiceNumberText;
            invoiceNumberText.setText(getString(R.string.label_invoice_number, invoiceNumber));
        }
        // Paint flags value 8 is Paint.UNDERLINE_TEXT_FLAG, so the invoice number is drawn
        // underlined.
        binding.invoiceInfoLayout.invoiceNumberText.setPaintFlags(8);
    }

    /**
     * Sets the customer label from entryForm and decides whether payments can be recorded, based
     * on the customer id rather than the name.
     */
    public final void bindCustomer() {
        if (TextUtils.isEmpty(getSalesViewModel().entryForm.customerName)) {
            TextView customerVendorValue = binding.sectionFourLayout.customerVendorValue;
            String customer;
            // An empty or null name reads as the retail customer in black when editing an existing
            // entry, but as an Add prompt in the primary color when creating one.
            if (isEditFlow) {
                customerVendorValue.setTextColor(getBlackColor());
                customer = getString(R.string.label_retail_customer);
            } else {
                customerVendorValue.setTextColor(getPrimaryColor());
                customer = getString(R.string.label_add);
            }
            customerVendorValue.setText(customer);
        } else {
            binding.sectionFourLayout.customerVendorValue.setText(getSalesViewModel().entryForm.customerName);
            binding.sectionFourLayout.customerVendorValue.setTextColor(getBlackColor());
        }
        // Without a customer id the add-payment button is disabled and any payments already in
        // entryForm are replaced by an empty list, then bindPayments draws the empty state; a name
        // with no id still lands here.
        if (getSalesViewModel().entryForm.getCustomerId() == null) {
            binding.sectionTwoLayout.noPaymentLabel.setText(getString(R.string.label_select_customer_to_add_payment));
            binding.sectionTwoLayout.addPaymentButton.setEnabled(false);
            getSalesViewModel().entryForm.setPayments(new ArrayList<>());
            bindPayments();
        } else {
            // With a customer chosen, the empty-state label switches to its no-payments text and
            // payments can be added.
            binding.sectionTwoLayout.noPaymentLabel.setText(getString(R.string.label_no_payments_added));
            binding.sectionTwoLayout.addPaymentButton.setEnabled(true);
        }
    }

    /**
     * Shows the discount row only for a positive amount; null, zero or negative values all go to
     * clearDiscount, which also nulls the amount and description in entryForm.
     */
    public final void bindDiscount() {
        if (getSalesViewModel().entryForm.getDiscount() != null) {
            Integer discount = getSalesViewModel().entryForm.getDiscount();
            if ((discount == null ? 0 : discount.intValue()) > 0) {
                AppUtils.showView(binding.sectionThreeLayout.groupDiscount);
                TextView tvValueDiscount = binding.sectionThreeLayout.tvValueDiscount;
                Context context = getContext();
                Integer discount2 = getSalesViewModel().entryForm.getDiscount();
                // The amount is negated before formatting, so a discount of 500 is passed to
                // formatPaiseAsCurrency as -500.0 and shows as a deduction.
                tvValueDiscount.setText(AppUtils.formatPaiseAsCurrency(context,
                        discount2 != null ? Double.valueOf((double) discount2.intValue() * -1) : null, true));
                // bindTotals runs after the row is shown so subtotal, total and balance reflect
                // the new discount; returning here skips clearDiscount.
                bindTotals();
                return;
            }
        }
        clearDiscount();
    }

    /**
     * With a due date set, shows how many days after the entry date it falls; without one, shows
     * either an Add prompt or a no-due label.
     */
    public final void bindDueDate() {
        if (!TextUtils.isEmpty(getSalesViewModel().entryForm.getDueDate())) {
            ZalraTroViewModel zalraTroViewModel = getSalesViewModel();
            long dueInDays;
            // Both dates are needed to count days; if either string is empty the gap is taken as
            // zero, and a date that fails to parse is replaced by the current time.
            if (!TextUtils.isEmpty(zalraTroViewModel.entryForm.getDate())
                    && !TextUtils.isEmpty(zalraTroViewModel.entryForm.getDueDate())) {
                Calendar dueCalendar = Calendar.getInstance();
                Date dueDate = zalraTroViewModel.entryForm.getDueDateParsed();
                dueCalendar.setTime(dueDate == null ? Calendar.getInstance().getTime() : dueDate);
                Calendar dueDay = AppUtils.truncateToMinute(dueCalendar.getTime());
                Calendar entryCalendar = Calendar.getInstance();
                Date entryDate = zalraTroViewModel.entryForm.getDateParsed();
                entryCalendar.setTime(entryDate == null ? Calendar.getInstance().getTime() : entryDate);
                Calendar entryDay = AppUtils.truncateToMinute(entryCalendar.getTime());
                // Whole days between the entry date and the due date
                dueInDays = (dueDay.getTimeInMillis() - entryDay.getTimeInMillis()) / 86400000;
            } else {
                dueInDays = 0L;
            }
            // The division truncates toward zero, so a due date on the 10th against an entry on
            // the 3rd gives 7, while a due date a few hours before the entry gives 0 and is kept;
            // only a gap of a full day or more before the entry turns negative, which clears both
            // the due date and the chosen due-date option.
            if (dueInDays < 0L) {
                getSalesViewModel().dueDateOption = null;
                getSalesViewModel().entryForm.setDueDate(null);
                binding.sectionFourLayout.dueDateValue.setText(getString(R.string.label_add));
                binding.sectionFourLayout.dueDateValue.setTextColor(getPrimaryColor());
            } else {
                TextView dueDateValue = binding.sectionFourLayout.dueDateValue;
                Resources resources = getResources();
                // The day count picks the plural form and fills the first format argument; the
                // second is the formatted due date, or null when it cannot be parsed.
                int days = (int) dueInDays;
                Object[] formatArgs = new Object[2];
                formatArgs[0] = days;
                Date dueDate = getSalesViewModel().entryForm.getDueDateParsed();
                formatArgs[1] = dueDate == null ? null : AppUtils.formatDisplayDate(dueDate);
                dueDateValue.setText(resources.getQuantityString(R.plurals.due_date, days, formatArgs));
                binding.sectionFourLayout.dueDateValue.setTextColor(getBlackColor());
            }
        } else {
            TextView dueDateValue = binding.sectionFourLayout.dueDateValue;
            String label;
            // With no due date, a new entry prompts Add unless the user picked NO_DUE_DATE; an
            // edited entry always shows the no-due label in black.
            if (!isEditFlow && getSalesViewModel().dueDateOption != DueDateOption.NO_DUE_DATE) {
                binding.sectionFourLayout.dueDateValue.setTextColor(getPrimaryColor());
                label = getString(R.string.label_add);
            } else {
                binding.sectionFourLayout.dueDateValue.setTextColor(getBlackColor());
                label = getString(R.string.label_no_due);
            }
            dueDateValue.setText(label);
        }
    }

    /**
     * Rebuilds the item rows, then refreshes totals, the GST row, the discount check and both
     * action buttons, all from entryForm.getItems().
     */
    public final void bindItems() {
        List<EntryRequestItem> items = getSalesViewModel().entryForm.getItems();
        if (items != null && !items.isEmpty()) {
            AppUtils.hideView(binding.sectionOneLayout.noItemsGroup);
            AppUtils.showView(binding.sectionOneLayout.itemsRecyclerView);
            // The adapter is attached and then cleared and refilled in full each time, so rows
            // never build up across repeated calls.
            binding.sectionOneLayout.itemsRecyclerView.setHasFixedSize(true);
            binding.sectionOneLayout.itemsRecyclerView.setAdapter(getItemsAdapter());
            getItemsAdapter().clear();
            List<EntryRequestItem> entryRequestList = getSalesViewModel().entryForm.getItems();
            if (entryRequestList != null) {
                int index = 0;
                // Each item becomes a TransactionEntryAdapter row whose action is an
                // EditItemQuantityAction for that item; with separators only between rows, three
                // items give five rows and one item gives one.
                for (EntryRequestItem entryRequestItem : entryRequestList) {
                    int nextIndex = index + 1;
                    getItemsAdapter().add(new TransactionEntryAdapter(entryRequestItem,
                            new EditItemQuantityAction(this, entryRequestItem), true));
                    List<EntryRequestItem> itemsList = getSalesViewModel().entryForm.getItems();
                    // Separator after every item but the last
                    if (itemsList == null || index != CollectionsKt.getLastIndex(itemsList)) {
                        getItemsAdapter().add(new OverviewRowItem((Integer) null));
                    }
                    index = nextIndex;
                }
            }
            GroupAdapter<GroupieViewHolder> item = getItemsAdapter();
            RecyclerView.Adapter currentAdapter = binding.sectionOneLayout.itemsRecyclerView.getAdapter();
            if (currentAdapter != null) {
                currentAdapter.notifyItemInserted(0);
            } else {
                binding.sectionOneLayout.itemsRecyclerView.setAdapter(item);
            }
        } else {
            AppUtils.showView(binding.sectionOneLayout.noItemsGroup);
            AppUtils.hideView(binding.sectionOneLayout.itemsRecyclerView);
        }
        // Totals are refreshed before the GST row is drawn; the GST row shows whenever there are
        // items, and its info icon only when the tax total is above zero.
        bindTotals();
        List<EntryRequestItem> gstItems = getSalesViewModel().entryForm.getItems();
        if (gstItems != null && !gstItems.isEmpty()) {
            AppUtils.showView(binding.sectionThreeLayout.groupGst);
            double taxTotal = getSalesViewModel().getTaxTotal();
            binding.sectionThreeLayout.tvValueGst.setText(
                    AppUtils.formatPaiseAsCurrency(getContext(), Double.valueOf(taxTotal), true));
            if (taxTotal <= 0.0) {
                AppUtils.hideView(binding.sectionThreeLayout.ivGstInfo);
            } else {
                AppUtils.showView(binding.sectionThreeLayout.ivGstInfo);
            }
        } else {
            AppUtils.hideView(binding.sectionThreeLayout.groupGst);
        }
        // A discount larger than the new items total is removed: an items total of 300.0 with a
        // discount of 500 clears it, while equal values keep it.
        double itemsTotal = getSalesViewModel().getItemsTotal();
        Integer discount = getSalesViewModel().entryForm.getDiscount();
        if (itemsTotal < (discount == null ? 0 : discount.intValue())) {
            clearDiscount();
        }
        // Both the secondary invoice button and save need at least one item; an empty or null list
        // disables them.
        LoadingButton secondaryButton = binding.btnContainer.btnSecondaryAction;
        List<EntryRequestItem> secondaryItems = getSalesViewModel().entryForm.getItems();
        secondaryButton.setEnabled(secondaryItems != null && !secondaryItems.isEmpty());
        LoadingButton saveButton = binding.btnContainer.btnSaveItem;
        List<EntryRequestItem> saveItems = getSalesViewModel().entryForm.getItems();
        saveButton.setEnabled(saveItems != null && !saveItems.isEmpty());
    }

    /**
     * A non-empty note is shown and the button reads Edit; an empty or null note hides the group
     * and the button reads Add.
     */
    public final void bindNotes() {
        if (!TextUtils.isEmpty(getSalesViewModel().entryForm.getNote())) {
            binding.sectionFiveLayout.notesDescription.setText(getSalesViewModel().entryForm.getNote());
            AppUtils.showView(binding.sectionFiveLayout.notesGroup);
            binding.sectionFiveLayout.addButton.setText(getString(R.string.label_edit));
        } else {
            AppUtils.hideView(binding.sectionFiveLayout.notesGroup);
            binding.sectionFiveLayout.addButton.setText(getString(R.string.label_add));
        }
    }

    /**
     * Rebuilds the payment rows and the balance, or shows the empty-state label when there are
     * none.
     */
    public final void bindPayments() {
        List<Payment> payments = getSalesViewModel().entryForm.getPayments();
        if (payments != null && !payments.isEmpty()) {
            AppUtils.hideView(binding.sectionTwoLayout.noPaymentLabel);
            AppUtils.showView(binding.sectionTwoLayout.paymentsGroup);
            binding.sectionTwoLayout.paymentsList.setHasFixedSize(true);
            binding.sectionTwoLayout.paymentsList.setAdapter(getPaymentsAdapter());
            // The balance is formatted with the flag set only when the balance due is below zero.
            binding.sectionTwoLayout.balanceValue.setText(AppUtils.formatPaiseAsCurrency(getContext(),
                    Double.valueOf(getSalesViewModel().getBalanceDue()), getSalesViewModel().getBalanceDue() < 0.0));
            getPaymentsAdapter().clear();
            List<Payment> paymentList = getSalesViewModel().entryForm.getPayments();
            if (paymentList != null) {
                int index = 0;
                // Each payment becomes a ListEntry paired with a PaymentItemAction for that
                // payment, with separators between rows as in bindItems.
                for (Payment payment : paymentList) {
                    int nextIndex = index + 1;
                    getPaymentsAdapter().add(new ListEntry(payment, new PaymentItemAction(this, payment)));
                    List<Payment> list = getSalesViewModel().entryForm.getPayments();
                    // Separator after every payment but the last
                    if (list == null || index != CollectionsKt.getLastIndex(list)) {
                        getPaymentsAdapter().add(new OverviewRowItem((Integer) null));
                    }
                    index = nextIndex;
                }
            }
            GroupAdapter<GroupieViewHolder> adapter = getPaymentsAdapter();
            RecyclerView.Adapter currentAdapter = binding.sectionTwoLayout.paymentsList.getAdapter();
            if (currentAdapter != null) {
                currentAdapter.notifyItemInserted(0);
            } else {
                binding.sectionTwoLayout.paymentsList.setAdapter(adapter);
            }
        } else {
            // The label shown here gets its text from bindCustomer, which differs depending on
            // whether a customer id is set.
            AppUtils.showView(binding.sectionTwoLayout.noPaymentLabel);
            AppUtils.hideView(binding.sectionTwoLayout.paymentsGroup);
        }
    }

    /**
     * Follows the customer row's pattern: an empty name reads as no salesperson in black when
     * editing and as an Add prompt in the primary color otherwise.
     */
    public final void bindSalesperson() {
        if (TextUtils.isEmpty(getSalesViewModel().entryForm.salespersonName)) {
            TextView salespersonCategoryValue = binding.sectionFourLayout.salespersonCategoryValue;
            String salesperson;
            if (isEditFlow) {
                salespersonCategoryValue.setTextColor(getBlackColor());
                salesperson = getString(R.string.label_no_salesperson);
            } else {
                salespersonCategoryValue.setTextColor(getPrimaryColor());
                salesperson = getString(R.string.label_add);
            }
            salespersonCategoryValue.setText(salesperson);
        } else {
            binding.sectionFourLayout.salespersonCategoryValue.setText(getSalesViewModel().entryForm.salespersonName);
            binding.sectionFourLayout.salespersonCategoryValue.setTextColor(getBlackColor());
        }
    }

    /**
     * Refreshes only the three derived amounts from the view model's getters; callers invoke it
     * after changing items, discount, charges or payments so the figures stay in step.
     */
    public final void bindTotals() {
        TextView tvValueSubtotal = binding.sectionThreeLayout.tvValueSubtotal;
        Context context = getContext();
        Double itemsTotal = getSalesViewModel().getItemsTotal();
        tvValueSubtotal.setText(AppUtils.formatPaiseAsCurrencyWithFlags(context, itemsTotal, false, 4));
        binding.sectionThreeLayout.tvValueTotal.setText(AppUtils.formatPaiseAsCurrencyWithFlags(getContext(),
                Double.valueOf(getSalesViewModel().getTotalAmount()), false, 4));
        binding.sectionTwoLayout.balanceValue.setText(AppUtils.formatPaiseAsCurrency(getContext(),
                Double.valueOf(getSalesViewModel().getBalanceDue()), getSalesViewModel().getBalanceDue() < 0.0));
    }

    public final void saveEntry() {
        // Saving is refused while the balance due is negative; the toast uses duration 0, which is
        // Toast.LENGTH_SHORT, and no loading state is posted.
        if (getSalesViewModel().getBalanceDue() < 0.0) {
            Toast.makeText(getContext(), getString(R.string.error_payment_greater_then_sale), 0).show();
            return;
        }
        ZalraTroViewModel zalraTroViewModel = getSalesViewModel();
        // Loading is posted before the launch so observers of the response see the pending state
        // at once; the coroutine runs in viewModelScope, so it keeps running if this view is
        // destroyed and is cancelled only when the view model is cleared.
        zalraTroViewModel.getEntrySaleResponse().setValue(new ResponseWrapper.Loading<>(null, 1));
        BuildersKt.launch(ViewModelKt.getViewModelScope(zalraTroViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AddEditZalraTroCoroutineKt.addEditZalraTroCoroutine(zalraTroViewModel, continuation));
    }

    public final int getPrimaryColor() {
        return ((Number) primaryColor.getValue()).intValue();
    }

    public final int getBlackColor() {
        return ((Number) blackColor.getValue()).intValue();
    }

    public final GenerateInvoiceViewModel getInvoiceViewModel() {
        return (GenerateInvoiceViewModel) invoiceViewModel.getValue();
    }

    public final GroupAdapter<GroupieViewHolder> getTaxAdapter() {
        return (GroupAdapter) secondaryAdapter.getValue();
    }

    public final GroupAdapter<GroupieViewHolder> getItemsAdapter() {
        return (GroupAdapter) itemsAdapter.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == -1) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isEditFlow) {
            inflater.inflate(R.menu.delete_payment_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_edit_sale_entry, container, false);
        int i = R.id.btn_container;
        View viewBtnContainer = ViewBindings.findChildViewById(view, R.id.btn_container);
        if (viewBtnContainer != null) {
            EditItemBinding itemDetailBinding = EditItemBinding.bind(viewBtnContainer);
            i = R.id.layout_toolbar;
            View viewLayoutToolbar = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
            if (viewLayoutToolbar != null) {
                ToolbarLayoutBinding toolbarLayoutBinding = ToolbarLayoutBinding.bind(viewLayoutToolbar);
                i = com.facebook.R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                        com.facebook.R.id.progress_bar);
                if (progressBar != null) {
                    i = R.id.scroll_view;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                            R.id.scroll_view);
                    if (nestedScrollView != null) {
                        i = R.id.view_add_edit_item;
                        View viewAddEditItem = ViewBindings.findChildViewById(view, R.id.view_add_edit_item);
                        if (viewAddEditItem != null) {
                            SaleItemsSectionBinding listSelectedItems = SaleItemsSectionBinding.bind(viewAddEditItem);
                            i = R.id.view_attachments_upload;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                                    R.id.view_attachments_upload);
                            if (frameLayout != null) {
                                i = R.id.view_basic_info;
                                View viewBasicInfo = ViewBindings.findChildViewById(view, R.id.view_basic_info);
                                if (viewBasicInfo != null) {
                                    EntryInfoCardBinding entryInfoCardBinding = EntryInfoCardBinding.bind(viewBasicInfo);
                                    i = R.id.view_bill_total;
                                    View viewBillTotal = ViewBindings.findChildViewById(view, R.id.view_bill_total);
                                    if (viewBillTotal != null) {
                                        BillSummaryBinding billSummaryBinding = BillSummaryBinding.bind(viewBillTotal);
                                        i = R.id.view_invoice_info;
                                        View viewInvoiceInfo = ViewBindings.findChildViewById(view,
                                                R.id.view_invoice_info);
                                        if (viewInvoiceInfo != null) {
                                            InvoiceItemBinding invoiceItemBinding = InvoiceItemBinding.bind(viewInvoiceInfo);
                                            i = R.id.view_notes;
                                            View viewNotes = ViewBindings.findChildViewById(view, R.id.view_notes);
                                            if (viewNotes != null) {
                                                NotesCardBinding notesCardBinding = NotesCardBinding.bind(viewNotes);
                                                i = R.id.view_received_payments;
                                                View viewReceivedPayments = ViewBindings.findChildViewById(view,
                                                        R.id.view_received_payments);
                                                if (viewReceivedPayments != null) {
                                                    PaymentsSectionBinding paymentsSectionBinding =
                                                            PaymentsSectionBinding.bind(viewReceivedPayments);
                                                    binding = new LoadingScrollBinding((RelativeLayout) view,
                                                            itemDetailBinding,
                                                            toolbarLayoutBinding,
                                                            progressBar,
                                                            nestedScrollView,
                                                            listSelectedItems,
                                                            frameLayout,
                                                            entryInfoCardBinding,
                                                            billSummaryBinding,
                                                            invoiceItemBinding,
                                                            notesCardBinding,
                                                            paymentsSectionBinding);
                                                    // Arguments are read here, before onViewCreated,
                                                    // which branches on isEditFlow and saleEntryId.
                                                    Bundle bundle = getArguments();
                                                    isEditFlow = bundle != null ? bundle.getBoolean("KEY_IS_EDIT_FLOW") : false;
                                                    Bundle bundle2 = getArguments();
                                                    if (bundle2 != null) {
                                                        // -1 is the sentinel for a missing id, so an
                                                        // argument that actually holds -1 is treated the
                                                        // same as no argument.
                                                        long longExtra = bundle2.getLong("KEY_SALE_ENTRY_ID", -1L);
                                                        if (longExtra != -1L) {
                                                            saleEntryId = longExtra;
                                                        }
                                                    }
                                                    RelativeLayout rootView = binding.rootView;
                                                    return rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_payment) {
            String customerName = getSalesViewModel().entryForm.customerName;
            String date = getSalesViewModel().entryForm.getDate();
            // The id comes from the loaded entryForm, not from saleEntryId; while it is null the
            // tap falls through to the default handling with no sheet shown.
            Long saleEntryId2 = getSalesViewModel().entryForm.id;
            if (saleEntryId2 == null) {
                return super.onOptionsItemSelected(item);
            }
            long entryId = saleEntryId2;
            DeleteZalraTroSheet deleteZalraTroSheet = new DeleteZalraTroSheet();
            // Customer name and date go into the bundle as they are, even when null, alongside the
            // entry id and IS_PAKKA_ENTRY set to true; the sheet is shown in the child fragment
            // manager.
            Bundle bundle = BundleKt.bundleOf(new Pair<>("KEY_CUSTOMER_NAME", customerName), new Pair<>("KEY_DATE", date));
            bundle.putLong("KEY_ENTRY_ID", entryId);
            bundle.putBoolean("IS_PAKKA_ENTRY", true);
            deleteZalraTroSheet.setArguments(bundle);
            deleteZalraTroSheet.show(getChildFragmentManager(), "DeleteZalraTroBottomSheet");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and reattached on recreation without piling up.
        getSalesViewModel().saleEntryLiveData.observe(getViewLifecycleOwner(), paymentsObserver);
        getSalesViewModel().entrySaleLiveData.observe(getViewLifecycleOwner(), saleEntryObserver);
        getInvoiceViewModel().getSalesInvoiceLiveData().observe(getViewLifecycleOwner(), customerObserver);
        getInvoiceViewModel().getSalesInvoiceUrlLiveData().observe(getViewLifecycleOwner(), invoiceObserver);

        // The new-entry path also covers an edit flow that arrived without an entry id.
        if (!isEditFlow || saleEntryId == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // A customer id and name passed as arguments prefill the form; once an id is known
                // the customer is fixed, so bindActions shows no chevron and no click handler for
                // that row.
                long longExtra = bundle.getLong("KEY_CUSTOMER_ID", -1L);
                if (longExtra != -1L) {
                    getSalesViewModel().entryForm.setCustomerId(longExtra);
                }
            }
            Bundle bundle2 = getArguments();
            if (bundle2 != null) {
                String customerName = bundle2.getString("KEY_CUSTOMER_NAME");
                if (customerName != null) {
                    getSalesViewModel().entryForm.customerName = customerName;
                }
            }
            if (getSalesViewModel().entryForm.getCustomerId() != null) {
                showCustomerChevron = false;
            }
            // Invoice number generation is requested before bindActions draws the form; its
            // response arrives through customerObserver.
            getInvoiceViewModel().generateSalesInvoice();
            bindActions();
        } else {
            // Edit flow: load the existing entry
            showCustomerChevron = false;
            // Only the load of the entry is requested here; bindActions is not called on this
            // path.
            ZalraTroViewModel zalraTroViewModel = getSalesViewModel();
            Long saleEntryId2 = saleEntryId;
            zalraTroViewModel.getSaleEntry(saleEntryId2);
        }
        String title;
        if (isEditFlow) {
            title = getString(R.string.title_edit_sale_entry);
        } else {
            title = getString(R.string.title_add_sale_entry);
        }
        // The title follows isEditFlow even when the new-entry path was taken because the id was
        // missing.
        setupToolbar(binding.toolbarLayout.toolbar, title, true);
        // Without this call the delete menu from onCreateOptionsMenu would never be inflated.
        setHasOptionsMenu(true);
    }

    public final GroupAdapter<GroupieViewHolder> getPaymentsAdapter() {
        return (GroupAdapter) paymentsAdapter.getValue();
    }

    public final String getSource() {
        return (String) this.source.getValue();
    }

    public final ZalraTroViewModel getSalesViewModel() {
        return (ZalraTroViewModel) salesViewModel.getValue();
    }

    /**
     * Sets default labels and every click listener, then draws each section from entryForm; the
     * per-section bind methods overwrite the default Add texts set at the top.
     */
    public final void bindActions() {
        // The secondary button reads view invoice once entryForm reports an invoice as generated,
        // and create invoice otherwise.
        binding.btnContainer.btnSecondaryAction.setText(getString(getSalesViewModel().entryForm.isInvoiceGenerated()
                ? R.string.view_invoice
                : R.string.label_create_invoice));
        binding.btnContainer.btnSaveItem.setText(getString(R.string.label_save));
        AppUtils.hideView(binding.sectionFourLayout.entryDateGroup);
        // A missing date defaults to today in ISO form, before bindInvoiceInfo and bindDueDate
        // read it.
        if (TextUtils.isEmpty(getSalesViewModel().entryForm.getDate())) {
            SaleEntryRequest entry = getSalesViewModel().entryForm;
            Date date = Calendar.getInstance().getTime();
            entry.setDate(AppUtils.formatIsoDate(date));
        }
        binding.sectionFourLayout.customerVendorLabel.setText(getString(R.string.label_customer));
        binding.sectionFourLayout.customerVendorValue.setText(getString(R.string.label_add));
        binding.sectionFourLayout.customerVendorValue.setTextColor(getPrimaryColor());
        binding.sectionFourLayout.salespersonCategoryLabel.setText(getString(R.string.label_salesperson));
        binding.sectionFourLayout.salespersonCategoryValue.setText(getString(R.string.label_add));
        binding.sectionFourLayout.salespersonCategoryValue.setTextColor(getPrimaryColor());
        // Click handlers are SaleSummaryClickListener and SaleFragmentClickListener instances told
        // apart by an index; each index appears only once per class in this method.
        binding.invoiceInfoLayout.dateText.setOnClickListener(new SaleSummaryClickListener(this, 2));
        // The customer row is clickable only while the chevron is shown; otherwise the icon is
        // cleared and no listener is set.
        if (showCustomerChevron) {
            ImageView selectCustomerVendorIcon = binding.sectionFourLayout.selectCustomerVendorIcon;
            Context context = requireContext();
            selectCustomerVendorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_right));
            binding.sectionFourLayout.customerVendorGroup.setOnClickListener(new SaleFragmentClickListener(this, 3));
        } else {
            binding.sectionFourLayout.selectCustomerVendorIcon.setImageDrawable(null);
        }
        binding.sectionFourLayout.salespersonCategoryGroup.setOnClickListener(new SaleSummaryClickListener(this, 3));
        binding.sectionFourLayout.dueDateGroup.setOnClickListener(new SaleFragmentClickListener(this, 4));
        binding.invoiceInfoLayout.invoiceNumberText.setOnClickListener(new SaleSummaryClickListener(this, 4));
        // Customer must be bound before bindPayments, because with no customer id it empties the
        // payment list that bindPayments then draws.
        bindCustomer();
        bindSalesperson();
        bindDueDate();
        bindInvoiceInfo();
        binding.sectionOneLayout.addLabelButton.setOnClickListener(new SaleSummaryClickListener(this, 0));
        binding.sectionOneLayout.addItemButton.setOnClickListener(new SaleFragmentClickListener(this, 1));
        // bindItems runs before bindDiscount, so a discount larger than the items total has
        // already been cleared when the discount row is drawn.
        bindItems();
        binding.sectionThreeLayout.cbInterstateTransaction.setText(getString(R.string.label_customer_from_same_state));
        // The checkbox state is set before its change listener is attached below, so this initial
        // setChecked does not trigger that listener.
        binding.sectionThreeLayout.cbInterstateTransaction.setChecked(getSalesViewModel().entryForm.isSameState());
        bindDiscount();
        bindCharges();
        binding.sectionThreeLayout.btnAddDiscountCharges.setOnClickListener(new SaleSummaryClickListener(this, 5));
        binding.sectionThreeLayout.groupDiscount.setOnClickListener(new SaleFragmentClickListener(this, 5));
        binding.sectionThreeLayout.groupAdditionalCharges.setOnClickListener(new SaleSummaryClickListener(this, 6));
        binding.sectionThreeLayout.cbInterstateTransaction.setOnCheckedChangeListener(new CheckChangeListener(this));
        binding.sectionThreeLayout.ivGstInfo.setOnClickListener(new SaleSummaryClickListener(this, 7));
        binding.sectionTwoLayout.addPaymentButton.setOnClickListener(new SaleFragmentClickListener(this, 6));
        bindPayments();
        bindNotes();
        binding.sectionFiveLayout.addButton.setOnClickListener(new SaleFragmentClickListener(this, 0));
        // The attachments fragment starts from the entry's current attachments; replace, rather
        // than add, keeps a single fragment tagged AttachmentFragment in the container if
        // bindActions runs again.
        AttachmentUploadFragment fragment = AttachmentUploadFragment.newInstance(AttachmentEntityType.SALES_ENTRY,
                getSalesViewModel().entryForm.getAttachments());
        fragment.listener = new ItemSelectionListener(this);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.view_attachments_upload, fragment, "AttachmentFragment");
        fragmentTransaction.commit();
        // Save and the secondary button receive their handlers last, after the whole form has been
        // drawn.
        binding.btnContainer.btnSaveItem.setOnClickListener(new SaleSummaryClickListener(this, 1));
        binding.btnContainer.btnSecondaryAction.setOnClickListener(new SaleFragmentClickListener(this, 2));
    }

    public final void showAdditionalCharges() {
        // Edit mode is on whenever a charge exists; the amount goes into the bundle only when
        // non-null, the description as it is.
        boolean isEditCharges = getSalesViewModel().entryForm.getAdditionalCharge() != null;
        Integer charge = getSalesViewModel().entryForm.getAdditionalCharge();
        String description = getSalesViewModel().entryForm.getAdditionalChargeDescription();
        AdditionalChargeBottomSheet additionalChargeSheet = new AdditionalChargeBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", isEditCharges);
        if (charge != null) {
            bundle.putInt("KEY_AMOUNT", charge);
        }
        bundle.putString("KEY_DESCRIPTION", description);
        additionalChargeSheet.setArguments(bundle);
        // Deleting clears the charge and its description; saving stores both and lets bindCharges
        // decide, so a saved amount of zero or less is removed again.
        additionalChargeSheet.listener = new AdditionalChargeBottomSheet.AdditionalChargeListener() {
            @Override
            public void onDelete() {
                ZalraTroFragment.this.clearCharges();
            }

            @Override
            public void onSave(int amount, String note) {
                ZalraTroFragment.this.getSalesViewModel().entryForm.setAdditionalCharge(amount);
                ZalraTroFragment.this.getSalesViewModel().entryForm.setAdditionalChargeDescription(note);
                ZalraTroFragment.this.bindCharges();
            }
        };
        additionalChargeSheet.show(getChildFragmentManager(), "AdditionalChargesBottomSheet");
    }

    public final void showDiscount() {
        // Edit mode is on whenever a discount exists, with the amount passed only when non-null.
        boolean isEditDiscount = getSalesViewModel().entryForm.getDiscount() != null;
        Integer discount = getSalesViewModel().entryForm.getDiscount();
        String description = getSalesViewModel().entryForm.getDiscountDescription();
        // The cap is the items total divided by 100 and truncated to int, so an items total of
        // 25050.0 gives 250; the cap is always put into the bundle.
        Integer maxDiscount = (int) (getSalesViewModel().getItemsTotal() / 100);
        DiscountBottomSheet discountApplySheet = new DiscountBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", isEditDiscount);
        if (discount != null) {
            bundle.putInt("KEY_AMOUNT", discount);
        }
        if (maxDiscount != null) {
            bundle.putInt("KEY_MAX_DISCOUNT", maxDiscount);
        }
        bundle.putString("KEY_DESCRIPTION", description);
        discountApplySheet.setArguments(bundle);
        // onCancel calls clearDiscount, which removes any discount already on the form as well;
        // applying stores amount and note and redraws through bindDiscount, which drops
        // non-positive amounts.
        discountApplySheet.listener = new DiscountBottomSheet.DiscountCallback() {
            @Override
            public void onCancel() {
                ZalraTroFragment.this.clearDiscount();
            }

            @Override
            public void onDiscountApplied(int amount, String note) {
                ZalraTroFragment.this.getSalesViewModel().entryForm.setDiscount(amount);
                ZalraTroFragment.this.getSalesViewModel().entryForm.setDiscountDescription(note);
                ZalraTroFragment.this.bindDiscount();
            }
        };
        discountApplySheet.show(getChildFragmentManager(), "DiscountBottomSheet");
    }

    public final void openItemPicker() {
        // Passes the current items under KEY_SELECTED_ITEMS, omitted when the list is null; the
        // picker's result comes back through itemPickerLauncher and its observer.
        List<EntryRequestItem> items = getSalesViewModel().entryForm.getItems();
        ActivityResultLauncher<Intent> launcher = itemPickerLauncher;
        Context context = requireContext();
        Intent intent = new Intent(context, SelectSalesItemActivity.class);
        if (items != null) {
            intent.putParcelableArrayListExtra("KEY_SELECTED_ITEMS", (ArrayList) items);
        }
        launcher.launch(intent, null);
    }

    public final void openPaymentSheet(Payment payment) {
        boolean isEdit = false;
        int maxAmount;
        // The cap is the balance due truncated to int, plus the payment's own amount when editing:
        // a balance of 300.7 and an edited payment of 200 give 500, while a new payment gets 300.
        if (payment != null) {
            int balanceDue = (int) getSalesViewModel().getBalanceDue();
            Integer amount = payment.getAmount();
            maxAmount = balanceDue + (amount == null ? 0 : amount.intValue());
        } else {
            maxAmount = (int) getSalesViewModel().getBalanceDue();
        }
        if (payment != null) {
            isEdit = true;
        }
        // Date, amount and description come from the edited payment, or are null for a new one;
        // null date and amount are left out of the bundle, while the description is always put.
        String paymentDate = payment == null ? null : payment.getDate();
        Integer paymentAmount = payment == null ? null : payment.getAmount();
        String paymentDescription = payment == null ? null : payment.getDescription();
        Integer maxDiscount = maxAmount;
        PaymentReceivedSheet paymentReceivedSheet = new PaymentReceivedSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_SALES_ENTRY_FLOW", true);
        bundle.putBoolean("KEY_IS_EDIT", isEdit);
        if (paymentDate != null) {
            bundle.putString("KEY_DATE", paymentDate);
        }
        if (paymentAmount != null) {
            bundle.putInt("KEY_AMOUNT", paymentAmount);
        }
        if (maxDiscount != null) {
            bundle.putInt("KEY_MAX_DISCOUNT", maxDiscount);
        }
        bundle.putString("KEY_DESCRIPTION", paymentDescription);
        paymentReceivedSheet.setArguments(bundle);
        // The callback keeps the same payment object, so a submitted edit changes it in place
        // before the list is rebuilt.
        paymentReceivedSheet.listener = new PaymentReceivedCallback(payment, this);
        paymentReceivedSheet.show(getChildFragmentManager(), "PaymentReceivedBottomSheet");
    }

    /**
     * Nulls the charge amount and description, hides the row and refreshes totals; bindCharges
     * falls back to this for any null or non-positive amount.
     */
    public final void clearCharges() {
        getSalesViewModel().entryForm.setAdditionalCharge(null);
        getSalesViewModel().entryForm.setAdditionalChargeDescription(null);
        AppUtils.hideView(binding.sectionThreeLayout.groupAdditionalCharges);
        bindTotals();
    }

    /**
     * Nulls the discount and its description, hides the row and refreshes totals; also reached
     * from bindItems when the discount exceeds the items total and from the discount sheet's
     * cancel.
     */
    public final void clearDiscount() {
        getSalesViewModel().entryForm.setDiscount(null);
        getSalesViewModel().entryForm.setDiscountDescription(null);
        AppUtils.hideView(binding.sectionThreeLayout.groupDiscount);
        bindTotals();
    }

    /**
     * Shows the charge row only for a positive amount, formatted without negation, then refreshes
     * totals and returns; any other value falls through to clearCharges.
     */
    public final void bindCharges() {
        if (getSalesViewModel().entryForm.getAdditionalCharge() != null) {
            Integer additionalCharge = getSalesViewModel().entryForm.getAdditionalCharge();
            if ((additionalCharge == null ? 0 : additionalCharge.intValue()) > 0) {
                AppUtils.showView(binding.sectionThreeLayout.groupAdditionalCharges);
                TextView tvValueAdditionalCharges = binding.sectionThreeLayout.tvValueAdditionalCharges;
                Context context = getContext();
                Integer additionalCharge2 = getSalesViewModel().entryForm.getAdditionalCharge();
                tvValueAdditionalCharges.setText(AppUtils.formatPaiseAsCurrency(context,
                        additionalCharge2 != null ? Double.valueOf(additionalCharge2.intValue()) : null, true));
                bindTotals();
                return;
            }
        }
        clearCharges();
    }
}
