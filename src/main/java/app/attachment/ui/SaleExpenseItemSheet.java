/*
 * Shows a form in a bottom sheet that adds a new sale expense item, or edits the one passed in the
 * fragment arguments; whether that item is present decides the title, which buttons show and which
 * button the checks drive. onCreate reads the item, onCreateView binds the views by hand, and
 * onViewCreated fills the fields, then attaches watchers and listeners. Edits flow back through
 * the watchers: the GST field's watcher recomputes the shown total, and each watcher rechecks
 * whether the add or save button is enabled. saveItem turns the fields into a request priced in
 * paise and hands it to the listener only when something changed.
 */
package app.attachment.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import java.util.Objects;
import java.util.Locale;

import app.baseui.binding.AppBarBinding;
import app.binding.ButtonGroupBinding;
import app.binding.FormScrollBinding2;
import app.business.model.Modules;
import app.business.model.TaxConfig;
import app.business.model.UserConfig;
import app.callback.JsonParser;
import filters.DecimalRangeInputFilter;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemRequest;
import app.util.AppUtils;
import base.BaseBottomSheet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * Bottom sheet for adding or editing a sale expense item.
 */
public final class SaleExpenseItemSheet extends BaseBottomSheet {

    /**
     * Zero value compared against the default-argument mask in updateSaveButtonStateDefault.
     */
    public static final int NO_FLAGS = 0;

    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the view exists.
     */
    public FormScrollBinding2 binding;

    /**
     * Null means add mode, non-null means edit mode; the mode is chosen in onCreate and decides
     * titles, visible buttons and which button is enabled or set loading.
     */
    @Nullable
    public SaleExpenseItem saleExpenseItem;

    /**
     * Built on first getValue, which needs an attached context; onViewCreated reads it first, both
     * to preset the GST text in add mode and to back the dropdown.
     */
    public final Lazy gstOptionsAdapter = LazyKt.lazy(new UnitOptionsProvider());

    /**
     * May stay null, in which case saveItem builds the request but reports it to no one.
     */
    public OnItemActionListener listener;

    public interface OnItemActionListener {


        /**
         * The id is null when the sheet was adding a new item, and the item's id when editing.
         */
        void onItemSaved(@Nullable Long itemId, @NonNull SaleExpenseItemRequest request);

