/*
 * Shows a bottom sheet for adding or editing a bill amount. onCreate reads the edit flag and an
 * optional stored amount from the arguments, and onCreateView builds the ScrollFormBinding.
 * onViewCreated then sets the title and buttons for the mode, restricts the input, attaches
 * AmountTextWatcher3 and pre-fills any stored amount. The watcher calls updateConfirmEnabled on
 * every edit, so the visible confirm button tracks the field. Any method that reads binding needs
 * onCreateView to have run first; otherwise it fails through
 * NullChecks.throwUninitializedProperty.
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
import app.binding.ScrollFormBinding;
import filters.DecimalRangeInputFilter;
import app.util.AppUtils;
import app.util2.NullChecks;
import base.BaseBottomSheet;
import java.util.Locale;

public final class BillAmountBottomSheet extends BaseBottomSheet {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Stored amount to pre-fill. It is null when the arguments carry no KEY_AMOUNT, and it is
     * shown after AppUtils.paiseToRupees converts it.
     */
    public Integer amount;
    public ScrollFormBinding binding;
    public BillAmountListener listener;
    /**
     * True selects edit mode, with the save and delete buttons and the edit title; false selects
     * add mode with the add button.
     */
    public boolean isEdit;

    public interface BillAmountListener {
        void onAmountSelected(int amount);
        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments and a missing KEY_IS_EDIT both give add mode.
        isEdit = arguments != null ? arguments.getBoolean("KEY_IS_EDIT", false) : false;

        Bundle arguments2 = getArguments();
        // Presence is checked with get() because getInt() returns 0 for a missing key, which would
        // look like a real zero amount; checking first leaves amount null when the key is absent.
        if ((arguments2 == null ? null : arguments2.get("KEY_AMOUNT")) != null) {
            Bundle arguments3 = getArguments();
            amount = arguments3 != null ? Integer.valueOf(arguments3.getInt("KEY_AMOUNT")) : null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_bill_amount, container, false);
        // id always holds the view being looked up, so if any lookup returns null the exception
        // below names that view; for example, a missing et_bill_amount reports
        // R.id.et_bill_amount.
        int id = R.id.btn_container;
        View buttonContainer = ViewBindings.findChildViewById(view, R.id.btn_container);
        if (buttonContainer != null) {
            ButtonGroupBinding buttonGroupBinding = ButtonGroupBinding.bind(buttonContainer);
            id = R.id.et_bill_amount;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_bill_amount);
            if (textInputEditText != null) {
                id = R.id.layout_toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                if (toolbarView != null) {
                    AppBarBinding appBarBinding = AppBarBinding.bind(toolbarView);
                    id = R.id.scroll_view;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                    if (scrollView != null) {
                        id = R.id.til_bill_amount;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_bill_amount);
                        if (textInputLayout != null) {
                            // The layout's root must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            // Later code reaches the toolbar and close button through footer, and
                            // the add, save, delete and edit-container buttons through header.
                            this.binding = new ScrollFormBinding(constraintLayout, buttonGroupBinding, textInputEditText, appBarBinding, scrollView, textInputLayout);
                            NullChecks.checkNotNullMessage(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ScrollFormBinding scrollFormBinding = this.binding;
        if (scrollFormBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        scrollFormBinding.footer.toolbar.setTitle(this.isEdit ? getString(R.string.title_edit_bill_amount) : getString(R.string.title_add_bill_amount));

        ScrollFormBinding scrollFormBinding2 = this.binding;
        if (scrollFormBinding2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The close button gets DialogClickListener2 with mode 0; the save button below gets the
        // same class with mode 1.
        scrollFormBinding2.footer.closeButton.setOnClickListener(new DialogClickListener2(this, 0));

        // Edit mode hides the add button and shows the edit container, whose delete and save
        // buttons get their own listeners; add mode does the reverse.
        if (this.isEdit) {
            ScrollFormBinding scrollFormBinding3 = this.binding;
            if (scrollFormBinding3 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.hideView(scrollFormBinding3.header.btnAddItem);
            ScrollFormBinding scrollFormBinding4 = this.binding;
            if (scrollFormBinding4 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.showView(scrollFormBinding4.header.btnEditContainer);
            ScrollFormBinding scrollFormBinding5 = this.binding;
            if (scrollFormBinding5 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            scrollFormBinding5.header.btnDeleteItem.setOnClickListener(new ActionClickListener(this, 0));
            ScrollFormBinding scrollFormBinding6 = this.binding;
            if (scrollFormBinding6 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            scrollFormBinding6.header.btnSaveItem.setOnClickListener(new DialogClickListener2(this, 1));
        } else {
            ScrollFormBinding scrollFormBinding7 = this.binding;
            if (scrollFormBinding7 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.showView(scrollFormBinding7.header.btnAddItem);
            ScrollFormBinding scrollFormBinding8 = this.binding;
            if (scrollFormBinding8 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.hideView(scrollFormBinding8.header.btnEditContainer);
            ScrollFormBinding scrollFormBinding9 = this.binding;
            if (scrollFormBinding9 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            // The add button starts disabled and is enabled only by updateConfirmEnabled once the
            // watcher sees a valid, non-empty amount.
            scrollFormBinding9.header.btnAddItem.setEnabled(false);
            ScrollFormBinding scrollFormBinding10 = this.binding;
            if (scrollFormBinding10 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            scrollFormBinding10.header.btnAddItem.setOnClickListener(new ActionClickListener(this, 1));
        }

        ScrollFormBinding scrollFormBinding11 = this.binding;
        if (scrollFormBinding11 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // setFilters replaces any filters set in the layout; the upper bound 2.147483647E7 is
        // 21474836.47, which is Integer.MAX_VALUE divided by 100.
        scrollFormBinding11.inputField.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0d, 2.147483647E7d)});

        ScrollFormBinding scrollFormBinding12 = this.binding;
        if (scrollFormBinding12 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextInputEditText textInputEditText = scrollFormBinding12.inputField;
        NullChecks.checkNotNullMessage(textInputEditText, "binding.etBillAmount");
        // The watcher is attached before the pre-fill below, so setText runs validation once and
        // sets the confirm button for the stored amount.
        textInputEditText.addTextChangedListener(new AmountTextWatcher3(this));

        Integer num = this.amount;
        if (num != null) {
            ScrollFormBinding scrollFormBinding13 = this.binding;
            if (scrollFormBinding13 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            // Locale.ROOT keeps "." as the decimal separator whatever the device locale, so the
            // text stays readable by Double.parseDouble and by the watcher's checks.
            scrollFormBinding13.inputField.setText(String.format(Locale.ROOT, getString(R.string.value_2_decimal), Double.valueOf(AppUtils.paiseToRupees(num))));
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_5);
        }
    }

    // Enables the visible confirm button only for a non-empty, valid amount.
    public static final void updateConfirmEnabled(BillAmountBottomSheet billAmountBottomSheet, boolean valid) {
        // The target button follows the same isEdit split as onViewCreated: btnSaveItem in edit
        // mode, btnAddItem in add mode.
        if (billAmountBottomSheet.isEdit) {
            ScrollFormBinding scrollFormBinding = billAmountBottomSheet.binding;
            if (scrollFormBinding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            // For example, an empty field with valid true disables the button, and so does "0",
            // which the watcher reports as invalid; "150" with valid true enables it.
            scrollFormBinding.header.btnSaveItem.setEnabled(TextUtils.isEmpty(scrollFormBinding.inputField.getText()) || !valid ? false : true);
            return;
        }
        ScrollFormBinding scrollFormBinding2 = billAmountBottomSheet.binding;
        if (scrollFormBinding2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        scrollFormBinding2.header.btnAddItem.setEnabled(TextUtils.isEmpty(scrollFormBinding2.inputField.getText()) || !valid ? false : true);
    }
}
