/*
 * Collects a charge amount and a description in a bottom sheet, either adding a new charge or
 * editing an existing one. onCreate reads the mode flag, the amount and the description from the
 * fragment arguments, and onCreateView inflates the layout and builds an EditFormBinding.
 * onViewCreated picks the buttons for the mode, installs the amount filter and AmountTextWatcher4,
 * and prefills the fields. AmountTextWatcher4 calls back into updateSaveButton after every edit,
 * so the save or add button follows whether the amount text is valid.
 */
package app.attachment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;
import app.binding.ButtonGroupBinding;
import app.binding.EditFormBinding;
import filters.DecimalRangeInputFilter;
import app.util.AppUtils;
import base.BaseBottomSheet;
import java.util.Locale;

public final class AdditionalChargeBottomSheet extends BaseBottomSheet {

    public static final int DEFAULT_VALUE = 0;

    public EditFormBinding binding; // onCreateView
    public AdditionalChargeListener listener;
    /**
     * Boxed so that null means no amount was passed, as distinct from an amount of zero.
     */
    public Integer amount;
    public String description;
    public boolean isEdit;

    public interface AdditionalChargeListener {
        void onSave(int amount, String description);

        void onDelete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all the sheet opens in add mode.
        isEdit = getArguments() != null && getArguments().getBoolean("KEY_IS_EDIT", false);
        // getInt returns 0 for a missing key, so presence is tested with get first; otherwise a
        // missing amount would look like zero.
        if (getArguments() != null && getArguments().get("KEY_AMOUNT") != null) {
            amount = getArguments().getInt("KEY_AMOUNT");
        }
        description = getArguments() != null ? getArguments().getString("KEY_DESCRIPTION") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_additional_charge, container, false);
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // at the end names the first missing view.
        int id = R.id.btn_container;
        View buttonContainer = ViewBindings.findChildViewById(view, R.id.btn_container);
        if (buttonContainer != null) {
            ButtonGroupBinding buttonGroupBinding = ButtonGroupBinding.bind(buttonContainer);
            id = R.id.et_additional_charge;
            TextInputEditText chargeInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                    R.id.et_additional_charge);
            if (chargeInput != null) {
                id = R.id.et_additional_charge_description;
                TextInputEditText descriptionInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                        R.id.et_additional_charge_description);
                if (descriptionInput != null) {
                    id = R.id.layout_toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                    if (toolbarView != null) {
                        AppBarBinding appBarBinding = AppBarBinding.bind(toolbarView);
                        id = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                        if (scrollView != null) {
                            id = R.id.til_additional_charge;
                            TextInputLayout chargeLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    R.id.til_additional_charge);
                            if (chargeLayout != null) {
                                id = R.id.til_additional_charge_description;
                                TextInputLayout descriptionLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        R.id.til_additional_charge_description);
                                if (descriptionLayout != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new EditFormBinding(root, buttonGroupBinding, chargeInput,
                                            descriptionInput, appBarBinding, scrollView, chargeLayout, descriptionLayout);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title and the close button are reached through footerBar, the mode buttons through
        // toolbar.
        binding.footerBar.toolbar.setTitle(isEdit ? getString(R.string.title_edit_additional_charges) : getString(R.string.title_add_additional_charges));
        binding.footerBar.closeButton.setOnClickListener(new BillAmountSheetClickListener(this, 0));
        // Edit mode swaps the single add button for a container with delete and save; add mode
        // starts with add disabled because the amount field is empty until the user types.
        if (isEdit) {
            AppUtils.hideView(binding.toolbar.btnAddItem);
            AppUtils.showView(binding.toolbar.btnEditContainer);
            binding.toolbar.btnDeleteItem.setOnClickListener(new BillAmountDialogClickListener(this, 0));
            binding.toolbar.btnSaveItem.setOnClickListener(new BillAmountSheetClickListener(this, 1));
        } else {
            AppUtils.showView(binding.toolbar.btnAddItem);
            AppUtils.hideView(binding.toolbar.btnEditContainer);
            binding.toolbar.btnAddItem.setEnabled(false);
            binding.toolbar.btnAddItem.setOnClickListener(new BillAmountDialogClickListener(this, 1));
        }

        // Bounds typed values to the range 0 to 2.147483647E07.
        binding.nameInput.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0D, 2.147483647E07)});
        // The watcher is attached before the prefill below, so setting the stored amount runs
        // validation and enables the save button.
        binding.nameInput.addTextChangedListener(new AmountTextWatcher4(this));

        // Only edit mode prefills the amount; Locale.ROOT keeps the decimal separator a period
        // whatever the device locale, so the watcher's parse reads the text back as a number.
        if (amount != null && isEdit) {
            binding.nameInput.setText(String.format(Locale.ROOT, getString(R.string.value_2_decimal), AppUtils.paiseToRupees(amount)));
        }
        // The description is prefilled in either mode whenever one was passed.
        if (description != null) binding.phoneInput.setText(description);

        // getDialog is null when the fragment is not shown as a dialog, in which case no show
        // listener is set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_1);
        }

    }

    /**
     * Enables the button visible for the mode only when the amount text is non-empty and isValid
     * is true. Example: "" with true stays disabled, "12" with true enables, and "0" arrives with
     * false from the watcher and disables.
     */
    public static void updateSaveButton(AdditionalChargeBottomSheet additionalChargeBottomSheet, boolean isValid) {
        if (additionalChargeBottomSheet.isEdit) {
            additionalChargeBottomSheet.binding.toolbar.btnSaveItem.setEnabled(!TextUtils.isEmpty(additionalChargeBottomSheet.binding.nameInput.getText()) && isValid);
        } else {
            additionalChargeBottomSheet.binding.toolbar.btnAddItem.setEnabled(!TextUtils.isEmpty(additionalChargeBottomSheet.binding.nameInput.getText()) && isValid);
        }
    }

}
