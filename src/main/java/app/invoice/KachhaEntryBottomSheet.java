/*
 * Presents a non-cancelable bottom-sheet form for adding or editing one kachha sale line (item
 * name, quantity, unit price) and hands the result to a SubmitListener. onCreate picks edit mode
 * from whether the arguments carry an EntryRequestItem; that copy prefills the fields and lets
 * submit detect unchanged input. onCreateView builds the binding, and onViewCreated wires the
 * toolbar, buttons, input filters, watchers and the item-name suggestion dropdown before observing
 * SalesItemsViewModel and requesting all sales items. Quantity edits drive updateTotal and
 * updateSaveButton, so the total label and the add/save buttons track the current input. Stored
 * prices and amounts are integer paise, while the fields show them divided by 100.
 */
package app.invoice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesitems.viewmodel.SalesItemsViewModel;
import com.pelvonor.pagarbook.baseui.views.CounterTextInputLayout;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;
import app.binding.ButtonGroupBinding;
import app.binding.CustomerInputBinding;
import app.attachment.ui.AmountFormatter;
import app.attachment.ui.AmountParser;
import app.attachment.ui.BottomSheetShowListener;
import app.attachment.ui.FocusChangeListener;
import app.attachment.ui.FocusChangeListener2;
import filters.DecimalRangeInputFilter;
import app.observers.ResponseDispatcher;
import app.sales.EntryRequestItem;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;
import app.suggest.ItemSuggestionAdapter;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Locale;

public final class KachhaEntryBottomSheet extends HiltItemsConfigBase {
    public static final int TAB_INDEX = 0;

    public interface SubmitListener {
        void onSubmit(EntryRequestItem entryRequestItem, boolean isEditMode);
        void onDismiss();
    }

    /**
     * Receives the built item on submit; it may be null, and submit then does nothing after
     * building the item.
     */
    public SubmitListener listener;

    /**
     * Assigned in onCreateView and read by every later method and by the watcher classes, so none
     * of them may run before the view is created.
     */
    public CustomerInputBinding binding;

    public boolean isEditMode = false;

    /**
     * Private copy of the argument item, or null in add mode; submit compares the new input
     * against it.
     */
    public EntryRequestItem entryRequestItem;

    /**
     * Scoped to this fragment's own ViewModelStore through the two provider lambdas below, so it
     * lives as long as the fragment and not the activity.
     */
    public final Lazy salesItemsViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(SalesItemsViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null
    );

    public ArrayList<SaleExpenseItem> suggestedItems = new ArrayList<>();

    /**
     * Built on the first getAdapter call, which needs the fragment attached because the factory
     * calls requireContext.
     */
    public final Lazy adapter = LazyKt.lazy(new SuggestionAdapterFactory());


    /**
     * One observer instance is registered on both the all-items and search-result LiveData in
     * onViewCreated.
     */
    public final Observer<Object> observer =
            new ResponseDispatcher(this);


    public KachhaEntryBottomSheet() {
        super();
    }

    public final ItemSuggestionAdapter getAdapter() {
        return (ItemSuggestionAdapter) adapter.getValue();
    }

