/*
 * Runs a form for creating or editing a sale entry. Customer, date, item rows, discount,
 * additional charge, payments and notes are all kept in the InvoiceDraft that WelnoTiaViewModel
 * holds as entryForm. onCreateView binds the layout and reads the edit flag and entry id.
 * onViewCreated prefills the customer, subscribes fixed observer objects to the view models'
 * LiveData and starts the loads. applySalesItemsConfig maps the item config to a
 * KachhaEntryItemType and, unless an entry must load first, calls setupViews to draw the item
 * section. Row watchers and sheet callbacks write into entryForm and redraw totals, and saveSale
 * normalises items before launching the save coroutine.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel;
import com.pelvonor.quatedex.welnoTia.ui.KachhaEntryItemType;
import com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel;
import com.pelvonor.quatedex.welnoTia.viewModel.SalesItemsConfigViewModel;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;
import com.pelvonor.quatedex.salesitems.viewmodel.SalesItemsViewModel;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.binding.AutoCompleteFormBinding;
import app.binding.AutoCompleteInputBinding;
import app.binding.AutoCompleteInputBinding2;
import app.binding.BillSummaryBinding;
import app.binding.CardButtonBinding;
import app.binding.EditItemBinding;
import app.binding.InvoiceItemBinding;
import app.binding.ListScreenBinding2;
import app.binding.NotesCardBinding;
import app.binding.PaymentsSectionBinding;
import app.binding.SaleItemsSectionBinding;

import app.baseui.binding.ToolbarLayoutBinding;

import app.suggest.CustomerSuggestionAdapter;
import app.suggest.ItemSuggestionAdapter;

import app.util.AppUtils;
import app.attachment.ui.OverviewRowItem;

import app.attachment.ui.AdditionalChargeBottomSheet;
import app.attachment.ui.DiscountBottomSheet;
import app.attachment.ui.PaymentReceivedSheet;
import app.attachment.ui.TransactionEntryAdapter;

import app.customer.model.AllSalesCustomers;

import app.invoice.model.InvoiceNumberResponse;
import app.invoice.model.InvoiceUrlResponse;

import app.welnotia.coroutines.AddEditZalraTroCoroutineKt;
import app.welnotia.coroutines.FetchSalesItemsConfig;

import app.sales.CustomerVendor;
import app.sales.EntryRequestItem;
import app.sales.Payment;
import app.sales.SaleEntryResponse;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;

import admin.injection.ListEntry;
import admin.injection.ViewClickListener;

import retail.sales.model.InvoiceDraft;
import retail.sales.model.SaleItemsAutocompleteItem;
import retail.sales.model.SalesInvoiceConfig;
import retail.sales.model.SalesItemConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

/**
 * A fragment on HiltFragmentBase2 whose state is split in two. Fields here hold the view binding,
 * the current row list and row counter, the chosen item type and the edit flags, while the draft
 * being edited lives in WelnoTiaViewModel.entryForm. View models, adapters and the source key are
 * lazy, so nothing is built until first use. The observers and the activity result launcher are
 * made once in the constructor, so the same instances are registered again each time a view is
 * created.
 */
public final class WelnoTiaEntryFragment extends HiltFragmentBase2 {
    public static final int DEFAULT_FLAG = 0;
    public PopupMenu popupMenu;
    public AutoCompleteInputBinding twoFieldItemBinding;
    public AutoCompleteFormBinding threeFieldItemBinding;
    public boolean hasPendingChanges;
    /**
     * Set only in onCreateView, once every required child view has been found. Methods that touch
     * views dereference it directly, so calling any of them before onCreateView throws a
     * NullPointerException.
     */
    public ListScreenBinding2 binding;
    /**
     * Receives the settings menu action together with the current salesItemsConfig and a null
     * invoice config. While it is null, the settings item does nothing in this fragment.
     */
    public MenuActionListener menuListener;
    /**
     * The config most recently passed to applySalesItemsConfig, or null before any config arrives.
     * It is the value the settings action hands to menuListener.
     */
    public SalesItemConfig salesItemsConfig;
    /**
     * Holds the sheet last built by openItemSheet so it can be shown after the keyboard is hidden.
     * Each call to openItemSheet replaces it.
     */
    public KachhaEntryBottomSheet addItemSheet;
    /**
     * Read from KEY_IS_EDIT_FLOW in onCreateView and false when the argument is absent. It picks
     * the toolbar title and shows the delete menu item. It also makes onViewCreated fetch the
     * stored entry instead of a new invoice number, and it locks the customer field unless
     * isNewSale is still set.
     */
    public boolean isEditFlow;
    /**
     * Entry to edit, taken from KEY_SALE_ENTRY_ID. It stays null when the argument is absent or
     * equals the sentinel -1, and then no entry is fetched even in edit flow.
     */
    public Long saleEntryId;
    /**
     * Index given to the last inline row. setupViews resets it to 0, and after building rows it
     * equals the highest index used: 1 for the two blank rows, 2 for three loaded items, 0 for a
     * single loaded item.
     */
    public int rowCounter;
    /**
     * Config view model in this fragment's store. configObserver observes its getSalesItemsConfig
     * LiveData, and onViewCreated also sets that same LiveData to Loading directly.
     */
    public final Lazy configViewModel;
    /**
     * Owns entryForm, the draft that every method here reads and writes. It also supplies
     * getBalance, getItemsTotal and getGrandTotal for the totals section.
     */
    public final Lazy welnoTiaViewModel;
    /**
     * Supplies the customer list, customer search results and customer save results, which go to
     * customerObserver and customerDetailObserver.
     */
    public final Lazy customerViewModel;
    /**
     * Supplies all sales items and item search results; both go to salesItemsObserver.
     */
    public final Lazy salesItemsViewModel;
    /**
     * Generates a new invoice number in create flow and also delivers an invoice URL. Its two
     * LiveData feed paymentObserver and invoiceObserver.
     */
    public final Lazy invoiceViewModel;
    /**
     * Groupie adapter for the item list used by the QUANTITY_AND_UNIT_PRICE layout. showItemsList
     * clears and refills it on every call.
     */
    public final Lazy itemsAdapter;
    /**
     * Starts as NONE and is replaced by applySalesItemsConfig. setupViews reads it to choose
     * between the item list and the two-field or three-field inline rows.
     */
    public KachhaEntryItemType entryItemType;
    /**
     * Rows of the inline item section, matched to their views by the integer index stored as each
     * row view's tag. updateSaveState(false) copies this list reference into entryForm. After
     * that, both share one list until saveSale replaces the form's list with a filtered copy.
     */
    public ArrayList<EntryRequestItem> entryItems;
    /**
     * Groupie adapter for received payments; showPayments clears and refills it.
     */
    public final Lazy paymentsAdapter;
    /**
     * Lazily created empty customer list, reached through getCustomers.
     */
    public final Lazy customerList;
    /**
     * Items offered as name suggestions by refreshSaleItemSuggestions. A null or empty list leaves
     * the suggestion adapter's previous entries in place.
     */
    public ArrayList<SaleExpenseItem> saleItems;
    /**
     * True for a fresh sale. onViewCreated clears it in edit flow when an entry id is set, or when
     * the form already has a customer id. In edit flow the customer field stays editable only
     * while this is true.
     */
    public boolean isNewSale;
    /**
     * Holds the KEY_SOURCE argument, read on first use rather than in the constructor, because
     * arguments are normally attached after a fragment is constructed. NONE mode skips locking, so
     * this value should only be read from one thread.
     */
    public final Lazy sourceKey;
    /**
     * Customer dropdown adapter. Its lazy block calls requireContext, so first access must happen
     * while the fragment is attached, or an IllegalStateException is thrown.
     */
    public final Lazy customerAdapter;
    /**
     * One item suggestion adapter shared by every item-name field, with KachhaSuggestionHandler as
     * its click listener. The same attach rule as customerAdapter applies.
     */
    public final Lazy salesItemsAdapter;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment reaches the created state. Results are delivered to SalesObserver with code 0.
     */
    public final ActivityResultLauncher<Intent> invoiceLauncher;
    /**
     * Each observer is one of two classes told apart by an integer code. Each is built once so the
     * same instance can be subscribed again after the view is recreated. salesItemsObserver and
     * customerObserver each watch two LiveData sources.
     */
    public final Observer<ResponseWrapper<SaleEntryResponse>> zalraTroObserver;
    public final Observer<ResponseWrapper<InvoiceUrlResponse>> invoiceObserver;
    public final Observer<ResponseWrapper<SaleExpenseItemResponse>> salesItemsObserver;
    public final Observer<ResponseWrapper<InvoiceNumberResponse>> paymentObserver;
    public final Observer<ResponseWrapper<EntrySale>> entryObserver;
    public final Observer<ResponseWrapper<SalesItemConfig>> configObserver;
    public final Observer<ResponseWrapper<AllSalesCustomers>> customerObserver;
    public final Observer<ResponseWrapper<CustomerVendor>> customerDetailObserver;

    /**
     * Callback for the settings menu item. The only call shown passes the current item config and
     * null for the invoice config.
     */
    public interface MenuActionListener {
        void onAction(SalesItemConfig config, SalesInvoiceConfig invoiceConfig);
    }

