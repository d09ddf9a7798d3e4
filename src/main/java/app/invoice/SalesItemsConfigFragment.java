/*
 * Bottom sheet of checkboxes that edits a sales item config and an invoice config: the first box
 * mirrors the invoice's includeBusinessNameAndAddress flag, and the second and third mirror
 * whether QUANTITY and UNIT_PRICE are in the item config's enabled fields. The item config comes
 * from the fragment arguments and the invoice config is fetched when the view is created;
 * bindCheckboxes applies both to the boxes and wires the listeners and save button.
 * hasInvoiceAddressChanged and hasItemFieldChanges compare the boxes with those configs to enable
 * saving, and ResponseObserver2 handles the fetch and save responses.
 */
package app.invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.welnoTia.viewModel.SalesInvoicesConfigViewModel;
import com.pelvonor.quatedex.welnoTia.viewModel.SalesItemsConfigViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import analytics.AnalyticsTracker;
import app.baseui.binding.ToolbarLayoutBinding;
import app.binding.CheckboxGroupBinding;
import app.clicklisteners.ClickDispatcher;
import app.expense.ui.CheckChangeListener;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import app.observers.ResponseObserver;
import app.welnotia.coroutines.FetchSalesInvoicesConfigCoroutineKt;
import app.util.AppUtils;
import app.util2.NullChecks;
import datepicker.ProgressDialogManager;
import retail.sales.model.KacchaInvoice;
import retail.sales.model.SalesInvoiceConfig;
import retail.sales.model.SalesItemConfig;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SalesItemsConfigFragment extends HiltSheetFragmentBase {
    public static final int REQUEST_CODE = 0;
    /**
     * Set only in onCreateView; every method that reads it must run after the view is created.
     */
    public CheckboxGroupBinding binding;
    /**
     * Null until the invoice config fetch succeeds, so checks made before then treat the address
     * flag as false.
     */
    public SalesInvoiceConfig invoiceConfig;
    /**
     * Receives the saved item config unless the edit flag is TRUE, in which case the activity
     * finishes instead.
     */
    public SalesItemsConfigListener listener;
    public final Lazy itemsViewModel$delegate;
    public final Lazy invoicesViewModel$delegate;
    public final Lazy progressDialogHolder$delegate;
    public final Lazy itemsConfigArg$delegate;
    public final Lazy editFieldFlag$delegate;
    public final Lazy sourceArg$delegate;

    /**
     * Called after the save response succeeds and the edit flag is not TRUE.
     */
    public interface SalesItemsConfigListener {
        void onItemsConfigSaved(SalesItemConfig itemsConfig);
    }

    public SalesItemsConfigFragment() {
        ItemsViewModelOwner itemsViewModelOwner = new ItemsViewModelOwner(this);
        // The store comes from this fragment itself via ItemsViewModelOwner; passing null as the
        // factory producer makes the lazy use the fragment's default view-model factory, and the
        // model is created on first getValue.
        itemsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SalesItemsConfigViewModel.class),
                new ItemsViewModelStoreProducer(itemsViewModelOwner), this::getDefaultViewModelCreationExtras, null);
        InvoicesViewModelOwner invoicesViewModelOwner = new InvoicesViewModelOwner(this);
        // Same scoping for the invoices config view model, so both models live in this fragment's
        // own store.
        invoicesViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SalesInvoicesConfigViewModel.class),
                new InvoicesViewModelStoreProducer(invoicesViewModelOwner), this::getDefaultViewModelCreationExtras, null);
        final class ProgressDialogProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ProgressDialogManager progressDialogManager = new ProgressDialogManager();
                // requireActivity throws if the fragment is not attached, so the progress dialog
                // must first be read after attach.
                FragmentActivity activity = SalesItemsConfigFragment.this.requireActivity();
                NullChecks.checkNotNullMessage(activity, "requireActivity()");
                progressDialogManager.attachActivity(activity);
                return progressDialogManager;
            }

            public ProgressDialogProducer() {
                super(0);
            }
        }
        // Each producer below captures this fragment, so it reads the fragment's arguments or
        // activity at the moment it is invoked.
        progressDialogHolder$delegate = AppUtils.createLazy(new ProgressDialogProducer());
        final class ItemsConfigArgProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Bundle arguments = SalesItemsConfigFragment.this.getArguments();
                SalesItemConfig itemsConfig = null;
                // No arguments or no KEY_SALES_ITEMS_CONFIG entry gives null, which makes
                // hasItemFieldChanges return false and leaves bindCheckboxes checking no item
                // boxes.
                if (arguments != null) {
                    SalesItemConfig parcelable = (SalesItemConfig) arguments.getParcelable("KEY_SALES_ITEMS_CONFIG");
                    if (parcelable != null) {
                        // Work on a copy so the arguments keep the original config
                        itemsConfig = SalesItemConfig.copy(parcelable, null, 1);
                    }
                }
                return itemsConfig;
            }

            public ItemsConfigArgProducer() {
                super(0);
            }
        }
        itemsConfigArg$delegate = AppUtils.createLazy(new ItemsConfigArgProducer());
        final class EditFieldFlagProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Bundle arguments = SalesItemsConfigFragment.this.getArguments();
                // Null with no arguments; with arguments, a missing key reads as false.
                return arguments == null ? null : Boolean.valueOf(arguments.getBoolean("KEY_IS_EDIT_FIELD_SETTINGS"));
            }

            public EditFieldFlagProducer() {
                super(0);
            }
        }
        editFieldFlag$delegate = AppUtils.createLazy(new EditFieldFlagProducer());
        final class SourceArgProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireArguments throws when the fragment has no arguments; the string itself
                // may be null and goes to analytics as is.
                return SalesItemsConfigFragment.this.requireArguments().getString("KEY_SOURCE");
            }

            public SourceArgProducer() {
                super(0);
            }
        }
        sourceArg$delegate = AppUtils.createLazy(new SourceArgProducer());
    }

    public final SalesItemsConfigViewModel getItemsViewModel() {
        return (SalesItemsConfigViewModel) this.itemsViewModel$delegate.getValue();
    }

    public final SalesInvoicesConfigViewModel getInvoicesViewModel() {
        return (SalesInvoicesConfigViewModel) this.invoicesViewModel$delegate.getValue();
    }

    public final SalesItemConfig getItemsConfig() {
        return (SalesItemConfig) this.itemsConfigArg$delegate.getValue();
    }

    public final void updateSaveButton() {
        CheckboxGroupBinding checkboxGroupBinding = this.binding;
        if (checkboxGroupBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            checkboxGroupBinding = null;
        }
        // Enabled when either the address box or an item box differs from its config; for example,
        // an address flag of true with the first box unchecked enables save.
        checkboxGroupBinding.saveButton.setEnabled(hasInvoiceAddressChanged() || hasItemFieldChanges());
    }

    public final boolean hasInvoiceAddressChanged() {
        KacchaInvoice kacchaInvoice;
        SalesInvoiceConfig salesInvoiceConfig = this.invoiceConfig;
        // A missing invoice config or kaccha invoice counts as false.
        boolean includeBusinessNameAndAddress = (salesInvoiceConfig == null || (kacchaInvoice = salesInvoiceConfig.getKacchaInvoice()) == null) ? false : kacchaInvoice.getIncludeBusinessNameAndAddress();
        CheckboxGroupBinding checkboxGroupBinding = this.binding;
        if (checkboxGroupBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            checkboxGroupBinding = null;
        }
        // Example: before the fetch returns, invoiceConfig is null, so a checked first box reports
        // a change.
        return includeBusinessNameAndAddress != checkboxGroupBinding.firstCheckBox.isChecked();
    }

    // True when a field checkbox no longer matches the enabled fields of the passed config
    public final boolean hasItemFieldChanges() {
        // Checks four cases in turn, the third box against UNIT_PRICE and the second against
        // QUANTITY, returning on the first mismatch. Example: enabled fields [QUANTITY] with the
        // third box checked passes the first check, then hits the second since UNIT_PRICE is
        // absent yet the box is checked, returning true. A null config or null list skips every
        // check and returns false whatever the boxes show, while an empty list still flags any
        // checked item box.
        List<String> kacchaEntryItemOptEnabledFields;
        CheckboxGroupBinding checkboxGroupBinding;
        SalesItemConfig itemsConfig = getItemsConfig();
        boolean zContains = (itemsConfig == null || (kacchaEntryItemOptEnabledFields = itemsConfig.getKacchaEntryItemOptEnabledFields()) == null) ? false : kacchaEntryItemOptEnabledFields.contains("UNIT_PRICE");
        if (zContains) {
            checkboxGroupBinding = this.binding;
            if (checkboxGroupBinding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            if (!checkboxGroupBinding.thirdCheckBox.isChecked()) {
                return true;
            }
        }
        SalesItemConfig itemsConfig2 = getItemsConfig();
        List<String> kacchaEntryItemOptEnabledFields2 = itemsConfig2 != null ? itemsConfig2.getKacchaEntryItemOptEnabledFields() : null;
        if (kacchaEntryItemOptEnabledFields2 != null && !kacchaEntryItemOptEnabledFields2.contains("UNIT_PRICE")) {
            checkboxGroupBinding = this.binding;
            if (checkboxGroupBinding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            if (checkboxGroupBinding.thirdCheckBox.isChecked()) {
                return true;
            }
        }
        SalesItemConfig itemsConfig3 = getItemsConfig();
        List<String> kacchaEntryItemOptEnabledFields3 = itemsConfig3 != null ? itemsConfig3.getKacchaEntryItemOptEnabledFields() : null;
        if (kacchaEntryItemOptEnabledFields3 != null && kacchaEntryItemOptEnabledFields3.contains("QUANTITY")) {
            checkboxGroupBinding = this.binding;
            if (checkboxGroupBinding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            if (!checkboxGroupBinding.secondCheckBox.isChecked()) {
                return true;
            }
        }
        SalesItemConfig itemsConfig4 = getItemsConfig();
        List<String> kacchaEntryItemOptEnabledFields4 = itemsConfig4 != null ? itemsConfig4.getKacchaEntryItemOptEnabledFields() : null;
        if (kacchaEntryItemOptEnabledFields4 != null && !kacchaEntryItemOptEnabledFields4.contains("QUANTITY")) {
            checkboxGroupBinding = this.binding;
            if (checkboxGroupBinding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            if (checkboxGroupBinding.secondCheckBox.isChecked()) {
                return true;
            }
        }
        // Reached when every applicable pair matches, such as fields [UNIT_PRICE] with the third
        // box checked and the second unchecked.
        return false;
    }

    /**
     * The value comes from ProgressDialogProducer, which builds the manager and attaches it to the
     * current activity.
     */
    public final ProgressDialogManager getProgressDialog() {
        return (ProgressDialogManager) this.progressDialogHolder$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // Inflated without attaching to the container; the root must be a LinearLayout because of
        // the cast below.
        View view = inflater.inflate(com.pelvonor.quatedex.R.layout.sales_items_config_settings_fragment, container,
                false);
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception below names that view. Example: if cb_item_amount is absent, the nesting stops
        // there and the message names cb_item_amount.
        int missingId = com.pelvonor.quatedex.R.id.btn_save;
        LoadingButton button = (LoadingButton) ViewBindings.findChildViewById(view,
                com.pelvonor.quatedex.R.id.btn_save);
        if (button != null) {
            missingId = com.pelvonor.quatedex.R.id.cb_invoice_address;
            AppCompatCheckBox invoiceAddressBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view,
                    com.pelvonor.quatedex.R.id.cb_invoice_address);
            if (invoiceAddressBox != null) {
                missingId = com.pelvonor.quatedex.R.id.cb_item_amount;
                AppCompatCheckBox itemAmountBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view,
                        com.pelvonor.quatedex.R.id.cb_item_amount);
                if (itemAmountBox != null) {
                    missingId = com.pelvonor.quatedex.R.id.cb_item_name;
                    AppCompatCheckBox itemNameBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view,
                            com.pelvonor.quatedex.R.id.cb_item_name);
                    if (itemNameBox != null) {
                        missingId = com.pelvonor.quatedex.R.id.cb_item_quantity;
                        AppCompatCheckBox itemQuantityBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view,
                                com.pelvonor.quatedex.R.id.cb_item_quantity);
                        if (itemQuantityBox != null) {
                            missingId = com.pelvonor.quatedex.R.id.cb_item_unit_price;
                            AppCompatCheckBox itemUnitPriceBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view,
                                    com.pelvonor.quatedex.R.id.cb_item_unit_price);
                            if (itemUnitPriceBox != null) {
                                missingId = com.pelvonor.quatedex.R.id.layout_toolbar;
                                View toolbarView = ViewBindings.findChildViewById(view,
                                        com.pelvonor.quatedex.R.id.layout_toolbar);
                                if (toolbarView != null) {
                                    ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbarView);
                                    // Arguments follow the CheckboxGroupBinding constructor order:
                                    // root, save button, the five checkboxes, then the toolbar
                                    // binding.
                                    LinearLayout root = (LinearLayout) view;
                                    this.binding = new CheckboxGroupBinding(root, button, invoiceAddressBox, itemAmountBox,
                                            itemNameBox, itemQuantityBox, itemUnitPriceBox, toolbarBinding);
                                    NullChecks.checkNotNullMessage(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        Context contextRequireContext = requireContext();
        NullChecks.checkNotNullMessage(contextRequireContext, "requireContext()");
        // Also reads sourceArg, which throws here if the fragment has no arguments; the last label
        // is profile when the edit flag is TRUE, else kaccha_invoice.
        analyticsTracker.logEvent(contextRequireContext, "Clicked Kaccha Invoice Setting", (String) this.sourceArg$delegate.getValue(), "sales", null, NullChecks.areEqual((Boolean) this.editFieldFlag$delegate.getValue(), Boolean.TRUE) ? "profile" : "kaccha_invoice");
        CheckboxGroupBinding checkboxGroupBinding = this.binding;
        if (checkboxGroupBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        setupToolbar(checkboxGroupBinding.section.toolbar, getString(com.pelvonor.quatedex.R.string.kachha_entry_fields_settings), true);
        // The first bind runs before any invoice config arrives, so the address box starts
        // unchecked; ResponseObserver2 rebinds once the fetch succeeds.
        bindCheckboxes();
        ((SalesItemsConfigViewModel) this.itemsViewModel$delegate.getValue()).getUpdateResponse().observe(getViewLifecycleOwner(), new ResponseObserver2(this, 0));
        // Invoice config updates go to ResponseObserver; kind 1 below handles the fetched config.
        getInvoicesViewModel().getUpdateResponse().observe(getViewLifecycleOwner(), new ResponseObserver(this));
        getInvoicesViewModel().getInvoicesConfigResponse().observe(getViewLifecycleOwner(), new ResponseObserver2(this, 1));
        SalesInvoicesConfigViewModel model = getInvoicesViewModel();
        // Loading is set on the main thread before the fetch is launched, so it is the value in
        // place while the request runs.
        model.getInvoicesConfigResponse().setValue(new ResponseWrapper.Loading<>(null, 1));
        // The fetch runs in the view model's scope, so it is tied to the view model rather than
        // the view and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> FetchSalesInvoicesConfigCoroutineKt.fetchSalesInvoicesConfig(model, c));
    }

    /**
     * Called from onViewCreated and again after the invoice config fetch succeeds. Item boxes are
     * only ever checked here, never cleared, so a field absent from the list leaves its box as it
     * was; the first box is set from invoiceConfig on every call.
     */
    public final void bindCheckboxes() {
        List<String> kacchaEntryItemOptEnabledFields;
        SalesItemConfig itemsConfig = getItemsConfig();
        if (itemsConfig != null && (kacchaEntryItemOptEnabledFields = itemsConfig.getKacchaEntryItemOptEnabledFields()) != null) {
            // Example: fields [UNIT_PRICE, QUANTITY] check the third and second boxes; any other
            // name changes nothing.
            for (String str : kacchaEntryItemOptEnabledFields) {
                if (NullChecks.areEqual(str, "UNIT_PRICE")) {
                    CheckboxGroupBinding checkboxGroupBinding = this.binding;
                    if (checkboxGroupBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        checkboxGroupBinding = null;
                    }
                    checkboxGroupBinding.thirdCheckBox.setChecked(true);
                }
                if (NullChecks.areEqual(str, "QUANTITY")) {
                    CheckboxGroupBinding checkboxGroupBinding2 = this.binding;
                    if (checkboxGroupBinding2 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        checkboxGroupBinding2 = null;
                    }
                    checkboxGroupBinding2.secondCheckBox.setChecked(true);
                }
            }
        }
        CheckboxGroupBinding checkboxGroupBinding3 = this.binding;
        if (checkboxGroupBinding3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            checkboxGroupBinding3 = null;
        }
        AppCompatCheckBox appCompatCheckBox = checkboxGroupBinding3.firstCheckBox;
        SalesInvoiceConfig salesInvoiceConfig = this.invoiceConfig;
        KacchaInvoice kacchaInvoice;
        boolean includeBusinessNameAndAddress = false;
        if (salesInvoiceConfig != null && (kacchaInvoice = salesInvoiceConfig.getKacchaInvoice()) != null && kacchaInvoice.getIncludeBusinessNameAndAddress()) {
            includeBusinessNameAndAddress = true;
        }
        // On the second call the listeners from the first call are still attached, so a change of
        // state here can trigger them before they are replaced below.
        appCompatCheckBox.setChecked(includeBusinessNameAndAddress);
        CheckboxGroupBinding checkboxGroupBinding4 = this.binding;
        if (checkboxGroupBinding4 == null) {
            NullChecks.throwUninitializedProperty("binding");
            checkboxGroupBinding4 = null;
        }
        // New listener objects replace the old ones on each call, and the save button's click
        // listener is reassigned the same way.
        checkboxGroupBinding4.thirdCheckBox.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
        CheckboxGroupBinding checkboxGroupBinding5 = this.binding;
        if (checkboxGroupBinding5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            checkboxGroupBinding5 = null;
        }
        checkboxGroupBinding5.secondCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        CheckboxGroupBinding checkboxGroupBinding6 = this.binding;
        if (checkboxGroupBinding6 == null) {
            NullChecks.throwUninitializedProperty("binding");
            checkboxGroupBinding6 = null;
        }
        checkboxGroupBinding6.firstCheckBox.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));
        CheckboxGroupBinding checkboxGroupBinding7 = this.binding;
        if (checkboxGroupBinding7 == null) {
            NullChecks.throwUninitializedProperty("binding");
            checkboxGroupBinding7 = null;
        }
        checkboxGroupBinding7.saveButton.setOnClickListener(new ClickDispatcher(this));
    }
}