        void onItemDeleted(long itemId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getParcelable returns null when the key is absent, so missing arguments or a missing
        // item both open the sheet in add mode.
        saleExpenseItem = args == null ? null : (SaleExpenseItem) args.getParcelable("sale_expense_item");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the dialog whose back press dismisses directly, so back still closes the sheet
        // after setCancelable(false) in onViewCreated stops cancel.
        return new ItemBottomSheetDialog(requireContext(), getTheme());
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_sale_expense_item, container, false);
        // missingId always holds the id being looked up next, so if any lookup returns null the
        // exception below names that first missing view.
        int missingId = R.id.btn_container;
        View btnContainerView = ViewBindings.findChildViewById(view, R.id.btn_container);
        if (btnContainerView != null) {
            ButtonGroupBinding buttonGroupBinding = ButtonGroupBinding.bind(btnContainerView);
            missingId = R.id.et_gst;
            AppCompatAutoCompleteTextView etGst = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.et_gst);
            if (etGst != null) {
                missingId = R.id.et_hsn_code;
                TextInputEditText etHsnCode = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_hsn_code);
                if (etHsnCode != null) {
                    missingId = R.id.et_item_description;
                    TextInputEditText etItemDescription = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_item_description);
                    if (etItemDescription != null) {
                        missingId = R.id.et_item_name;
                        TextInputEditText etItemName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_item_name);
                        if (etItemName != null) {
                            missingId = R.id.et_unit_price;
                            TextInputEditText etUnitPrice = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_unit_price);
                            if (etUnitPrice != null) {
                                missingId = R.id.layout_toolbar;
                                View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                                if (toolbarView != null) {
                                    AppBarBinding appBarBinding = AppBarBinding.bind(toolbarView);
                                    missingId = R.id.scroll_view;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                    if (scrollView != null) {
                                        missingId = R.id.til_gst;
                                        TextInputLayout tilGst = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_gst);
                                        if (tilGst != null) {
                                            missingId = R.id.til_hsn_code;
                                            TextInputLayout tilHsnCode = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_hsn_code);
                                            if (tilHsnCode != null) {
                                                missingId = R.id.til_item_description;
                                                TextInputLayout tilItemDescription = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_item_description);
                                                if (tilItemDescription != null) {
                                                    missingId = R.id.til_item_name;
                                                    TextInputLayout tilItemName = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_item_name);
                                                    if (tilItemName != null) {
                                                        missingId = R.id.til_unit_price;
                                                        TextInputLayout tilUnitPrice = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_unit_price);
                                                        if (tilUnitPrice != null) {
                                                            missingId = R.id.tv_label_total_amount;
                                                            TextView tvLabelTotalAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_total_amount);
                                                            if (tvLabelTotalAmount != null) {
                                                                missingId = R.id.tv_value_total_amount;
                                                                TextView tvValueTotalAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_total_amount);
                                                                if (tvValueTotalAmount != null) {
                                                                    // Reached only when every required child was found;
                                                                    // the root is cast to ConstraintLayout and all views
                                                                    // go into one binding.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    binding = new FormScrollBinding2(root,
                                                                            buttonGroupBinding, etGst, etHsnCode, etItemDescription,
                                                                            etItemName, etUnitPrice, appBarBinding, scrollView,
                                                                            tilGst, tilHsnCode, tilItemDescription, tilItemName,
                                                                            tilUnitPrice, tvLabelTotalAmount, tvValueTotalAmount);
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
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);

        // The total starts at a formatted zero; in edit mode the stored amount replaces it a few
        // lines down.
        AmountFormatter.setFormattedAmount(0.0, getContext(), false, 4, binding.footerText);
        // Limits what the unit price field accepts to the range 0 to 2.147483647E07.
        binding.fourthEditText.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0, 2.147483647E07)});

        if (saleExpenseItem == null) {
            binding.includedPanel.toolbar.setTitle(getString(R.string.label_add_item));
            binding.includedAppBar.btnEditContainer.setVisibility(View.GONE);
            binding.includedAppBar.btnAddItem.setVisibility(View.VISIBLE);
            binding.includedAppBar.btnAddItem.setOnClickListener(new EditorClickListener(this, 0));
            // Add mode presets the GST field to the first rate option built from the user config.
            binding.autoCompleteText.setText((CharSequence) ((ArrayAdapter) gstOptionsAdapter.getValue()).getItem(0));
        } else {
            binding.includedPanel.toolbar.setTitle(getString(R.string.label_edit_item));
            binding.includedAppBar.btnEditContainer.setVisibility(View.VISIBLE);
            binding.includedAppBar.btnAddItem.setVisibility(View.GONE);
            binding.thirdEditText.setText(saleExpenseItem == null ? null : saleExpenseItem.getName());
            binding.secondEditText.setText(saleExpenseItem == null ? null : saleExpenseItem.getDescription());
            binding.firstEditText.setText(saleExpenseItem == null ? null : saleExpenseItem.getItemCode());
            TextView textView = binding.fourthEditText;
            // The stored price is converted from paise to rupees and formatted with Locale.ROOT,
            // so the decimal separator is a dot on every device and Double.parseDouble in saveItem
            // and updateTotalAmount can read it back.
            String value = String.format(Locale.ROOT, getString(R.string.value_2_decimal), AppUtils.paiseToRupees(saleExpenseItem == null ? null : saleExpenseItem.getUnitPrice()));
            textView.setText(value);
            // When an item is present its rate is wrapped in a non-null Double, so the zero test
            // decides the text alone.
            Double taxPercentage = saleExpenseItem == null ? null : Double.valueOf(saleExpenseItem.getTaxPercentage());
            // A zero rate shows the no-tax label and any other rate the percent string, the same
            // forms the dropdown offers, which is what saveItem and updateTotalAmount expect when
            // they parse the field.
            String gstTextValue = taxPercentage != null && taxPercentage.doubleValue() == 0.0
                ? getString(R.string.value_gst_no_tax)
                : getString(R.string.value_percent_suffix, saleExpenseItem == null ? null : saleExpenseItem.getTaxPercentage());
            binding.autoCompleteText.setText(gstTextValue);
            TextView textView2 = binding.footerText;
            Context context = getContext();
            // The stored amount is an integer in paise; it is widened to Double for the currency
            // formatter.
            Integer amount2 = saleExpenseItem == null ? null : saleExpenseItem.getAmount();
            Double amount = amount2 == null ? null : Double.valueOf(amount2.intValue());
            textView2.setText(AppUtils.formatPaiseAsCurrencyWithFlags(context, amount, false, 4));
            binding.includedAppBar.btnDeleteItem.setOnClickListener(new DeleteClickListener(this, 0));
            binding.includedAppBar.btnSaveItem.setOnClickListener(new EditorClickListener(this, 1));
        }
        binding.includedPanel.closeButton.setOnClickListener(new DeleteClickListener(this, 1));
        // Sets the starting state: in add mode the name and price are empty so the add button
        // starts disabled, in edit mode it reflects the loaded values.
        updateSaveButtonState(true);
        TextView textView3 = binding.thirdEditText;
        // Watchers are attached only after the fields were filled above, so the prefill fires none
        // of them.
        textView3.addTextChangedListener(new ItemNameTextWatcher(this));
        TextView textView4 = binding.secondEditText;
        textView4.addTextChangedListener(new ItemDescriptionTextWatcher(this));
        TextView textView5 = binding.firstEditText;
        textView5.addTextChangedListener(new AmountTextWatcher2(this));
        TextView textView6 = binding.fourthEditText;
        textView6.addTextChangedListener(new AmountInputWatcher(this));
        TextView textView7 = binding.autoCompleteText;
        textView7.addTextChangedListener(new GstTextWatcher(this));
        binding.thirdEditText.setOnFocusChangeListener(new FocusChangeListener2(this, 0));
        binding.firstEditText.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        binding.fourthEditText.setOnFocusChangeListener(new FocusChangeListener2(this, 1));
        binding.autoCompleteText.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        binding.secondEditText.setOnFocusChangeListener(new FocusChangeListener2(this, 2));
        binding.autoCompleteText.setAdapter((ArrayAdapter) gstOptionsAdapter.getValue());
        binding.autoCompleteText.setOnClickListener(new EditorClickListener(this, 2));
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_0);
        }
    }

    /**
     * Called from a button listener; relies on the save or add button being enabled only when the
     * price field holds a number above zero, since the price is parsed here without a guard.
     */
    public final void saveItem() {
        // The name is trimmed and the price in rupees is converted to paise; the other fields
        // start unset and are filled only when their text is non-empty.
        SaleExpenseItemRequest itemRequest = new SaleExpenseItemRequest(
            StringsKt.trim(String.valueOf(binding.thirdEditText.getText())).toString(),
            null,
            AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(binding.fourthEditText.getText()))),
            null, null, null, 58
        );
        // A blank description or item code stays null in the request instead of an empty string.
        if (!TextUtils.isEmpty(String.valueOf(binding.secondEditText.getText()))) 
            itemRequest.setDescription(StringsKt.trim(String.valueOf(binding.secondEditText.getText())).toString());
        if (!TextUtils.isEmpty(String.valueOf(binding.firstEditText.getText()))) 
            itemRequest.setItemCode(StringsKt.trim(String.valueOf(binding.firstEditText.getText())).toString());
        // The no-tax label or an empty field leaves the rate unset; any other text has " %"
        // stripped and is parsed, so "18 %" gives 18.0.
        boolean hasGst = !TextUtils.isEmpty(binding.autoCompleteText.getText()) && 
            !Objects.equals(binding.autoCompleteText.getText().toString(), getString(R.string.value_gst_no_tax));
        if (hasGst) 
            itemRequest.setTaxPercentage(Double.parseDouble(StringsKt.replace(binding.autoCompleteText.getText().toString(), " %", "", false)));

        // In add mode there is nothing to compare with, so the request is always sent.
        boolean isModified = true;
        if (saleExpenseItem != null) {
            Double newTax = itemRequest.getTaxPercentage();
            Double savedTax = saleExpenseItem == null ? null : Double.valueOf(saleExpenseItem.getTaxPercentage());
            // Rates are compared by numeric value; an unset rate matches an absent or zero saved rate.
            boolean sameTax = newTax == null ? savedTax == null || savedTax.doubleValue() == 0.0 : savedTax != null && newTax.doubleValue() == savedTax.doubleValue();
            isModified = !Objects.equals(itemRequest.getName(), saleExpenseItem == null ? null : saleExpenseItem.getName()) ||
                !Objects.equals(itemRequest.getDescription(), saleExpenseItem == null ? null : saleExpenseItem.getDescription()) ||
                !Objects.equals(itemRequest.getUnitPrice(), saleExpenseItem == null ? null : saleExpenseItem.getUnitPrice()) ||
                !Objects.equals(itemRequest.getItemCode(), saleExpenseItem == null ? null : saleExpenseItem.getItemCode()) ||
                !sameTax;
        }
        // An edit that changed nothing closes the sheet without calling the listener.
        if (!isModified) {
            dismiss();
            return;
        }
        
        OnItemActionListener onItemActionListener = listener;
        if (onItemActionListener != null) 
            onItemActionListener.onItemSaved(saleExpenseItem == null ? null : Long.valueOf(saleExpenseItem.getItemId()), itemRequest);
    }

    /**
     * Enables the add button in add mode, or the save button in edit mode, only if the name and
     * price are non-empty, the item code has only digits (an empty code passes, as isDigitsOnly
     * returns true for empty text), firstInputLayout shows no error and the flag z10 is true.
     */
    public final void updateSaveButtonState(boolean z10) {
        boolean enabled = false;
        if (!TextUtils.isEmpty(binding.thirdEditText.getText()) && 
            !TextUtils.isEmpty(binding.fourthEditText.getText()) && 
            TextUtils.isDigitsOnly(String.valueOf(binding.firstEditText.getText())) && 
            binding.firstInputLayout.getError() == null && z10) {
            // The trimmed price must also parse above zero: "0.00" keeps the button disabled,
            // "12.5" enables it.
            if (Double.parseDouble(String.valueOf(binding.fourthEditText.getText() == null ? null : StringsKt.trim(binding.fourthEditText.getText()))) > 0.0) 
                enabled = true;
        }
        if (saleExpenseItem == null) {
            binding.includedAppBar.btnAddItem.setEnabled(enabled);
        } else {
            binding.includedAppBar.btnSaveItem.setEnabled(enabled);
        }
    }

    /**
     * Scrolls only when the view gains focus, bringing the scroll view to that view's bottom edge.
     */
    public final void scrollToView(boolean hasFocus, View view) {
        if (hasFocus) {
            binding.scrollView.smoothScrollTo(0, view.getBottom());
        }
    }

    /**
     * In add mode only the add button shows loading; in edit mode the pressed button shows loading
     * and the other is disabled, so delete and save cannot both be started.
     */
    public final void setButtonLoading(boolean isDelete) {
        LoadingButton.ButtonState loading = LoadingButton.ButtonState.LOADING;
        if (saleExpenseItem == null) {
            LoadingButton addButton = binding.includedAppBar.btnAddItem;
            addButton.setState(loading, null);
        } else if (isDelete) {
            LoadingButton deleteButton = binding.includedAppBar.btnDeleteItem;
            deleteButton.setState(loading, null);
            binding.includedAppBar.btnSaveItem.setEnabled(false);
        } else {
            binding.includedAppBar.btnDeleteItem.setEnabled(false);
            LoadingButton saveButton = binding.includedAppBar.btnSaveItem;
            saveButton.setState(loading, null);
        }
    }

    /**
     * Builds the GST rate options from the user config stored in shared preferences.
     */
    private final class UnitOptionsProvider extends Lambda implements Function0 {
        public UnitOptionsProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The same layout serves the collapsed view and the dropdown rows.
            final ArrayAdapter adapter = new ArrayAdapter(requireContext(), R.layout.spinner_dropdown_item);
            SaleExpenseItemSheet dialogFragment = SaleExpenseItemSheet.this;
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            Context context = dialogFragment.requireContext();
            // Parses the user config JSON from shared preferences; if the stored string, the
            // config, its modules, the tax config or the rate list is null, the adapter stays
            // empty.
            UserConfig userConfig = (UserConfig) JsonParser.fromJson(context.getSharedPreferences("MyPREFERENCES", 0)
                    .getString("KEY_USER_CONFIG", null), UserConfig.class);
            if (userConfig != null) {
                Modules modules = userConfig.getModules();
                if (modules != null) {
                    TaxConfig taxConfig = modules.getTax();
                    if (taxConfig != null) {
                        Iterable taxPercentages = taxConfig.getValidTaxPercentages();
                        if (taxPercentages != null) {
                            for (Number number : (Iterable<Number>) taxPercentages) {
                                double doubleValue = number.doubleValue();
                                // A rate of exactly zero is listed as the no-tax label, any other
                                // as the percent string, e.g. 18.0 formatted with the
                                // percent-suffix string.
                                if ((doubleValue == 0.0 ? 1 : 0) != 0) {
                                    adapter.add(dialogFragment.getString(R.string.value_gst_no_tax));
                                } else {
                                    adapter.add(dialogFragment.getString(R.string.value_percent_suffix, Double.valueOf(doubleValue)));
                                }
                            }
                        }
                    }
                }
            }
            return adapter;
        }
    }

    /**
     * Bit 0 of the mask means the flag was left out and defaults to true.
     */
    public static void updateSaveButtonStateDefault(SaleExpenseItemSheet dialogFragment, boolean z10, int i) {
        // Bit 0 set forces the flag to true whatever was passed: a mask of 1 with false still
        // checks with true, a mask of 0 keeps the given value.
        if ((i & 1) != NO_FLAGS) {
            z10 = true;
        }
        dialogFragment.updateSaveButtonState(z10);
    }

    /**
     * Recomputes the shown total from the unit price and the GST field, with no tax when the field
     * is empty or shows the no-tax label.
     */
    public static final void updateTotalAmount(SaleExpenseItemSheet dialogFragment) {
        // The "0.0" fallback makes the tax part zero, so the total equals the price.
        String gstValue = !TextUtils.isEmpty(dialogFragment.binding.autoCompleteText.getText()) && 
            !Objects.equals(dialogFragment.binding.autoCompleteText.getText().toString(), dialogFragment.getString(R.string.value_gst_no_tax))
            ? dialogFragment.binding.autoCompleteText.getText().toString()
            : "0.0";
        String unitPrice = String.valueOf(dialogFragment.binding.fourthEditText.getText());
        // An empty price shows a formatted zero instead of parsing.
        if (TextUtils.isEmpty(unitPrice)) {
            AmountFormatter.setFormattedAmount(0.0, dialogFragment.getContext(), false, 4, dialogFragment.binding.footerText);
        } else {
            Context context = dialogFragment.getContext();
            double total = 0.0;
            try {
                double price = Double.parseDouble(unitPrice);
                // The rate text has " %" removed before parsing; for price "200" and rate "18 %",
                // 18 / 100 * 200 = 36, so the total is 236.
                double gstAmount = Double.parseDouble(StringsKt.replace(gstValue, " %", "", false)) / 100 * price;
                total = Double.parseDouble(unitPrice) + gstAmount;
            } catch (NumberFormatException ignored) {
                // an unparsable amount shows as zero
            }
            // If either number failed to parse, total is still 0.0 and zero is shown.
            dialogFragment.binding.footerText.setText(
                AppUtils.formatCurrencyDisplay(
                    context, 
                    Double.valueOf(total), 
                    false, 
                    4
                )
            );
        }
    }

    /** The name field's watcher: the save button is checked again after each edit. */
    static class ItemNameTextWatcher implements TextWatcher {
        /**
         * The sheet whose fields are checked; subclasses reuse it.
         */
        final SaleExpenseItemSheet sheet;

        ItemNameTextWatcher(SaleExpenseItemSheet sheet) {
            this.sheet = sheet;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Passes false with mask 1, so updateSaveButtonStateDefault turns the flag to true and
            // the full field checks decide the button.
            updateSaveButtonStateDefault(sheet, false, 1);
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /** The description field's watcher, as the name's. */
    static final class ItemDescriptionTextWatcher extends ItemNameTextWatcher {
        ItemDescriptionTextWatcher(SaleExpenseItemSheet sheet) {
            super(sheet);
        }
    }

    /** The GST rate's watcher: the total is worked out again before the save button is checked. */
    static final class GstTextWatcher extends ItemNameTextWatcher {
        GstTextWatcher(SaleExpenseItemSheet sheet) {
            super(sheet);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The total is refreshed first, then the inherited step rechecks the save button.
            updateTotalAmount(sheet);
            super.afterTextChanged(editable);
        }
    }
}