    /**
     * Only sets up lazies, default values, observers and the launcher. No view model, adapter or
     * argument is read here, because the fragment has no context until it is attached.
     */
    public WelnoTiaEntryFragment() {
        // View models are scoped to this fragment's own view model store
        Function0<Fragment> configOwner = () -> this;
        // With a null factory producer, the lazy uses the fragment's default view model factory.
        // Creation extras come from getDefaultViewModelCreationExtras at the moment the value is
        // first read.
        configViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SalesItemsConfigViewModel.class),
                () -> ((ViewModelStoreOwner) configOwner.invoke()).getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        Function0<Fragment> welnoTiaOwner = () -> this;
        welnoTiaViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(WelnoTiaViewModel.class),
                () -> ((ViewModelStoreOwner) welnoTiaOwner.invoke()).getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        Function0<Fragment> customerOwner = () -> this;
        customerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SalesCustomerViewModel.class),
                () -> ((ViewModelStoreOwner) customerOwner.invoke()).getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        Function0<Fragment> salesItemsOwner = () -> this;
        salesItemsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SalesItemsViewModel.class),
                () -> ((ViewModelStoreOwner) salesItemsOwner.invoke()).getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        Function0<Fragment> invoiceOwner = () -> this;
        invoiceViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(GenerateInvoiceViewModel.class),
                () -> ((ViewModelStoreOwner) invoiceOwner.invoke()).getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        // These Groupie adapters need no context, so unlike the suggestion adapters they can be
        // created at any time.
        itemsAdapter = LazyKt.lazy(() -> new GroupAdapter<GroupieViewHolder>());
        entryItemType = KachhaEntryItemType.NONE;
        entryItems = new ArrayList<>();
        paymentsAdapter = LazyKt.lazy(() -> new GroupAdapter<GroupieViewHolder>());
        customerList = LazyKt.lazy(() -> new ArrayList<CustomerVendor>());
        saleItems = new ArrayList<>();
        isNewSale = true;
        // Yields null when the fragment has no arguments or the key is missing.
        sourceKey = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            Bundle arguments = getArguments();
            return arguments == null ? null : arguments.getString("KEY_SOURCE");
        });
        // The listener is attached before the adapter is returned, so every customer picked from
        // the dropdown reaches CustomerSuggestionClickListener with this fragment.
        customerAdapter = LazyKt.lazy(() -> {
            Context context = requireContext();
            CustomerSuggestionAdapter adapter = new CustomerSuggestionAdapter(context);
            adapter.listener = new CustomerSuggestionClickListener(this);
            return adapter;
        });
        salesItemsAdapter = LazyKt.lazy(() -> {
            Context context = requireContext();
            ItemSuggestionAdapter adapter = new ItemSuggestionAdapter(context);
            adapter.listener = new KachhaSuggestionHandler(this);
            return adapter;
        });
        invoiceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new SalesObserver(this, 0));
        // Codes 0 to 3 on ResponseObserver and 0 to 4 on SalesObserver select each observer's
        // handling. The code-to-field pairing is fixed here, and onViewCreated subscribes by
        // field, so changing a code changes what that LiveData triggers.
        zalraTroObserver = new ResponseObserver(this, 0);
        invoiceObserver = new SalesObserver(this, 1);
        salesItemsObserver = new ResponseObserver(this, 1);
        paymentObserver = new SalesObserver(this, 2);
        entryObserver = new ResponseObserver(this, 2);
        configObserver = new SalesObserver(this, 3);
        customerObserver = new ResponseObserver(this, 3);
        customerDetailObserver = new SalesObserver(this, 4);
    }

    /**
     * Copies name, item id, unit price, amount, quantity and tax percentage from source into
     * target. Every other field of target, such as its row index, is left as it was.
     */
    public static final void copyItem(WelnoTiaEntryFragment fragment, EntryRequestItem target, EntryRequestItem source) {
        target.setName(source.getName());
        target.setItemId(source.getItemId());
        target.setUnitPrice(source.getUnitPrice());
        target.setAmount(source.getAmount());
        target.setQuantity(source.getQuantity());
        target.setTaxPercentage(source.getTaxPercentage());
    }

    /**
     * Handles request code 100 only. On RESULT_OK (-1), the host activity also reports RESULT_OK
     * and finishes, passing the success back to whatever started it. Any other code or result
     * leaves the screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == -1) {
            Activity activity = getActivity();
            // getActivity is checked before each call, so a detached fragment skips both setResult
            // and finish.
            if (activity != null) {
                activity.setResult(-1);
            }
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        }
    }

    /**
     * The delete item is hidden outside edit flow, where there is no stored entry to delete.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.settings_menu, menu);
        MenuItem deleteItem = menu.findItem(R.id.delete_payment);
        if (!isEditFlow) {
            deleteItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Both branches return the superclass result, so this method never reports an item as consumed
     * by itself. Settings forwards the current config to menuListener, and delete opens
     * DeleteZalraTroSheet for the loaded entry.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != R.id.delete_payment) {
            if (itemId == R.id.settings) {
                MenuActionListener menuActionListener = this.menuListener;
                if (menuActionListener != null) {
                    menuActionListener.onAction(this.salesItemsConfig, null);
                }
            }
        } else {
            // Name and date are read before the id check so the sheet can show them. Either may be
            // null, and is then stored as a null string in the bundle.
            String customerName = getWelnoTiaViewModel().entryForm.getCustomerName();
            String dateStr = getWelnoTiaViewModel().entryForm.getDate();
            Long id = getWelnoTiaViewModel().entryForm.getId();
            // Without an id, for example while the entry is still loading, no sheet is shown.
            if (id == null) {
                return super.onOptionsItemSelected(item);
            }
            // The form's id is set once the entry has loaded. The delete item is only visible in
            // edit flow.
            long entryId = id;
            DeleteZalraTroSheet saleEntrySheet = new DeleteZalraTroSheet();
            Bundle bundle = BundleKt.bundleOf(new Pair<>("KEY_CUSTOMER_NAME", customerName), new Pair<>("KEY_DATE", dateStr));
            bundle.putLong("KEY_ENTRY_ID", entryId);
            bundle.putBoolean("IS_PAKKA_ENTRY", true);
            saleEntrySheet.setArguments(bundle);
            // Shown through the child fragment manager, so the sheet is tied to this fragment and
            // is removed along with it.
            saleEntrySheet.show(getChildFragmentManager(), "DeleteZalraTroBottomSheet");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * isEditFlow and saleEntryId are already set here, because onCreateView reads them before this
     * runs. Observers are bound to the view lifecycle, so they are dropped when the view is
     * destroyed and added fresh with the next view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.isEditFlow && this.saleEntryId != null) {
            this.isNewSale = false;
        } else {
            // Outside edit flow, arguments may prefill the customer. KEY_CUSTOMER_ID uses -1 for
            // absent, so passing 42 sets customer id 42 and then clears isNewSale.
            Bundle arguments = getArguments();
            if (arguments != null) {
                long customerId = arguments.getLong("KEY_CUSTOMER_ID", -1L);
                if (customerId != -1L) {
                    getWelnoTiaViewModel().entryForm.setCustomerId(customerId);
                }
            }
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                String name = arguments2.getString("KEY_CUSTOMER_NAME");
                if (name != null) {
                    getWelnoTiaViewModel().entryForm.setCustomerName(name);
                }
            }
            // Checks the form rather than the argument, so a customer id kept in entryForm from an
            // earlier view also clears isNewSale.
            if (getWelnoTiaViewModel().entryForm.getCustomerId() != null) {
                this.isNewSale = false;
            }
        }
        // The toolbar title follows isEditFlow.
        setupToolbar(binding.content.toolbar,
                getString(this.isEditFlow ? R.string.label_edit_kachha_entry : R.string.label_create_kachha_entry), true);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        ((SalesItemsConfigViewModel) configViewModel.getValue()).getSalesItemsConfig()
                .observe(getViewLifecycleOwner(), this.configObserver);
        // customerObserver receives both the full customer list and search results, so its
        // handling applies to both.
        getCustomerViewModel().getCustomersResult().observe(getViewLifecycleOwner(), this.customerObserver);
        getCustomerViewModel().searchResults.observe(getViewLifecycleOwner(), this.customerObserver);
        getCustomerViewModel().getSaveResult().observe(getViewLifecycleOwner(), this.customerDetailObserver);
        // entryObserver gets save results and zalraTroObserver gets the loaded entry, so saving
        // and loading report through different observers.
        getWelnoTiaViewModel().saleEntryResultData.observe(getViewLifecycleOwner(), this.entryObserver);
        getInvoiceViewModel().getSalesInvoiceLiveData().observe(getViewLifecycleOwner(), this.paymentObserver);
        getInvoiceViewModel().getSalesInvoiceUrlLiveData().observe(getViewLifecycleOwner(), this.invoiceObserver);
        getSalesItemsViewModel().allSalesItemsLiveData.observe(getViewLifecycleOwner(), this.salesItemsObserver);
        getSalesItemsViewModel().searchExpenseResults.observe(getViewLifecycleOwner(), this.salesItemsObserver);
        getWelnoTiaViewModel().entryDetailsResultData.observe(getViewLifecycleOwner(), this.zalraTroObserver);
        // Loads start only after every observer is in place, and they run again on each view
        // creation.
        getSalesItemsViewModel().getAllSalesItems();
        SalesItemsConfigViewModel salesItemsConfigViewModel = (SalesItemsConfigViewModel) configViewModel.getValue();
        // Loading is set before the coroutine starts, so observers see it first. The work runs in
        // the view model's scope, so it is cancelled only when the view model is cleared, not when
        // the view is destroyed.
        salesItemsConfigViewModel.getSalesItemsConfig().setValue(new ResponseWrapper.Loading<>(null, 1));
        BuildersKt.launch(ViewModelKt.getViewModelScope(salesItemsConfigViewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> new FetchSalesItemsConfig(salesItemsConfigViewModel).invoke(c));
        getCustomerViewModel().fetchAllSalesCustomers();
        // A new entry asks for a fresh invoice number. In edit flow the stored entry is fetched
        // instead, and if saleEntryId is null neither call is made.
        if (!this.isEditFlow) {
            getInvoiceViewModel().generateSalesInvoice();
        }
        if (this.isEditFlow) {
            Long l = this.saleEntryId;
            if (l != null) {
                long id = l.longValue();
                getWelnoTiaViewModel().getSaleEntry(id);
            }
        }
    }

    /**
     * Binds the layout by hand, looking up each required child in turn. The id being sought is
     * kept in i, in i2 inside the item card, and in i3 inside the customer view, so a missing view
     * raises a NullPointerException naming that id. Once binding succeeds, the edit flag and entry
     * id are read from the arguments, before onViewCreated needs them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_retail_sales_entry, container, false);
        int i = R.id.btn_container;
        View btnContainer = ViewBindings.findChildViewById(inflate, R.id.btn_container);
        // Breaking out of this block means a top-level child was missing. i then holds that
        // child's id for the exception at the end of the method.
        missingView:
        {
            if (btnContainer != null) {
                EditItemBinding editItemBinding = EditItemBinding.bind(btnContainer);
                i = R.id.layout_toolbar;
                View toolbarView = ViewBindings.findChildViewById(inflate, R.id.layout_toolbar);
                if (toolbarView != null) {
                    ToolbarLayoutBinding toolbarLayoutBinding = ToolbarLayoutBinding.bind(toolbarView);
                    i = com.facebook.R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate,
                            com.facebook.R.id.progress_bar);
                    if (progressBar != null) {
                        i = R.id.scroll_view;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate,
                                R.id.scroll_view);
                        if (nestedScrollView != null) {
                            i = R.id.view_add_edit_item;
                            View addEditItemView = ViewBindings.findChildViewById(inflate, R.id.view_add_edit_item);
                            if (addEditItemView != null) {
                                SaleItemsSectionBinding bind = SaleItemsSectionBinding.bind(addEditItemView);
                                i = R.id.view_add_edit_item_kachha;
                                View kachhaView = ViewBindings.findChildViewById(inflate, R.id.view_add_edit_item_kachha);
                                if (kachhaView != null) {
                                    int i2 = R.id.divider_1;
                                    View divider1 = ViewBindings.findChildViewById(kachhaView, R.id.divider_1);
                                    if (divider1 != null) {
                                        i2 = R.id.divider_bottom;
                                        View dividerBottom = ViewBindings.findChildViewById(kachhaView, R.id.divider_bottom);
                                        if (dividerBottom != null) {
                                            i2 = R.id.divider_item_totals;
                                            View dividerItemTotals = ViewBindings.findChildViewById(kachhaView,
                                                    R.id.divider_item_totals);
                                            if (dividerItemTotals != null) {
                                                i2 = R.id.divider_top;
                                                View dividerTop = ViewBindings.findChildViewById(kachhaView, R.id.divider_top);
                                                if (dividerTop != null) {
                                                    i2 = R.id.group_item_totals;
                                                    Group group = (Group) ViewBindings.findChildViewById(kachhaView,
                                                            R.id.group_item_totals);
                                                    if (group != null) {
                                                        i2 = R.id.iv_dot_menu;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(kachhaView,
                                                                R.id.iv_dot_menu);
                                                        if (imageView != null) {
                                                            i2 = R.id.rv_items;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(kachhaView,
                                                                    R.id.rv_items);
                                                            if (linearLayout != null) {
                                                                i2 = R.id.tv_items_total;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(kachhaView,
                                                                        R.id.tv_items_total);
                                                                if (textView != null) {
                                                                    i2 = R.id.tv_items_total_label;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(kachhaView,
                                                                            R.id.tv_items_total_label);
                                                                    if (textView2 != null) {
                                                                        i2 = R.id.tv_label_add_row;
                                                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(kachhaView,
                                                                                R.id.tv_label_add_row);
                                                                        if (materialButton != null) {
                                                                            i2 = R.id.tv_label_items;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(kachhaView,
                                                                                    R.id.tv_label_items);
                                                                            if (textView3 != null) {
                                                                                // The item card binding is built from the card
                                                                                // itself and its eleven checked children.
                                                                                CardButtonBinding cardButtonBinding = new CardButtonBinding((CardView) kachhaView,
                                                                                        divider1, dividerBottom, dividerItemTotals, dividerTop, group,
                                                                                        imageView, linearLayout, textView, textView2, materialButton,
                                                                                        textView3);
                                                                                View billTotalView = ViewBindings.findChildViewById(inflate,
                                                                                        R.id.view_bill_total);
                                                                                if (billTotalView != null) {
                                                                                    BillSummaryBinding bind2 = BillSummaryBinding.bind(billTotalView);
                                                                                    View customerView = ViewBindings.findChildViewById(inflate,
                                                                                            R.id.view_customer);
                                                                                    if (customerView != null) {
                                                                                        int i3 = R.id.et_customer;
                                                                                        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(customerView,
                                                                                                R.id.et_customer);
                                                                                        if (appCompatAutoCompleteTextView != null) {
                                                                                            i3 = R.id.til_customer;
                                                                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(customerView,
                                                                                                    R.id.til_customer);
                                                                                            if (textInputLayout != null) {
                                                                                                AutoCompleteInputBinding2 autoCompleteInputBinding2 = new AutoCompleteInputBinding2((LinearLayout) customerView,
                                                                                                        appCompatAutoCompleteTextView, textInputLayout);
                                                                                                View invoiceInfoView = ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.view_invoice_info);
                                                                                                if (invoiceInfoView != null) {
                                                                                                    InvoiceItemBinding bind3 = InvoiceItemBinding.bind(invoiceInfoView);
                                                                                                    View notesView = ViewBindings.findChildViewById(inflate,
                                                                                                            R.id.view_notes);
                                                                                                    if (notesView != null) {
                                                                                                        NotesCardBinding bind4 = NotesCardBinding.bind(notesView);
                                                                                                        View paymentsView = ViewBindings.findChildViewById(inflate,
                                                                                                                R.id.view_received_payments);
                                                                                                        if (paymentsView != null) {
                                                                                                            PaymentsSectionBinding bind5 = PaymentsSectionBinding.bind(paymentsView);
                                                                                                            // Assigned only after every view has been found, so
                                                                                                            // binding is never left partly built.
                                                                                                            this.binding = new ListScreenBinding2((RelativeLayout) inflate,
                                                                                                                    editItemBinding, toolbarLayoutBinding, progressBar,
                                                                                                                    nestedScrollView, bind, cardButtonBinding, bind2,
                                                                                                                    autoCompleteInputBinding2, bind3, bind4, bind5);
                                                                                                            Bundle arguments = getArguments();
                                                                                                            // Missing arguments mean create flow.
                                                                                                            this.isEditFlow = arguments != null
                                                                                                                    ? arguments.getBoolean("KEY_IS_EDIT_FLOW") : false;
                                                                                                            Bundle arguments2 = getArguments();
                                                                                                            if (arguments2 != null) {
                                                                                                                // -1 marks a missing id. saleEntryId then stays
                                                                                                                // null, and no stored entry is fetched.
                                                                                                                long j = arguments2.getLong("KEY_SALE_ENTRY_ID", -1L);
                                                                                                                if (j != -1L) {
                                                                                                                    this.saleEntryId = j;
                                                                                                                }
                                                                                                            }
                                                                                                            RelativeLayout relativeLayout = binding.root;
                                                                                                            return relativeLayout;
                                                                                                        }
                                                                                                        i = R.id.view_received_payments;
                                                                                                        break missingView;
                                                                                                    }
                                                                                                    i = R.id.view_notes;
                                                                                                    break missingView;
                                                                                                }
                                                                                                i = R.id.view_invoice_info;
                                                                                                break missingView;
                                                                                            }
                                                                                        }
                                                                                        // Thrown for a missing child of the customer view;
                                                                                        // i3 names the id that was not found.
                                                                                        throw new NullPointerException("Missing required view with ID: "
                                                                                                .concat(customerView.getResources().getResourceName(i3)));
                                                                                    }
                                                                                    i = R.id.view_customer;
                                                                                    break missingView;
                                                                                }
                                                                                i = R.id.view_bill_total;
                                                                                break missingView;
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
                                    // Thrown for a missing child of the item card; i2 names the id
                                    // that was not found.
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(kachhaView.getResources().getResourceName(i2)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any missing top-level view, either by falling through a null check or by
        // breaking out of missingView.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Redraws the whole form from entryForm and entryItemType and attaches every listener again,
     * so it can run again when a new config arrives. It needs binding and an attached context.
     * Header texts and the default date come first, then the customer field, then one item section
     * chosen by type, then totals, payments and notes.
     */
    public final void setupViews() {
        // The secondary button offers to view the invoice once the form says one was generated,
        // and to create one otherwise.
        binding.header.btnSecondaryAction.setText(getString(getWelnoTiaViewModel().entryForm.isInvoiceGenerated()
                ? R.string.view_invoice : R.string.label_create_invoice));
        binding.header.btnSaveItem.setText(getString(R.string.label_save));
        // An empty date is filled with today's date in ISO form, so a new entry starts dated
        // today.
        if (TextUtils.isEmpty(getWelnoTiaViewModel().entryForm.getDate())) {
            InvoiceDraft invoiceDraft = getWelnoTiaViewModel().entryForm;
            Date time = Calendar.getInstance().getTime();
            invoiceDraft.setDate(AppUtils.formatIsoDate(time));
        }
        binding.sectionFive.dateText.setOnClickListener(new SalesFormMenuListener(this, 0));
        bindInvoiceInfo();
        // The field is editable unless this is edit flow with an existing sale. Long press is
        // turned off, which also removes the copy and paste menu.
        binding.sectionFour.autoCompleteText.setEnabled(!this.isEditFlow || this.isNewSale);
        binding.sectionFour.autoCompleteText.setLongClickable(false);
        AutoCompleteTextView autoCompleteTextView = binding.sectionFour.autoCompleteText;
        Context requireContext = requireContext();
        Context requireContext2 = requireContext();
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Screen width in dp minus a 32dp margin, converted back to pixels
        float widthDp = screenWidth / requireContext2.getResources().getDisplayMetrics().density - 32;
        // Example: a 1080 pixel screen at density 3 is 360 dp; less 32 gives 328 dp, which
        // converts back to 984 pixels.
        autoCompleteTextView.setDropDownWidth(MathKt.roundToInt(widthDp * requireContext.getResources().getDisplayMetrics().density));
        binding.sectionFour.autoCompleteText.setAdapter(getCustomerAdapter());
        binding.sectionFour.autoCompleteText.setOnTouchListener(new DropdownTouchListener(this));
        // Fills the customer name from the form without dismissing the dropdown. It also enables
        // adding payments only when a customer id is set.
        bindCustomer(false);
        TextView textView = binding.sectionFour.autoCompleteText;
        textView.addTextChangedListener(new RetailItemNameWatcher(this));
        // A new row list and counter keep a repeated call from appending a second set of rows. The
        // old list is not cleared, because the form's items may be that very list.
        this.entryItems = new ArrayList<>();
        this.rowCounter = 0;
        // Both item sections are hidden first, so only the section for the chosen type is shown.
        AppUtils.hideView(binding.sectionOne.rootView);
        AppUtils.hideView(binding.sectionTwo.root);
        KachhaEntryItemType kachhaEntryItemType = this.entryItemType;
        switch (kachhaEntryItemType) {
            // Items here are edited through the bottom sheet and shown as a list, so entryItems
            // simply mirrors the form's items. updateSaveState(false) then points the form at this
            // new list and sets the save buttons.
            case QUANTITY_AND_UNIT_PRICE: {
                List<EntryRequestItem> items = getWelnoTiaViewModel().entryForm.getItems();
                if (items != null) {
                    for (EntryRequestItem entryRequestItem : items) {
                        this.entryItems.add(entryRequestItem);
                    }
                }
                showItemsList();
                updateSaveState(false);
                AppUtils.showView(binding.sectionOne.rootView);
                break;
            }
            // Inline three-field rows whose middle field is the unit price. removeAllViews keeps a
            // repeated call from stacking rows, and an empty form starts with two blank rows at
            // indices 0 and 1.
            case UNIT_PRICE: {
                AppUtils.showView(binding.sectionTwo.root);
                binding.sectionTwo.linearLayout.removeAllViews();
                Collection<EntryRequestItem> existing = getWelnoTiaViewModel().entryForm.getItems();
                if (existing == null || existing.isEmpty()) {
                    // Each blank row has only its index set and every other field null, so neither
                    // row counts as complete.
                    this.entryItems.add(new EntryRequestItem(null, null, null, null, null, null, null, null, this.rowCounter, 255));
                    int next = ++this.rowCounter;
                    this.entryItems.add(new EntryRequestItem(null, null, null, null, null, null, null, null, next, 255));
                } else {
                    List<EntryRequestItem> items = getWelnoTiaViewModel().entryForm.getItems();
                    if (items != null) {
                        for (EntryRequestItem entryRequestItem : items) {
                            // Indices are reassigned from 0 in list order. rowCounter advances
                            // after each item except the last, so three items get indices 0, 1 and
                            // 2, and rowCounter ends at 2.
                            entryRequestItem.index = this.rowCounter;
                            this.entryItems.add(entryRequestItem);
                            int index = entryRequestItem.index;
                            List<EntryRequestItem> current = getWelnoTiaViewModel().entryForm.getItems();
                            if (current == null || index != current.size() - 1) {
                                this.rowCounter++;
                            }
                        }
                    }
                }
                // Every entry, blank or loaded, gets a row, built in unit price mode.
                Iterator<EntryRequestItem> iterator = this.entryItems.iterator();
                while (iterator.hasNext()) {
                    addThreeFieldRow(false, iterator.next());
                }
                binding.sectionTwo.button.setOnClickListener(new SalesFormActionListener(this, 1));
                break;
            }
            // Same as the unit price layout, except the middle field takes a quantity, which is
            // stored as entered with no conversion to paise.
            case QUANTITY: {
                AppUtils.showView(binding.sectionTwo.root);
                binding.sectionTwo.linearLayout.removeAllViews();
                Collection<EntryRequestItem> existing = getWelnoTiaViewModel().entryForm.getItems();
                if (existing == null || existing.isEmpty()) {
                    this.entryItems.add(new EntryRequestItem(null, null, null, null, null, null, null, null, this.rowCounter, 255));
                    int next = ++this.rowCounter;
                    this.entryItems.add(new EntryRequestItem(null, null, null, null, null, null, null, null, next, 255));
                } else {
                    List<EntryRequestItem> items = getWelnoTiaViewModel().entryForm.getItems();
                    if (items != null) {
                        for (EntryRequestItem entryRequestItem : items) {
                            entryRequestItem.index = this.rowCounter;
                            this.entryItems.add(entryRequestItem);
                            int index = entryRequestItem.index;
                            List<EntryRequestItem> current = getWelnoTiaViewModel().entryForm.getItems();
                            if (current == null || index != current.size() - 1) {
                                this.rowCounter++;
                            }
                        }
                    }
                }
                Iterator<EntryRequestItem> iterator = this.entryItems.iterator();
                while (iterator.hasNext()) {
                    addThreeFieldRow(true, iterator.next());
                }
                binding.sectionTwo.button.setOnClickListener(new SalesFormMenuListener(this, 1));
                break;
            }
            // The plain layout has only name and amount fields, built by addTwoFieldRow. Its rows
            // are seeded and indexed the same way as in the other inline layouts.
            case NONE: {
                AppUtils.showView(binding.sectionTwo.root);
                binding.sectionTwo.linearLayout.removeAllViews();
                Collection<EntryRequestItem> existing = getWelnoTiaViewModel().entryForm.getItems();
                if (existing == null || existing.isEmpty()) {
                    this.entryItems.add(new EntryRequestItem(null, null, null, null, null, null, null, null, this.rowCounter, 255));
                    int next = ++this.rowCounter;
                    this.entryItems.add(new EntryRequestItem(null, null, null, null, null, null, null, null, next, 255));
                } else {
                    List<EntryRequestItem> items = getWelnoTiaViewModel().entryForm.getItems();
                    if (items != null) {
                        for (EntryRequestItem entryRequestItem : items) {
                            entryRequestItem.index = this.rowCounter;
                            this.entryItems.add(entryRequestItem);
                            int index = entryRequestItem.index;
                            List<EntryRequestItem> current = getWelnoTiaViewModel().entryForm.getItems();
                            if (current == null || index != current.size() - 1) {
                                this.rowCounter++;
                            }
                        }
                    }
                }
                Iterator<EntryRequestItem> iterator = this.entryItems.iterator();
                while (iterator.hasNext()) {
                    addTwoFieldRow(iterator.next());
                }
                binding.sectionTwo.button.setOnClickListener(new SalesFormActionListener(this, 2));
                break;
            }
            default:
                break;
        }
        // These list-section listeners are attached for every type, even though that section is
        // shown only for QUANTITY_AND_UNIT_PRICE.
        binding.sectionOne.addLabelButton.setOnClickListener(new SalesFormMenuListener(this, 2));
        binding.sectionOne.addItemButton.setOnClickListener(new SalesFormActionListener(this, 3));
        binding.sectionThree.btnAddDiscountCharges.setOnClickListener(new SalesFormMenuListener(this, 3));
        // In edit flow, the discount and charge rows are rebuilt from the loaded values, and a
        // zero or missing value is set to null and hidden.
        if (this.isEditFlow) {
            refreshDiscount();
            refreshAdditionalCharges();
        }
        // The payments section texts are fixed here. The add-payment button's enabled state was
        // already set by bindCustomer.
        binding.sectionSeven.paymentsLabel.setText(getString(R.string.label_offline_payments));
        binding.sectionSeven.noPaymentLabel.setText(getString(R.string.label_select_customer_to_add_payment));
        binding.sectionSeven.addPaymentButton.setOnClickListener(new SalesFormActionListener(this, 0));
        // Payments, notes and the header buttons' listeners come last. The header buttons' enabled
        // state comes from updateSaveState.
        showPayments();
        bindNotes();
        binding.sectionSix.addButton.setOnClickListener(new SalesFormActionListener(this, 5));
        binding.header.btnSaveItem.setOnClickListener(new SalesFormActionListener(this, 4));
        binding.header.btnSecondaryAction.setOnClickListener(new SalesFormMenuListener(this, 4));
    }

    /**
     * An item counts as complete when it has a non-blank name and any amount, zero included;
     * quantity and unit price are not checked. For example, a name made only of spaces fails,
     * while name Tea with amount 0 passes.
     */
    public final boolean isItemComplete(EntryRequestItem item) {
        String name = item.getName();
        return name != null && !StringsKt.isBlank(name) && item.getAmount() != null;
    }

    /**
     * Adds one name-and-amount row for item to the inline section, preceded by a divider unless it
     * is row 0. Views are bound by hand as in onCreateView, so a missing id ends in a
     * NullPointerException naming that id.
     */
    public final void addTwoFieldRow(EntryRequestItem item) {
        if (item.index != 0) {
            binding.sectionTwo.linearLayout.addView(getLayoutInflater().inflate(R.layout.item_divider, null, false));
        }
        View view = getLayoutInflater().inflate(R.layout.layout_kachha_item_two_fields, null, false);
        int i = R.id.et_amount;
        TextInputEditText etAmount = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_amount);
        if (etAmount != null) {
            i = R.id.et_item_name;
            AppCompatAutoCompleteTextView etItemName = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view,
                    R.id.et_item_name);
            if (etItemName != null) {
                i = R.id.iv_delete;
                ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
                if (ivDelete != null) {
                    i = R.id.til_amount;
                    TextInputLayout tilAmount = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_amount);
                    if (tilAmount != null) {
                        i = R.id.til_item_name;
                        TextInputLayout tilItemName = (TextInputLayout) ViewBindings.findChildViewById(view,
                                R.id.til_item_name);
                        if (tilItemName != null) {
                            FrameLayout frameLayout = (FrameLayout) view;
                            AutoCompleteInputBinding bind = new AutoCompleteInputBinding(frameLayout, etAmount, etItemName,
                                    ivDelete, tilAmount, tilItemName);
                            // The row tag links the row views to its entry by index
                            frameLayout.setTag(Integer.valueOf(item.index));
                            binding.sectionTwo.linearLayout.addView(frameLayout);
                            // Each watcher finds its entry through the row tag when the text
                            // changes, instead of holding item, so it follows whichever entry in
                            // the current entryItems has that index. Blank text is ignored, so
                            // clearing a field keeps the last stored value.
                            etItemName.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void afterTextChanged(Editable editable) {
                                    if (editable != null && !StringsKt.isBlank(editable)) {
                                        Iterator<EntryRequestItem> it = entryItems.iterator();
                                        EntryRequestItem entryRequestItem;
                                        while (true) {
                                            if (!it.hasNext()) {
                                                entryRequestItem = null;
                                                break;
                                            }
                                            EntryRequestItem next = it.next();
                                            Object tag = bind.root.getTag();
                                            if ((tag instanceof Integer) && next.index == ((Number) tag).intValue()) {
                                                entryRequestItem = next;
                                                break;
                                            }
                                        }
                                        // When no entry has this index, the edit is dropped.
                                        if (entryRequestItem == null) {
                                            return;
                                        }
                                        entryRequestItem.setName(editable.toString());
                                        // Only a complete item triggers updateSaveState, which
                                        // writes the rows back to the form and refreshes totals
                                        // and buttons.
                                        if (isItemComplete(entryRequestItem)) {
                                            updateSaveStateWithDefault(WelnoTiaEntryFragment.this, false, 1);
                                        }
                                    }
                                }

                                @Override
                                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                                }
                            });
                            etAmount.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void afterTextChanged(Editable editable) {
                                    if (editable != null && !StringsKt.isBlank(editable)) {
                                        Iterator<EntryRequestItem> it = entryItems.iterator();
                                        EntryRequestItem entryRequestItem;
                                        while (true) {
                                            if (!it.hasNext()) {
                                                entryRequestItem = null;
                                                break;
                                            }
                                            EntryRequestItem next = it.next();
                                            Object tag = bind.root.getTag();
                                            if ((tag instanceof Integer) && next.index == ((Number) tag).intValue()) {
                                                entryRequestItem = next;
                                                break;
                                            }
                                        }
                                        if (entryRequestItem == null) {
                                            return;
                                        }
                                        Double d = StringsKt.toDoubleOrNull(editable.toString());
                                        // Amounts are kept in whole paise: 12.5 becomes 1250, and
                                        // text that is not a number stores null.
                                        entryRequestItem.setAmount(d != null ? Integer.valueOf((int) Math.round(d.doubleValue() * 100)) : null);
                                        if (isItemComplete(entryRequestItem)) {
                                            updateSaveStateWithDefault(WelnoTiaEntryFragment.this, false, 1);
                                        }
                                    }
                                }

                                @Override
                                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                                }
                            });
                            ivDelete.setOnClickListener(new ViewClickListener(this, bind));
                            // A loaded item is filled in only when it is complete, so blank rows
                            // start empty.
                            if (isItemComplete(item)) {
                                etItemName.setText(item.getName());
                                Number amount = item.getAmount();
                                if (amount != null) {
                                    // Paise are turned back into a decimal string: 1250 shows as
                                    // 12.5 and 1200 as 12.0.
                                    etAmount.setText(String.valueOf((double) amount.intValue() / 100));
                                }
                                // Passing true leaves the form's items as they are and only
                                // refreshes totals and the save buttons.
                                updateSaveState(true);
                            }
                            // Only the two-field binding is passed; the three-field slot is null.
                            bindSuggestions(etItemName, bind, null);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Works like addTwoFieldRow but adds a visible row number and a middle field. That field holds
     * a quantity when isQuantity is true and a unit price otherwise.
     */
    public final void addThreeFieldRow(boolean isQuantity, EntryRequestItem item) {
        if (item.index != 0) {
            binding.sectionTwo.linearLayout.addView(getLayoutInflater().inflate(R.layout.item_divider, null, false));
        }
        View view = getLayoutInflater().inflate(R.layout.layout_kachha_entry_three_fields, null, false);
        int i = R.id.et_amount;
        TextInputEditText etAmount = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_amount);
        if (etAmount != null) {
            i = R.id.et_item_name;
            AppCompatAutoCompleteTextView etItemName = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view,
                    R.id.et_item_name);
            if (etItemName != null) {
                i = R.id.et_quantity;
                TextInputEditText etQuantity = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_quantity);
                if (etQuantity != null) {
                    i = R.id.iv_delete;
                    ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
                    if (ivDelete != null) {
                        i = R.id.til_amount;
                        TextInputLayout tilAmount = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_amount);
                        if (tilAmount != null) {
                            i = R.id.til_item_name;
                            TextInputLayout tilItemName = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    R.id.til_item_name);
                            if (tilItemName != null) {
                                i = R.id.til_quantity;
                                TextInputLayout tilQuantity = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        R.id.til_quantity);
                                if (tilQuantity != null) {
                                    i = R.id.tv_item_number;
                                    TextView tvItemNumber = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_item_number);
                                    if (tvItemNumber != null) {
                                        FrameLayout frameLayout = (FrameLayout) view;
                                        AutoCompleteFormBinding bind = new AutoCompleteFormBinding(frameLayout, etAmount,
                                                etItemName, etQuantity, ivDelete, tilAmount, tilItemName, tilQuantity,
                                                tvItemNumber);
                                        frameLayout.setTag(Integer.valueOf(item.index));
                                        // Rows are numbered from 1, so index 0 shows 1.
                                        tvItemNumber.setText(String.valueOf(item.index + 1));
                                        // The middle field holds either the quantity or the unit price
                                        etQuantity.setHint(isQuantity ? R.string.label_quantity : R.string.label_unit_price);
                                        // Only a price field gets the currency prefix.
                                        if (!isQuantity) {
                                            tilQuantity.setPrefixText(getString(R.string.currency_symbol));
                                        }
                                        binding.sectionTwo.linearLayout.addView(frameLayout);
                                        etItemName.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (editable != null && !StringsKt.isBlank(editable)) {
                                                    Iterator<EntryRequestItem> it = entryItems.iterator();
                                                    EntryRequestItem entryRequestItem;
                                                    while (true) {
                                                        if (!it.hasNext()) {
                                                            entryRequestItem = null;
                                                            break;
                                                        }
                                                        EntryRequestItem next = it.next();
                                                        Object tag = bind.root.getTag();
                                                        if ((tag instanceof Integer) && next.index == ((Number) tag).intValue()) {
                                                            entryRequestItem = next;
                                                            break;
                                                        }
                                                    }
                                                    if (entryRequestItem == null) {
                                                        return;
                                                    }
                                                    entryRequestItem.setName(editable.toString());
                                                    if (isItemComplete(entryRequestItem)) {
                                                        updateSaveStateWithDefault(WelnoTiaEntryFragment.this, false, 1);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                                            }
                                        });
                                        etQuantity.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (editable != null && !StringsKt.isBlank(editable)) {
                                                    Iterator<EntryRequestItem> it = entryItems.iterator();
                                                    EntryRequestItem entryRequestItem;
                                                    while (true) {
                                                        if (!it.hasNext()) {
                                                            entryRequestItem = null;
                                                            break;
                                                        }
                                                        EntryRequestItem next = it.next();
                                                        Object tag = bind.root.getTag();
                                                        if ((tag instanceof Integer) && next.index == ((Number) tag).intValue()) {
                                                            entryRequestItem = next;
                                                            break;
                                                        }
                                                    }
                                                    if (entryRequestItem == null) {
                                                        return;
                                                    }
                                                    // A quantity is stored as a plain double, so 2.5
                                                    // stays 2.5. A unit price is converted to paise, so
                                                    // 2.5 becomes 250.
                                                    if (isQuantity) {
                                                        entryRequestItem.setQuantity(StringsKt.toDoubleOrNull(editable.toString()));
                                                    } else {
                                                        Double d = StringsKt.toDoubleOrNull(editable.toString());
                                                        entryRequestItem.setUnitPrice(d != null
                                                                ? Integer.valueOf((int) Math.round(d.doubleValue() * 100)) : null);
                                                    }
                                                    if (isItemComplete(entryRequestItem)) {
                                                        updateSaveStateWithDefault(WelnoTiaEntryFragment.this, false, 1);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                                            }
                                        });
                                        etAmount.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                if (editable != null && !StringsKt.isBlank(editable)) {
                                                    Iterator<EntryRequestItem> it = entryItems.iterator();
                                                    EntryRequestItem entryRequestItem;
                                                    while (true) {
                                                        if (!it.hasNext()) {
                                                            entryRequestItem = null;
                                                            break;
                                                        }
                                                        EntryRequestItem next = it.next();
                                                        Object tag = bind.root.getTag();
                                                        if ((tag instanceof Integer) && next.index == ((Number) tag).intValue()) {
                                                            entryRequestItem = next;
                                                            break;
                                                        }
                                                    }
                                                    if (entryRequestItem == null) {
                                                        return;
                                                    }
                                                    Double d = StringsKt.toDoubleOrNull(editable.toString());
                                                    entryRequestItem.setAmount(d != null
                                                            ? Integer.valueOf((int) Math.round(d.doubleValue() * 100)) : null);
                                                    if (isItemComplete(entryRequestItem)) {
                                                        updateSaveStateWithDefault(WelnoTiaEntryFragment.this, false, 1);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                                            }
                                        });
                                        ivDelete.setOnClickListener(new ViewClickListener(this, bind));
                                        if (isItemComplete(item)) {
                                            etItemName.setText(item.getName());
                                            if (isQuantity) {
                                                Number quantity = item.getQuantity();
                                                if (quantity != null) {
                                                    // The quantity is shown as a double string, so 2
                                                    // appears as 2.0.
                                                    etQuantity.setText(String.valueOf(StringsKt.toDoubleOrNull(String.valueOf(quantity.doubleValue()))));
                                                }
                                            } else {
                                                Number unitPrice = item.getUnitPrice();
                                                if (unitPrice != null) {
                                                    // Unit price including tax, converted from paise
                                                    Integer price = item.getUnitPrice();
                                                    Double priceWithTax;
                                                    if (price == null) {
                                                        priceWithTax = null;
                                                    } else {
                                                        double base = price.intValue();
                                                        Integer price2 = item.getUnitPrice();
                                                        double tax = 0.0;
                                                        if (price2 != null) {
                                                            double basePrice = price2.intValue();
                                                            Double taxPercentage = item.getTaxPercentage();
                                                            if (taxPercentage != null) {
                                                                tax = taxPercentage * 0.01;
                                                            }
                                                            tax *= basePrice;
                                                        }
                                                        // Example: unit price 9000 with 12 percent tax adds
                                                        // 1080, and the field shows 100.8. With no tax
                                                        // percentage, only the base is shown, as 90.0.
                                                        priceWithTax = (base + tax) / 100;
                                                    }
                                                    etQuantity.setText(String.valueOf(priceWithTax));
                                                }
                                            }
                                            Number amount = item.getAmount();
                                            if (amount != null) {
                                                etAmount.setText(String.valueOf((double) amount.intValue() / 100));
                                            }
                                            updateSaveState(true);
                                        }
                                        // Only the three-field binding is passed here; the
                                        // two-field slot is null.
                                        bindSuggestions(etItemName, null, bind);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With keepItems false, entryForm's items become entryItems itself, so later row edits change
     * the form directly. Totals are then redrawn. Both header buttons are enabled only while some
     * row is complete: rows blank and Tea with 500 enable them, two blank rows do not.
     */
    public final void updateSaveState(boolean keepItems) {
        if (!keepItems) {
            WelnoTiaViewModel welnoTiaViewModel = getWelnoTiaViewModel();
            ArrayList<EntryRequestItem> arrayList = this.entryItems;
            welnoTiaViewModel.entryForm.setItems(arrayList);
        }
        refreshTotals();
        Iterator<EntryRequestItem> it = this.entryItems.iterator();
        EntryRequestItem completeItem;
        while (true) {
            if (!it.hasNext()) {
                completeItem = null;
                break;
            }
            completeItem = it.next();
            if (isItemComplete(completeItem)) {
                break;
            }
        }
        boolean z = completeItem != null;
        // Save and the invoice action share one rule: each needs at least one complete row.
        binding.header.btnSaveItem.setEnabled(z);
        binding.header.btnSecondaryAction.setEnabled(z);
    }

    /**
     * Bit 1 of mask replaces z with false. Every call shown passes mask 1, so each one writes the
     * rows back to the form.
     */
    public static void updateSaveStateWithDefault(WelnoTiaEntryFragment welnoTiaEntryFragment, boolean z, int mask) {
        welnoTiaEntryFragment.updateSaveState((mask & 1) != 0 ? false : z);
    }

    /**
     * Draws the list layout from entryForm's items rather than from entryItems. Each row shows a
     * copy carrying item id, unit price, quantity, amount and name. Dividers go between rows, so
     * three items give five entries: item, divider, item, divider, item.
     */
    public final void showItemsList() {
        Collection<EntryRequestItem> items = getWelnoTiaViewModel().entryForm.getItems();
        if (items != null && !items.isEmpty()) {
            AppUtils.hideView(binding.sectionOne.noItemsGroup);
            AppUtils.showView(binding.sectionOne.itemsRecyclerView);
            binding.sectionOne.itemsRecyclerView.setHasFixedSize(true);
            binding.sectionOne.itemsRecyclerView.setAdapter(getItemsAdapter());
            getItemsAdapter().clear();
            List<EntryRequestItem> items2 = getWelnoTiaViewModel().entryForm.getItems();
            if (items2 != null) {
                int i = 0;
                for (EntryRequestItem entryRequestItem : items2) {
                    int i2 = i + 1;
                    GroupAdapter<GroupieViewHolder> itemsAdapter = getItemsAdapter();
                    EntryRequestItem displayItem = new EntryRequestItem(null, entryRequestItem.getItemId(),
                            entryRequestItem.getUnitPrice(), entryRequestItem.getQuantity(), null,
                            entryRequestItem.getAmount(), null, entryRequestItem.getName(), 0, 337);
                    ItemRemovalAction removalAction = new ItemRemovalAction(this, entryRequestItem);
                    // The removal action is given the form's own item, not the display copy.
                    itemsAdapter.add(new TransactionEntryAdapter(displayItem, removalAction, false, 4));
                    List<EntryRequestItem> items3 = getWelnoTiaViewModel().entryForm.getItems();
                    // Every item except the last one is followed by a divider
                    if (items3 == null || i != CollectionsKt.getLastIndex(items3)) {
                        getItemsAdapter().add(new OverviewRowItem((Integer) null));
                    }
                    i = i2;
                }
            }
            GroupAdapter<GroupieViewHolder> itemsAdapter2 = getItemsAdapter();
            RecyclerView.Adapter adapter = binding.sectionOne.itemsRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemInserted(0);
            } else {
                binding.sectionOne.itemsRecyclerView.setAdapter(itemsAdapter2);
            }
        } else {
            // With null or no items, the empty-state group is shown instead of the list.
            AppUtils.showView(binding.sectionOne.noItemsGroup);
            AppUtils.hideView(binding.sectionOne.itemsRecyclerView);
        }
    }

    /**
     * A non-empty note is shown with the edit label on the button. Otherwise the note area is
     * hidden and the button shows the add label.
     */
    public final void bindNotes() {
        if (!TextUtils.isEmpty(getWelnoTiaViewModel().entryForm.getNote())) {
            binding.sectionSix.notesDescription.setText(getWelnoTiaViewModel().entryForm.getNote());
            AppUtils.showView(binding.sectionSix.notesGroup);
            binding.sectionSix.addButton.setText(getString(R.string.label_edit));
        } else {
            AppUtils.hideView(binding.sectionSix.notesGroup);
            binding.sectionSix.addButton.setText(getString(R.string.label_add));
        }
    }

    /**
     * Follows the same pattern as showItemsList for received payments. Each payment row gets an
     * ItemUpdateAction for that payment, with dividers between rows. The balance is flagged when
     * it is below zero.
     */
    public final void showPayments() {
        Collection<Payment> payments = getWelnoTiaViewModel().entryForm.getPayments();
        if (payments != null && !payments.isEmpty()) {
            AppUtils.hideView(binding.sectionSeven.noPaymentLabel);
            AppUtils.showView(binding.sectionSeven.paymentsGroup);
            binding.sectionSeven.paymentsList.setHasFixedSize(true);
            binding.sectionSeven.paymentsList.setAdapter(getPaymentsAdapter());
            // The balance is also drawn here, so it is current whenever the payment list is
            // rebuilt, not only when refreshTotals runs.
            binding.sectionSeven.balanceValue.setText(AppUtils.formatPaiseAsCurrency(getContext(),
                    Double.valueOf(getWelnoTiaViewModel().getBalance()), getWelnoTiaViewModel().getBalance() < 0.0));
            getPaymentsAdapter().clear();
            List<Payment> payments2 = getWelnoTiaViewModel().entryForm.getPayments();
            if (payments2 != null) {
                int i = 0;
                for (Payment payment : payments2) {
                    int i2 = i + 1;
                    getPaymentsAdapter().add(new ListEntry(payment, new ItemUpdateAction(this, payment)));
                    List<Payment> payments3 = getWelnoTiaViewModel().entryForm.getPayments();
                    if (payments3 == null || i != CollectionsKt.getLastIndex(payments3)) {
                        getPaymentsAdapter().add(new OverviewRowItem((Integer) null));
                    }
                    i = i2;
                }
            }
            GroupAdapter<GroupieViewHolder> paymentsAdapter2 = getPaymentsAdapter();
            RecyclerView.Adapter adapter = binding.sectionSeven.paymentsList.getAdapter();
            if (adapter != null) {
                adapter.notifyItemInserted(0);
            } else {
                binding.sectionSeven.paymentsList.setAdapter(paymentsAdapter2);
            }
        } else {
            AppUtils.showView(binding.sectionSeven.noPaymentLabel);
            AppUtils.hideView(binding.sectionSeven.paymentsGroup);
        }
    }

    /**
     * Redraws subtotal, grand total and balance from the view model's figures, and flags only the
     * balance when it is below zero. It is called after item, discount and charge changes.
     */
    public final void refreshTotals() {
        TextView textView = binding.sectionThree.tvValueSubtotal;
        Context context = getContext();
        Double itemsTotal = getWelnoTiaViewModel().getItemsTotal();
        textView.setText(AppUtils.formatPaiseAsCurrency(context, itemsTotal, false));
        binding.sectionThree.tvValueTotal.setText(AppUtils.formatPaiseAsCurrency(getContext(),
                Double.valueOf(getWelnoTiaViewModel().getGrandTotal()), false));
        binding.sectionSeven.balanceValue.setText(AppUtils.formatPaiseAsCurrency(getContext(),
                Double.valueOf(getWelnoTiaViewModel().getBalance()), getWelnoTiaViewModel().getBalance() < 0.0));
    }

    /**
     * Saves only while the balance is not negative. A negative balance shows a short toast and
     * stops. Otherwise invalid items are dropped, fields the item type does not use are reset, the
     * result is set to Loading, and the save coroutine runs in the view model's scope.
     */
    public final void saveSale() {
        double balance = getWelnoTiaViewModel().getBalance();
        Integer zero = 0;
        Double zeroQuantity = 0.0;
        if (balance < 0.0) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getContext(), getString(R.string.error_payment_greater_then_sale), 0).show();
            return;
        }
        WelnoTiaViewModel welnoTiaViewModel = getWelnoTiaViewModel();
        InvoiceDraft entryForm = welnoTiaViewModel.entryForm;
        List<EntryRequestItem> items = entryForm.getItems();
        ArrayList<EntryRequestItem> validItems;
        // The form's list is replaced by a new filtered list, which also ends its sharing with
        // entryItems. A null list stays null.
        if (items == null) {
            validItems = null;
        } else {
            validItems = new ArrayList<>();
            for (EntryRequestItem entryRequestItem : items) {
                if (welnoTiaViewModel.isValidItem(entryRequestItem)) {
                    validItems.add(entryRequestItem);
                }
            }
        }
        entryForm.setItems(validItems);
        List<EntryRequestItem> savedItems = welnoTiaViewModel.entryForm.getItems();
        if (savedItems != null) {
            for (EntryRequestItem entryRequestItem : savedItems) {
                // With no item type set, items are saved as entered.
                KachhaEntryItemType itemType = welnoTiaViewModel.entryForm.itemType;
                if (itemType == null) {
                    continue;
                }
                // Fields not used by the entry type are reset before saving
                switch (itemType) {
                    case QUANTITY:
                        // Quantity entries save a unit price of 0.
                        entryRequestItem.setUnitPrice(zero);
                        break;
                    case UNIT_PRICE: {
                        // Unit price entries save a quantity of 0.0.
                        entryRequestItem.setQuantity(zeroQuantity);
                        Integer unitPrice;
                        // Tax is folded into the unit price only when a non-zero percentage is
                        // set; otherwise the price is kept as it is.
                        if (entryRequestItem.getTaxPercentage() != null
                                && entryRequestItem.getTaxPercentage().doubleValue() != 0.0) {
                            Integer price = entryRequestItem.getUnitPrice();
                            Double priceWithTax;
                            if (price == null) {
                                priceWithTax = null;
                            } else {
                                double base = price.intValue();
                                Integer price2 = entryRequestItem.getUnitPrice();
                                double tax;
                                if (price2 == null) {
                                    tax = 0.0;
                                } else {
                                    double basePrice = price2.intValue();
                                    Double taxPercentage = entryRequestItem.getTaxPercentage();
                                    tax = (taxPercentage == null ? 0.0 : taxPercentage.doubleValue() * 0.01) * basePrice;
                                }
                                // Kept in paise, as the price it replaces: 9000 at 12 percent gives 10080.
                                priceWithTax = base + tax;
                            }
                            // Rounded to whole paise: 9999 at 5 percent gives 10498.95, which is
                            // stored as 10499.
                            unitPrice = priceWithTax == null ? null : Integer.valueOf((int) Math.round(priceWithTax.doubleValue()));
                        } else {
                            unitPrice = entryRequestItem.getUnitPrice();
                        }
                        entryRequestItem.setUnitPrice(unitPrice);
                        break;
                    }
                    case NONE:
                        // The name-and-amount layout saves 0 for both quantity and unit price.
                        entryRequestItem.setQuantity(zeroQuantity);
                        entryRequestItem.setUnitPrice(zero);
                        break;
                    // QUANTITY_AND_UNIT_PRICE lands here and keeps quantity and unit price as
                    // entered.
                    default:
                        break;
                }
            }
        }
        // Loading is set on saleEntryResult before the launch, so observers see it before any
        // result.
        welnoTiaViewModel.saleEntryResult.setValue(new ResponseWrapper.Loading<>(null, 1));
        BuildersKt.launch(ViewModelKt.getViewModelScope(welnoTiaViewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> AddEditZalraTroCoroutineKt.addEditZalraTro(welnoTiaViewModel, c));
    }

    /**
     * The getters below give typed access to the lazy fields. Reading one creates its value on
     * first use, and the two suggestion adapter getters need an attached context.
     */
    public final CustomerSuggestionAdapter getCustomerAdapter() {
        return (CustomerSuggestionAdapter) this.customerAdapter.getValue();
    }

    public final List<CustomerVendor> getCustomers() {
        return (List) this.customerList.getValue();
    }

    public final GenerateInvoiceViewModel getInvoiceViewModel() {
        return (GenerateInvoiceViewModel) this.invoiceViewModel.getValue();
    }

    public final GroupAdapter<GroupieViewHolder> getItemsAdapter() {
        return (GroupAdapter) this.itemsAdapter.getValue();
    }

    public final GroupAdapter<GroupieViewHolder> getPaymentsAdapter() {
        return (GroupAdapter) this.paymentsAdapter.getValue();
    }

    public final SalesCustomerViewModel getCustomerViewModel() {
        return (SalesCustomerViewModel) this.customerViewModel.getValue();
    }

    public final WelnoTiaViewModel getWelnoTiaViewModel() {
        return (WelnoTiaViewModel) this.welnoTiaViewModel.getValue();
    }

    public final ItemSuggestionAdapter getSalesItemsAdapter() {
        return (ItemSuggestionAdapter) this.salesItemsAdapter.getValue();
    }

    public final SalesItemsViewModel getSalesItemsViewModel() {
        return (SalesItemsViewModel) this.salesItemsViewModel.getValue();
    }

    /**
     * Null when the fragment has no arguments or no KEY_SOURCE value.
     */
    public final String getSourceKey() {
        return (String) this.sourceKey.getValue();
    }

    /**
     * Opens the item sheet, passing item under KEY_KACHHA_ENTRY_REQUEST_ITEM when editing and no
     * arguments when adding. The callback receives the sheet, this fragment and item, which is
     * null for a new item. The sheet uses the activity's fragment manager and the keyboard is
     * hidden first. With no activity, the sheet is kept in addItemSheet but not shown.
     */
    public final void openItemSheet(EntryRequestItem item) {
        KachhaEntryBottomSheet kachhaEntryBottomSheet = new KachhaEntryBottomSheet();
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_KACHHA_ENTRY_REQUEST_ITEM", item);
            kachhaEntryBottomSheet.setArguments(bundle);
        }
        kachhaEntryBottomSheet.listener = new WelnoTiaEntryFragment$ItemEditCallback(kachhaEntryBottomSheet, this, item);
        this.addItemSheet = kachhaEntryBottomSheet;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                Context requireContext = requireContext();
                RelativeLayout relativeLayout = binding.root;
                AppUtils.hideKeyboard(requireContext, relativeLayout);
                // The field is read back rather than the local variable, but both refer to the
                // sheet just built.
                DialogFragment dialogFragment = this.addItemSheet;
                if (dialogFragment != null) {
                    dialogFragment.show(supportFragmentManager, "AddKachhaEntryItemBottomSheet");
                }
            }
        }
    }

    /**
     * isEdit is true only for a non-null, non-zero charge, so 0 opens the sheet as new. The amount
     * key is left out when there is no charge. Delete clears the charge. Save stores amount and
     * description, then redraws through refreshAdditionalCharges, which clears any amount that is
     * not positive.
     */
    public final void openAdditionalChargesSheet() {
        boolean isEdit;
        if (getWelnoTiaViewModel().entryForm.getAdditionalCharge() != null) {
            Integer charge = getWelnoTiaViewModel().entryForm.getAdditionalCharge();
            isEdit = charge == null || charge.intValue() != 0;
        } else {
            isEdit = false;
        }
        Integer amount = getWelnoTiaViewModel().entryForm.getAdditionalCharge();
        String description = getWelnoTiaViewModel().entryForm.getAdditionalChargeDescription();
        AdditionalChargeBottomSheet sheet = new AdditionalChargeBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", isEdit);
        if (amount != null) {
            bundle.putInt("KEY_AMOUNT", amount);
        }
        bundle.putString("KEY_DESCRIPTION", description);
        sheet.setArguments(bundle);
        sheet.listener = new AdditionalChargeBottomSheet.AdditionalChargeListener() {
            @Override
            public void onDelete() {
                clearAdditionalCharges();
            }

            @Override
            public void onSave(int newAmount, String newDescription) {
                getWelnoTiaViewModel().entryForm.setAdditionalCharge(newAmount);
                getWelnoTiaViewModel().entryForm.setAdditionalChargeDescription(newDescription);
                refreshAdditionalCharges();
            }
        };
        // The child fragment manager ties the sheet to this fragment.
        sheet.show(getChildFragmentManager(), "AdditionalChargesBottomSheet");
    }

    /**
     * Works like openAdditionalChargesSheet for the discount, and also passes a ceiling under
     * KEY_MAX_DISCOUNT. Cancel clears the discount. Applying stores it and redraws through
     * refreshDiscount, which clears any amount that is not positive.
     */
    public final void openDiscountSheet() {
        boolean isEdit;
        if (getWelnoTiaViewModel().entryForm.getDiscount() != null) {
            Integer discount = getWelnoTiaViewModel().entryForm.getDiscount();
            isEdit = discount == null || discount.intValue() != 0;
        } else {
            isEdit = false;
        }
        Integer amount = getWelnoTiaViewModel().entryForm.getDiscount();
        String description = getWelnoTiaViewModel().entryForm.getDiscountDescription();
        // The ceiling is the items total divided by 100 and truncated, so 125050.0 gives 1250.
        Integer maxDiscount = (int) (getWelnoTiaViewModel().getItemsTotal() / 100);
        DiscountBottomSheet sheet = new DiscountBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", isEdit);
        if (amount != null) {
            bundle.putInt("KEY_AMOUNT", amount);
        }
        if (maxDiscount != null) {
            bundle.putInt("KEY_MAX_DISCOUNT", maxDiscount);
        }
        bundle.putString("KEY_DESCRIPTION", description);
        sheet.setArguments(bundle);
        sheet.listener = new DiscountBottomSheet.DiscountCallback() {
            @Override
            public void onCancel() {
                clearDiscount();
            }

            @Override
            public void onDiscountApplied(int newAmount, String newDescription) {
                getWelnoTiaViewModel().entryForm.setDiscount(newAmount);
                getWelnoTiaViewModel().entryForm.setDiscountDescription(newDescription);
                refreshDiscount();
            }
        };
        sheet.show(getChildFragmentManager(), "DiscountBottomSheet");
    }

    /**
     * Opens the received-payment sheet, as new when payment is null and in edit mode otherwise.
     * The allowed amount is the balance truncated to int, plus the edited payment's own amount: a
     * balance of 2000 with a 500 payment gives 2500. The limit is passed under KEY_MAX_DISCOUNT.
     */
    public final void openPaymentSheet(Payment payment) {
        boolean isEdit = false;
        int maxAmount;
        if (payment != null) {
            int balance = (int) getWelnoTiaViewModel().getBalance();
            Integer paymentAmount = payment.getAmount();
            maxAmount = balance + (paymentAmount == null ? 0 : paymentAmount.intValue());
        } else {
            maxAmount = (int) getWelnoTiaViewModel().getBalance();
        }
        if (payment != null) {
            isEdit = true;
        }
        String description = null;
        String date;
        if (payment == null) {
            date = null;
        } else {
            date = payment.getDate();
        }
        // A new payment, or one without a date, starts dated today in ISO form.
        if (date == null) {
            Date time = Calendar.getInstance().getTime();
            date = AppUtils.formatIsoDate(time);
        }
        Integer amount;
        if (payment == null) {
            amount = null;
        } else {
            amount = payment.getAmount();
        }
        if (payment != null) {
            description = payment.getDescription();
        }
        Integer maxDiscount = maxAmount;
        PaymentReceivedSheet sheet = new PaymentReceivedSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_SALES_ENTRY_FLOW", true);
        bundle.putBoolean("KEY_IS_EDIT", isEdit);
        if (date != null) {
            bundle.putString("KEY_DATE", date);
        }
        if (amount != null) {
            bundle.putInt("KEY_AMOUNT", amount);
        }
        if (maxDiscount != null) {
            bundle.putInt("KEY_MAX_DISCOUNT", maxDiscount);
        }
        bundle.putString("KEY_DESCRIPTION", description);
        sheet.setArguments(bundle);
        // The listener receives the original payment object, or null for a new payment.
        sheet.listener = new WelnoTiaEntryFragment$ItemChangeListener(payment, this);
        sheet.show(getChildFragmentManager(), "PaymentReceivedBottomSheet");
    }

    /**
     * Maps the enabled field list to an item type. QUANTITY and UNIT_PRICE together give
     * QUANTITY_AND_UNIT_PRICE, either one alone gives its own type, and neither or a null list
     * gives NONE. The type is stored on both this fragment and entryForm, where saveSale reads it.
     */
    public final void applySalesItemsConfig(SalesItemConfig mSalesItemsConfig, boolean reloadEntry) {
        this.salesItemsConfig = mSalesItemsConfig;
        KachhaEntryItemType type = KachhaEntryItemType.NONE;
        List<String> fields = mSalesItemsConfig.getKacchaEntryItemOptEnabledFields();
        if (fields != null && fields.contains("QUANTITY") && mSalesItemsConfig.getKacchaEntryItemOptEnabledFields().contains("UNIT_PRICE")) {
            type = KachhaEntryItemType.QUANTITY_AND_UNIT_PRICE;
        } else {
            List<String> fields2 = mSalesItemsConfig.getKacchaEntryItemOptEnabledFields();
            if (fields2 != null && fields2.contains("QUANTITY")) {
                type = KachhaEntryItemType.QUANTITY;
            } else {
                List<String> fields3 = mSalesItemsConfig.getKacchaEntryItemOptEnabledFields();
                if (fields3 != null && fields3.contains("UNIT_PRICE")) {
                    type = KachhaEntryItemType.UNIT_PRICE;
                }
            }
        }
        this.entryItemType = type;
        WelnoTiaViewModel welnoTiaViewModel = getWelnoTiaViewModel();
        welnoTiaViewModel.entryForm.itemType = this.entryItemType;
        // With reloadEntry in edit flow, the stored entry is fetched again instead of redrawing
        // now. A null saleEntryId skips both.
        if (reloadEntry && this.isEditFlow) {
            Long id = this.saleEntryId;
            if (id != null) {
                getWelnoTiaViewModel().getSaleEntry(id.longValue());
            }
        } else {
            // In edit flow nothing is drawn until the form holds items, for example before the
            // entry has loaded.
            if (this.isEditFlow) {
                Collection<EntryRequestItem> items = getWelnoTiaViewModel().entryForm.getItems();
                if (items == null || items.isEmpty()) {
                    return;
                }
            }
            // Otherwise the form is redrawn for the new type.
            setupViews();
        }
    }

    /**
     * Builds suggestion rows: a header with the added-items label when saleItems is non-empty,
     * then one row per item. The adapter is refilled only when this yields rows, so a null or
     * empty saleItems keeps the previous suggestions. The filter is always run afterwards with an
     * empty string.
     */
    public final void refreshSaleItemSuggestions() {
        ArrayList<SaleItemsAutocompleteItem> list = new ArrayList<>();
        Collection<SaleExpenseItem> items = this.saleItems;
        if (items != null && !items.isEmpty()) {
            list.add(0, new SaleItemsAutocompleteItem(null, getString(R.string.label_added_items), null, 4));
        }
        if (this.saleItems != null) {
            for (SaleExpenseItem saleExpenseItem : this.saleItems) {
                list.add(new SaleItemsAutocompleteItem(saleExpenseItem, null, null, 4));
            }
        }
        if (!list.isEmpty() && this.saleItems != null) {
            ItemSuggestionAdapter adapter = getSalesItemsAdapter();
            adapter.items = list;
            // allItems is cleared and refilled with the same rows, so items and allItems start
            // equal.
            adapter.allItems.clear();
            adapter.allItems.addAll(list);
            adapter.notifyDataSetChanged();
        }
        getSalesItemsAdapter().filter.filter("");
    }

    /**
     * Shows the form date and, when known, the formatted invoice number. A null number leaves the
     * previous text in place.
     */
    public final void bindInvoiceInfo() {
        binding.sectionFive.dateText.setText(getWelnoTiaViewModel().entryForm.getDate());
        String invoiceNumber = getWelnoTiaViewModel().entryForm.getInvoiceNumber();
        if (invoiceNumber != null) {
            binding.sectionFive.invoiceNumberText.setText(getString(R.string.label_invoice_number, invoiceNumber));
        }
    }

    /**
     * forceDismiss closes the dropdown after the name is set, because setText on an
     * AutoCompleteTextView runs its filter and can open it. Adding payments is enabled only when a
     * customer id is set, with or without a name.
     */
    public final void bindCustomer(boolean forceDismiss) {
        String customerName = getWelnoTiaViewModel().entryForm.getCustomerName();
        if (customerName != null) {
            binding.sectionFour.autoCompleteText.setText(customerName);
            if (forceDismiss) {
                binding.sectionFour.autoCompleteText.dismissDropDown();
            }
        }
        binding.sectionSeven.addPaymentButton.setEnabled(getWelnoTiaViewModel().entryForm.getCustomerId() != null);
    }

    /**
     * Shows the discount row only for a positive discount. Zero or null goes through
     * clearDiscount, which sets both discount fields to null. The click listener is attached in
     * every case.
     */
    public final void refreshDiscount() {
        if (getWelnoTiaViewModel().entryForm.getDiscount() != null) {
            Integer discount = getWelnoTiaViewModel().entryForm.getDiscount();
            if ((discount != null ? discount.intValue() : 0) > 0) {
                AppUtils.showView(binding.sectionThree.groupDiscount);
                TextView textView = binding.sectionThree.tvValueDiscount;
                Context context = getContext();
                Integer discount2 = getWelnoTiaViewModel().entryForm.getDiscount();
                // Discounts are shown as a negative amount
                textView.setText(AppUtils.formatPaiseAsCurrency(context,
                        discount2 == null ? null : Double.valueOf((double) discount2.intValue() * -1), true));
                refreshTotals();
            } else {
                clearDiscount();
            }
        } else {
            clearDiscount();
        }
        binding.sectionThree.groupDiscount.setOnClickListener(new SalesFormMenuListener(this, 5));
    }

    /**
     * Sets discount and its description to null, hides the row and redraws the totals.
     */
    public final void clearDiscount() {
        getWelnoTiaViewModel().entryForm.setDiscount(null);
        getWelnoTiaViewModel().entryForm.setDiscountDescription(null);
        AppUtils.hideView(binding.sectionThree.groupDiscount);
        refreshTotals();
    }

    /**
     * Follows the same rules as refreshDiscount for the additional charge, which is shown as a
     * positive amount.
     */
    public final void refreshAdditionalCharges() {
        if (getWelnoTiaViewModel().entryForm.getAdditionalCharge() != null) {
            Integer additionalCharge = getWelnoTiaViewModel().entryForm.getAdditionalCharge();
            if ((additionalCharge != null ? additionalCharge.intValue() : 0) > 0) {
                AppUtils.showView(binding.sectionThree.groupAdditionalCharges);
                TextView textView = binding.sectionThree.tvValueAdditionalCharges;
                Context context = getContext();
                Integer additionalCharge2 = getWelnoTiaViewModel().entryForm.getAdditionalCharge();
                textView.setText(AppUtils.formatPaiseAsCurrency(context,
                        additionalCharge2 == null ? null : Double.valueOf(additionalCharge2.intValue()), true));
                refreshTotals();
            } else {
                clearAdditionalCharges();
            }
        } else {
            clearAdditionalCharges();
        }
        binding.sectionThree.groupAdditionalCharges.setOnClickListener(new SalesFormActionListener(this, 6));
    }

    /**
     * The additional-charge counterpart of clearDiscount: both fields become null, the row is
     * hidden and totals are redrawn.
     */
    public final void clearAdditionalCharges() {
        getWelnoTiaViewModel().entryForm.setAdditionalCharge(null);
        getWelnoTiaViewModel().entryForm.setAdditionalChargeDescription(null);
        AppUtils.hideView(binding.sectionThree.groupAdditionalCharges);
        refreshTotals();
    }

    /**
     * Sets up an item-name field: no long press, the same dropdown width as the customer field,
     * and the single shared item adapter, so every row offers the same suggestions. In the calls
     * shown, exactly one of the two bindings is non-null.
     */
    public final void bindSuggestions(AppCompatAutoCompleteTextView itemNameView, AutoCompleteInputBinding twoFieldBinding,
            AutoCompleteFormBinding threeFieldBinding) {
        itemNameView.setLongClickable(false);
        Context requireContext = requireContext();
        Context requireContext2 = requireContext();
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        float widthDp = screenWidth / requireContext2.getResources().getDisplayMetrics().density - 32;
        itemNameView.setDropDownWidth(MathKt.roundToInt(widthDp * requireContext.getResources().getDisplayMetrics().density));
        itemNameView.setAdapter(getSalesItemsAdapter());
        itemNameView.setOnTouchListener(new ItemNameTouchListener(this, twoFieldBinding, threeFieldBinding, itemNameView));
        itemNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Blank text runs the shared filter with an empty string. Any change, including
                // one made by picking a suggestion, then moves the cursor.
                if (editable != null && StringsKt.isBlank(editable)) {
                    getSalesItemsAdapter().filter.filter("");
                }
                AutoCompleteTextView textView = itemNameView;
                // Selecting at the text length puts the cursor after the last character.
                textView.setSelection(textView.getText().toString().length());
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }
}