    public final SalesItemsViewModel getViewModel() {
        return (SalesItemsViewModel) this.salesItemsViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView, so isEditMode is already fixed when the toolbar title and
        // buttons are chosen.
        super.onCreate(savedInstanceState);

        // Work on a copy of the item passed in the arguments
        EntryRequestItem entry = null;
        Bundle args = getArguments();
        if (args != null) {
            EntryRequestItem parcelled = (EntryRequestItem) args.getParcelable("KEY_KACHHA_ENTRY_REQUEST_ITEM");
            if (parcelled != null) {
                // Copying leaves the caller's parcelled object untouched by edits made here.
                entry = EntryRequestItem.copy(parcelled, null, null, null, null, null, null, null, null, 0, 511);
            }
        }
        this.entryRequestItem = entry;
        // Edit mode is true exactly when a non-null item was found under
        // KEY_KACHHA_ENTRY_REQUEST_ITEM.
        this.isEditMode = (entryRequestItem != null);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.item_kachha_entry_bottom_sheet, container, false);
        // Bind the required child views; the first missing one is reported by its id
        int missingId = R.id.btn_container;
        View buttonContainer = ViewBindings.findChildViewById(view, R.id.btn_container);
        if (buttonContainer != null) {
            ButtonGroupBinding topBar = ButtonGroupBinding.bind(buttonContainer);
            missingId = R.id.et_item_name;
            AppCompatAutoCompleteTextView itemName = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view,
                    R.id.et_item_name);
            if (itemName != null) {
                missingId = R.id.et_quantity;
                TextInputEditText quantity = (TextInputEditText) ViewBindings.findChildViewById(view,
                        R.id.et_quantity);
                if (quantity != null) {
                    missingId = R.id.et_unit_price;
                    TextInputEditText unitPrice = (TextInputEditText) ViewBindings.findChildViewById(view,
                            R.id.et_unit_price);
                    if (unitPrice != null) {
                        missingId = R.id.layout_toolbar;
                        View toolbar = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                        if (toolbar != null) {
                            AppBarBinding section = AppBarBinding.bind(toolbar);
                            missingId = R.id.scroll_view;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view,
                                    R.id.scroll_view);
                            if (scrollView != null) {
                                missingId = R.id.til_item_name;
                                TextInputLayout itemNameLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        R.id.til_item_name);
                                if (itemNameLayout != null) {
                                    missingId = R.id.til_quantity;
                                    CounterTextInputLayout quantityLayout = (CounterTextInputLayout) ViewBindings.findChildViewById(view,
                                            R.id.til_quantity);
                                    if (quantityLayout != null) {
                                        missingId = R.id.til_unit_price;
                                        TextInputLayout unitPriceLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                R.id.til_unit_price);
                                        if (unitPriceLayout != null) {
                                            missingId = R.id.tv_label_total_amount;
                                            TextView totalLabel = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_label_total_amount);
                                            if (totalLabel != null) {
                                                missingId = R.id.tv_value_total_amount;
                                                TextView totalValue = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_value_total_amount);
                                                if (totalValue != null) {
                                                    // The cast assumes the layout root is a
                                                    // ConstraintLayout, matching the binding's root
                                                    // type.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new CustomerInputBinding(root, topBar, itemName, quantity,
                                                            unitPrice, section, scrollView, itemNameLayout, quantityLayout,
                                                            unitPriceLayout, totalLabel, totalValue);
                                                    return root;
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches no longer dismiss the sheet; closing goes through the
        // close button listener or dismiss calls.
        setCancelable(false);

        // Setup Toolbar, close buttons
        binding.section.toolbar.setTitle(
                getString(isEditMode ? R.string.label_edit_item : R.string.label_add_item)
        );
        // The closing listener is registered with mode 1, the save button with mode 0 of the same
        // listener class.
        binding.section.closeButton.setOnClickListener(new SalesClickListener(this, 1));

        // Starts the total label at zero before any input exists.
        AmountFormatter.setFormattedAmount(0.0, getContext(), false, 4, binding.textView);
        // The upper bound equals Integer.MAX_VALUE (2147483647) divided by 100, matching the
        // largest value an int paise amount can hold after scaling by 100.
        binding.secondEditText.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0d, 21474836.47d)});
        binding.firstEditText.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0d, 21474836.47d)});

        // Setup top button logic
        if (isEditMode) {
            AppUtils.hideView(binding.topBar.btnAddItem);
            // Filling the fields here fires the text watchers only if they were attached first;
            // they are attached afterwards, so prefilling does not trigger updateTotal.
            populateFields();
            binding.topBar.btnDeleteItem.setOnClickListener(new ActionClickListener(this, 0));
            binding.topBar.btnSaveItem.setOnClickListener(new SalesClickListener(this, 0));
        } else {
            AppUtils.hideView(binding.topBar.btnEditContainer);
            binding.topBar.btnAddItem.setOnClickListener(new ActionClickListener(this, 1));
        }
        // Sets the initial button state; in add mode the fields are empty so both buttons start
        // disabled.
        updateSaveButton(true);

        // Watchers
        binding.firstEditText.addTextChangedListener(new QuantityTextWatcher(this));
        binding.secondEditText.addTextChangedListener(new AmountTextWatcher(this));

        // Focus listeners
        binding.autoCompleteText.setOnFocusChangeListener(new FocusChangeListener2(this));
        binding.secondEditText.setOnFocusChangeListener(new FocusChangeListener(this));

        // AutoCompleteTextView config
        AppCompatAutoCompleteTextView autoCompleteTextView = binding.autoCompleteText;
        autoCompleteTextView.setLongClickable(false);
        // Screen width is turned into dp, 32 dp is removed, and the result goes back to pixels;
        // for example 1080 px at density 3 gives 360 − 32 = 328 dp, or 984 px.
        autoCompleteTextView.setDropDownWidth(MathKt.roundToInt((float) ((getResources().getDisplayMetrics().widthPixels / requireContext().getResources().getDisplayMetrics().density) - 32) * requireContext().getResources().getDisplayMetrics().density));
        autoCompleteTextView.setAdapter(getAdapter());
        int[] location = new int[2];
        autoCompleteTextView.getLocationOnScreen(location);
        // Uses the field's y position on screen at this moment as the dropdown offset.
        autoCompleteTextView.setDropDownVerticalOffset(location[1]);

        // Touch listener for the item name field
        autoCompleteTextView.setOnTouchListener(new AutoCompleteTouchListener(autoCompleteTextView));

        // TextWatcher that resets suggestions on blank input and keeps the cursor at the end
        autoCompleteTextView.addTextChangedListener(new KachhaItemNameWatcher(this, autoCompleteTextView));

        // Data sources
        getViewModel().allSalesItemsLiveData.observe(getViewLifecycleOwner(), observer);
        // Both results go to the same observer, which is expected to refill suggestedItems and the
        // adapter.
        getViewModel().searchExpenseResults.observe(getViewLifecycleOwner(), observer);

        // Fetch data
        getViewModel().getAllSalesItems();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied after the listeners so the show callback sees a fully wired view.
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_22);
        }
    }

    // ---- Business logic ----

    public final void populateFields() {
        // Only called in edit mode, but every read still checks entryRequestItem for null.
        binding.autoCompleteText.setText(entryRequestItem != null ? entryRequestItem.getName() : null);

        // A null or non-positive stored price leaves the unit price field empty instead of showing
        // 0.
        int unitPrice = (entryRequestItem != null && entryRequestItem.getUnitPrice() != null)
                ? entryRequestItem.getUnitPrice()
                : 0;
        if (unitPrice > 0) {
            String unitPriceText;
            if (entryRequestItem == null) {
                unitPriceText = null;
            } else {
                // Unit price without tax, divided by 100 for display
                Integer basePrice = entryRequestItem.getUnitPrice();
                Double priceWithTax;
                if (basePrice == null) {
                    priceWithTax = null;
                } else {
                    Integer taxedPrice = entryRequestItem.getUnitPrice();
                    double tax = 0.0;
                    if (taxedPrice != null) {
                        double price = taxedPrice.intValue();
                        Double taxPercentage = entryRequestItem.getTaxPercentage();
                        if (taxPercentage != null) {
                            tax = taxPercentage * 0.01;
                        }
                        tax *= price;
                    }
                    // Example: unit price 10000 gives 10000 / 100 = 100.0, shown as "100.0". The
                    // tax is kept on the item separately and is not added here.
                    priceWithTax = basePrice.intValue() / 100.0;
                }
                // String.valueOf on a Double keeps at least one decimal digit, so 12550 paise
                // shows as "125.5".
                unitPriceText = String.valueOf(priceWithTax);
            }
            binding.secondEditText.setText(unitPriceText);
        } else {
            binding.secondEditText.setText("");
        }

        // The quantity is formatted with Locale.ROOT so the decimal separator is a dot whatever
        // the device locale, which keeps it parseable by Double.parseDouble later.
        binding.firstEditText.setText(
                String.format(Locale.ROOT, getString(R.string.value_2_decimal), (Object) entryRequestItem != null ? entryRequestItem.getQuantity() : null)
        );
        Double amount = null;
        if (entryRequestItem != null) {
            Integer amountValue = entryRequestItem.getAmount();
            if (amountValue != null) {
                // The stored amount is already in paise and is passed as-is to
                // formatPaiseAsCurrency.
                amount = (double) amountValue.intValue();
            }
        }
        binding.textView.setText(
                AppUtils.formatPaiseAsCurrency(
                        getContext(),
                        amount,
                        false
                )
        );

        // Refreshes the buttons now that the prefilled values are in place; a prefilled item with
        // positive price and quantity enables save.
        updateSaveButton(true);
    }

    /**
     * Bit 0 of i set forces z to true, so QuantityTextWatcher's call with (false, 1) really asks
     * for updateSaveButton(true).
     */
    public static void updateSaveButtonDefault(KachhaEntryBottomSheet fragment, boolean z, int i) {
        if ((i & 1) != 0) {
            z = true;
        }
        fragment.updateSaveButton(z);
    }


    /**
     * Computes the display total as unit price times quantity from the raw field text, without
     * paise scaling; for example "12.5" and "2" show 25.0.
     */
    public static final void updateTotal(KachhaEntryBottomSheet fragment) {
        String unitPriceText = String.valueOf(fragment.binding.secondEditText.getText());
        String quantityText = String.valueOf(fragment.binding.firstEditText.getText());
        // An empty price or an empty quantity shows a zero total and skips parsing.
        if (TextUtils.isEmpty(unitPriceText)) {
            AmountFormatter.setFormattedAmount(0.0, fragment.getContext(), false, 4, fragment.binding.textView);
            return;
        }
        if (TextUtils.isEmpty(quantityText)) {
            AmountFormatter.setFormattedAmount(0.0, fragment.getContext(), false, 4, fragment.binding.textView);
            return;
        }

        TextView textView = fragment.binding.textView;
        Context context = fragment.getContext();

        double total = 0.0;
        try {
            // Text such as "." that is not empty but unparseable leaves total at 0.0 instead of
            // throwing.
            total = Double.parseDouble(unitPriceText) * Double.parseDouble(quantityText);
        } catch (NumberFormatException unused) {
            // ignore, default to 0.0
        }
        String formattedAmount = AppUtils.formatCurrencyDisplay(context, Double.valueOf(total), false);
        textView.setText(formattedAmount);
    }


    /**
     * Builds a new EntryRequestItem from the fields and either closes the sheet unchanged or hands
     * the item to the listener.
     */
    public final void submit() {

        double totalAmount = 0.0;

        try {
            // A failure in either parse leaves totalAmount at 0.0, which is then stored as amount
            // 0.
            double parsedUnitPrice = Double.parseDouble(String.valueOf(binding.secondEditText.getText()));
            totalAmount = Double.parseDouble(String.valueOf(binding.firstEditText.getText())) * parsedUnitPrice;
        } catch (NumberFormatException unused) {
            // ignore, totalAmount stays 0.0
        }

        // Surrounding whitespace is removed from the name both for storage and for the unchanged
        // check.
        String trim = StringsKt.trim(String.valueOf(binding.autoCompleteText.getText())).toString();
        // The unit price is read through AmountParser, which yields the integer paise value stored
        // on the item and compared below.
        int amountPaise = AmountParser.parseAmount(binding.secondEditText);
        double quantity = Double.parseDouble(String.valueOf(binding.firstEditText.getText()));
        // Amount is stored in paise, rounded to the nearest paisa. Example: quantity 2.5
        // × price 40 = 100.0, stored as 10000.
        EntryRequestItem entryRequestItem = new EntryRequestItem(
                null,
                null,
                Integer.valueOf(amountPaise),
                Double.valueOf(quantity),
                this.entryRequestItem == null ? null : this.entryRequestItem.getTaxPercentage(),
                Integer.valueOf((int) Math.round(totalAmount * 100)),
                trim,
                null,
                0,
                387
        );

        // Nothing changed: close without notifying the listener
        if (Intrinsics.areEqual(this.entryRequestItem == null ? null : this.entryRequestItem.getName(), entryRequestItem.getName())
                && Intrinsics.areEqual(this.entryRequestItem == null ? null : this.entryRequestItem.getUnitPrice(), entryRequestItem.getUnitPrice())
                && Intrinsics.areEqual(this.entryRequestItem == null ? null : this.entryRequestItem.getQuantity(), entryRequestItem.getQuantity())) {
            // In add mode the original is null while the trimmed name is never null, so this
            // branch is only reachable when editing.
            dismiss();
            return;
        }
        // On a change the sheet is not dismissed here; closing after a submit is left to the
        // listener.
        SubmitListener submitListener = this.listener;
        if (submitListener != null) {
            submitListener.onSubmit(entryRequestItem, this.isEditMode);
        }
    }


    /**
     * Save and add are enabled together only when the name is non-empty, the trimmed unit price
     * parses above zero, requireQuantity is true and the trimmed quantity parses above zero;
     * passing false always disables both.
     */
    public final void updateSaveButton(boolean requireQuantity) {
        boolean isValid = false;

        // The && chain short-circuits, so each parseDouble runs only once the matching field is
        // known to be non-empty.
        if (
                (!TextUtils.isEmpty(binding.autoCompleteText.getText()) &&
                        !TextUtils.isEmpty(binding.secondEditText.getText())) &&
                        Double.parseDouble(String.valueOf(binding.secondEditText.getText() == null ? null : StringsKt.trim(binding.secondEditText.getText()))) > 0.0D &&
                        (!TextUtils.isEmpty(binding.firstEditText.getText()) && requireQuantity &&
                                Double.parseDouble(String.valueOf(binding.firstEditText.getText() == null ? null : StringsKt.trim(binding.firstEditText.getText()))) > 0.0D)
        ) {
            isValid = true;
        }
        // Both buttons get the same state even though only one of them is visible in each mode.
        binding.topBar.btnAddItem.setEnabled(isValid);
        binding.topBar.btnSaveItem.setEnabled(isValid);
    }

    /**
     * Scrolls vertically to the view's bottom edge, measured in its parent's coordinates, only
     * when condition is true.
     */
    public final void scrollToView(boolean condition, View view) {
        if (condition) {
            binding.scrollView.smoothScrollTo(0, view.getBottom());
        }
    }

    /**
     * Supplies the fragment itself as the ViewModelStoreOwner for createViewModelLazy.
     */
    public static final class FragmentOwnerProvider extends Lambda implements Function0 {
        public final Fragment $this_viewModels;

        public FragmentOwnerProvider(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public Object invoke() {
            return this.$this_viewModels;
        }
    }

    /**
     * Resolves the owner lazily at each invoke and returns its ViewModelStore, so the store is
     * looked up only when the view model is first needed.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 callback) {
            super(0);
            this.ownerProducer = callback;
        }

        @Override
        public Object invoke() {
            Object store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return store;
        }
    }

    /**
     * Creates the suggestion adapter and connects picks from it to this fragment through
     * PickedItemHandler.
     */
    private final class SuggestionAdapterFactory extends Lambda implements Function0 {
        SuggestionAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context = KachhaEntryBottomSheet.this.requireContext();
            ItemSuggestionAdapter itemSuggestionAdapter = new ItemSuggestionAdapter(context);
            itemSuggestionAdapter.listener = new PickedItemHandler(KachhaEntryBottomSheet.this);
            return itemSuggestionAdapter;
        }
    }

}
