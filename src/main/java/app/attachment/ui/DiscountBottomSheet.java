/*
 * Bottom sheet for adding or editing a discount. onCreate reads the edit flag, the existing
 * amount, the upper limit and the description from the fragment arguments. onCreateView builds the
 * EditEntryBinding, and onViewCreated fills and wires the views. In edit mode the sheet shows save
 * and delete buttons; otherwise it shows a single add button that starts disabled.
 * DiscountTextWatcher checks each change and calls updateSubmitState, which enables the visible
 * button. Clicks are handed to DialogDismissListener and DialogActionListener, each given this
 * sheet and a type code.
 */
package app.attachment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;
import app.binding.ButtonGroupBinding;
import app.binding.EditEntryBinding;
import app.util.AppUtils;
import app.util2.NullChecks;
import base.BaseBottomSheet;
import filters.DecimalRangeInputFilter;
import java.util.Locale;

public final class DiscountBottomSheet extends BaseBottomSheet {

    /**
     * Set in onCreateView; onViewCreated and the watcher use it without a null check, so they rely
     * on the view having been created first.
     */
    public EditEntryBinding binding;
    public static final int DEFAULT_MODE = 0;
    /**
     * Receives the cancel and applied results; it may be null and is never assigned inside this
     * class.
     */
    public DiscountCallback listener;
    public boolean isEdit;
    public String description;
    /**
     * Existing discount in paise, or null when the argument is absent; it is shown in the field
     * only in edit mode.
     */
    public Integer amount;
    /**
     * Limit that DiscountTextWatcher compares the typed value against; null makes the watcher use
     * Integer.MAX_VALUE.
     */
    public Integer maxDiscount;

    public interface DiscountCallback {
        void onCancel();

        void onDiscountApplied(int totalDiscount, String description);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments mean add mode.
        isEdit = getArguments() != null ? getArguments().getBoolean("KEY_IS_EDIT", false) : false;
        // Checking get() for null first keeps amount null when the key is absent, because
        // Bundle.getInt would return 0 for a missing key.
        if (getArguments() != null && getArguments().get("KEY_AMOUNT") != null) {
            this.amount = getArguments() != null ? Integer.valueOf(getArguments().getInt("KEY_AMOUNT")) : null;
        }

        if (getArguments() != null && getArguments().get("KEY_MAX_DISCOUNT") != null) {
            this.maxDiscount = getArguments() != null ? Integer.valueOf(getArguments().getInt(
                    "KEY_MAX_DISCOUNT")) : null;
        }

        this.description = getArguments() != null ? getArguments().getString("KEY_DESCRIPTION") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_discount, container, false);
        // id tracks the child being looked up, so the exception below names the first required
        // view that is missing.
        int id = R.id.btn_container;
        View buttonContainer = ViewBindings.findChildViewById(view, R.id.btn_container);
        if (buttonContainer != null) {
            ButtonGroupBinding bottomSheetButtonLayoutBinding = ButtonGroupBinding.bind(buttonContainer);
            id = R.id.et_discount;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view,
                    R.id.et_discount);
            if (textInputEditText != null) {
                id = R.id.et_discount_description;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view,
                        R.id.et_discount_description);
                if (textInputEditText2 != null) {
                    id = R.id.layout_toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                    if (toolbarView != null) {
                        AppBarBinding appBarBinding = AppBarBinding.bind(toolbarView);
                        id = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view,
                                R.id.scroll_view);
                        if (scrollView != null) {
                            id = R.id.til_discount;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    R.id.til_discount);
                            if (textInputLayout != null) {
                                id = R.id.til_discount_description;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(
                                        view, R.id.til_discount_description);
                                if (textInputLayout2 != null) {
                                    // The inflated root is itself the ConstraintLayout that the
                                    // binding wraps, and it is returned as the sheet's view.
                                    ConstraintLayout rootBinding = (ConstraintLayout) view;
                                    this.binding = new EditEntryBinding(rootBinding, bottomSheetButtonLayoutBinding, textInputEditText, textInputEditText2, appBarBinding, scrollView, textInputLayout, textInputLayout2);
                                    NullChecks.checkNotNullMessage(rootBinding, "binding.root");
                                    return rootBinding;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child is absent from the layout; the message carries that
        // view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.binding.footer.toolbar.setTitle(this.isEdit ? this.getString(
                R.string.title_edit_discount) : this.getString(R.string.title_add_discount));
        // The close button uses DialogDismissListener with type 0, and the edit-mode save button
        // uses type 1.
        this.binding.footer.closeButton.setOnClickListener(new DialogDismissListener(
                this, 0));
        if (this.isEdit) {
            AppUtils.hideView(this.binding.header.btnAddItem);
            AppUtils.showView(this.binding.header.btnEditContainer);
            this.binding.header.btnDeleteItem.setOnClickListener(
                    new DialogActionListener(this,
                            0));
            this.binding.header.btnSaveItem.setOnClickListener(new DialogDismissListener(this, 1));
        } else {
            AppUtils.showView(this.binding.header.btnAddItem);
            AppUtils.hideView(this.binding.header.btnEditContainer);
            // In add mode the button stays off until DiscountTextWatcher reports a non-empty,
            // valid value.
            this.binding.header.btnAddItem.setEnabled(false);
            this.binding.header.btnAddItem.setOnClickListener(new DialogActionListener(
                    this, 1));
        }

        // Upper bound is the largest rupee value whose paise amount still fits in an int
        this.binding.firstField.setFilters(new DecimalRangeInputFilter[]{
                new DecimalRangeInputFilter(0.0, 2.147483647E07)});
        // The watcher is attached before any text is set, so the edit-mode setText below runs
        // validation and sets the save button's initial state.
        TextView textView = this.binding.firstField;
        NullChecks.checkNotNullMessage(textView, "binding.etDiscount");
        textView.addTextChangedListener(new DiscountTextWatcher(this));
        if (this.amount != null && this.isEdit) {
            // Locale.ROOT keeps a dot as the decimal separator whatever the device locale, so the
            // text parses back with Double.parseDouble in the watcher.
            this.binding.firstField.setText((CharSequence) String.format(Locale.ROOT, this.getString(R.string.value_2_decimal),
                    AppUtils.paiseToRupees(this.amount)));
        }

        // The description is filled in both modes whenever one was passed.
        if (this.description != null) {
            this.binding.secondField.setText((CharSequence) this.description);
        }

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_7);
        }

    }

    /**
     * Enables only the button for the current mode: save in edit mode, add otherwise. The button
     * is on only when the field is non-empty and isValid is true; for example, an empty field
     * keeps it off even when isValid is true.
     */
    public static void updateSubmitState(DiscountBottomSheet sheet, boolean isValid) {
        if (sheet.isEdit) {
            sheet.binding.header.btnSaveItem.setEnabled(
                    !TextUtils.isEmpty(sheet.binding.firstField.getText()) && isValid);
        } else {
            sheet.binding.header.btnAddItem.setEnabled(
                    !TextUtils.isEmpty(sheet.binding.firstField.getText()) && isValid);
        }
    }
}
