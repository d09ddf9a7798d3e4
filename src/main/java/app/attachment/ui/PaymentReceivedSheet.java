/*
 * Runs a bottom sheet for adding or editing a received or paid amount with a date and description.
 * onCreate copies the arguments into fields, onCreateView binds the inflated views into binding,
 * and onViewCreated, which needs that binding, wires buttons and watchers and then fills the
 * fields. AmountTextWatcher and updateSubmitButton share binding, isEditMode and maxDiscount to
 * decide whether the add or save button is enabled. Amounts are held in paise as int, while the
 * field shows rupees.
 */
package app.attachment.ui;

import android.os.Bundle;
import android.text.InputFilter;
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
import app.binding.ThreeEditTextBinding;
import filters.DecimalRangeInputFilter;
import app.util.AppUtils;
import base.BaseBottomSheet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PaymentReceivedSheet extends BaseBottomSheet {

    public static final int DEFAULT_INDEX = 0;

    /**
     * From KEY_IS_EDIT; decides which button row is shown and which button updateSubmitButton
     * enables.
     */
    public boolean isEditMode;
    /**
     * Expected as yyyy-MM-dd; parsed into selectedDate in onViewCreated.
     */
    public String date;
    /**
     * In paise; stays null when KEY_AMOUNT is absent.
     */
    public Integer amount;
    public String description;
    public Date selectedDate;
    /**
     * Upper limit in paise checked by AmountTextWatcher; null there means Integer.MAX_VALUE.
     */
    public Integer maxDiscount;

    public ThreeEditTextBinding binding;
    public PaymentReceivedListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEditMode = getArguments() != null && getArguments().getBoolean("KEY_IS_EDIT", false);
        // Checking get() for null first matters for the ints below: getInt returns 0 for a missing
        // key, which would turn an absent amount into 0 paise and an absent maximum into a cap of
        // zero.
        if (getArguments() != null && getArguments().get("KEY_DATE") != null) {
            date = getArguments().getString("KEY_DATE");
        }

        if (getArguments() != null && getArguments().get("KEY_AMOUNT") != null) {
            amount = getArguments().getInt("KEY_AMOUNT");
        }
        if (getArguments() != null && getArguments().get("KEY_MAX_DISCOUNT") != null) {
            maxDiscount = getArguments().getInt("KEY_MAX_DISCOUNT");
        }
        // No presence check is needed here, since a null description simply leaves the field
        // untouched in onViewCreated.
        description = getArguments() != null ? getArguments().getString("KEY_DESCRIPTION") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_payment_received, container, false);
        // Each required child is looked up in turn; missingId names the one that was not found
        int missingId = R.id.btn_container;
        View btnContainerView = ViewBindings.findChildViewById(view, R.id.btn_container);
        if (btnContainerView != null) {
            ButtonGroupBinding btnContainer = ButtonGroupBinding.bind(btnContainerView);
            // missingId is advanced before each lookup, so the exception names the first view that
            // was not found.
            missingId = R.id.et_date;
            TextInputEditText etDate = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_date);
            if (etDate != null) {
                missingId = R.id.et_description;
                TextInputEditText etDescription = (TextInputEditText) ViewBindings.findChildViewById(view,
                        R.id.et_description);
                if (etDescription != null) {
                    missingId = R.id.et_received_amount;
                    TextInputEditText etReceivedAmount = (TextInputEditText) ViewBindings.findChildViewById(view,
                            R.id.et_received_amount);
                    if (etReceivedAmount != null) {
                        missingId = R.id.layout_toolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                        if (toolbarView != null) {
                            AppBarBinding layoutToolbar = AppBarBinding.bind(toolbarView);
                            missingId = R.id.scroll_view;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                            if (scrollView != null) {
                                missingId = R.id.til_date;
                                TextInputLayout tilDate = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        R.id.til_date);
                                if (tilDate != null) {
                                    missingId = R.id.til_description;
                                    TextInputLayout tilDescription = (TextInputLayout) ViewBindings.findChildViewById(view,
                                            R.id.til_description);
                                    if (tilDescription != null) {
                                        missingId = R.id.til_received_amount;
                                        TextInputLayout tilReceivedAmount = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                R.id.til_received_amount);
                                        if (tilReceivedAmount != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new ThreeEditTextBinding(root, btnContainer, etDate, etDescription,
                                                    etReceivedAmount, layoutToolbar, scrollView, tilDate, tilDescription,
                                                    tilReceivedAmount);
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
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when a required view is missing; on success the method returns from the
        // innermost branch.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Picks the title strings: payment received in the sales entry flow, paid amount
        // otherwise, each in an add or edit form.
        boolean isZalraTroFlow = getArguments() != null && getArguments().getBoolean("KEY_IS_SALES_ENTRY_FLOW", false);

        binding.layoutToolbar.toolbar.setTitle(isEditMode ? getString(isZalraTroFlow ? R.string.title_edit_payment_received : R.string.title_edit_paid_amount) : getString(isZalraTroFlow ? R.string.title_add_payment_received : R.string.title_add_paid_amount));
        binding.layoutToolbar.closeButton.setOnClickListener(new DateClickListener(this, 0));

        if (isEditMode) {

            AppUtils.hideView(binding.btnContainer.btnAddItem);
            AppUtils.showView(binding.btnContainer.btnEditContainer);

            binding.btnContainer.btnDeleteItem.setOnClickListener(new DialogClickListener(this, 0));
            binding.btnContainer.btnSaveItem.setOnClickListener(new DateClickListener(this, 1));
        } else {
            AppUtils.showView(binding.btnContainer.btnAddItem);
            AppUtils.hideView(binding.btnContainer.btnEditContainer);
            // In add mode the button starts disabled and is enabled later by updateSubmitButton
            // once amount and date pass.
            binding.btnContainer.btnAddItem.setEnabled(false);
            binding.btnContainer.btnAddItem.setOnClickListener(new DialogClickListener(this, 1));
        }

        binding.etDate.setOnClickListener(new DateClickListener(this, 2));

        // The upper bound is Integer.MAX_VALUE paise expressed in rupees, 21474836.47, so a typed
        // amount still fits an int once converted to paise.
        binding.etReceivedAmount.setFilters(new InputFilter[]{new DecimalRangeInputFilter(0.0, 2_14_74_83_647 / 100d)});
        // The watchers are attached before the fields are filled below, so the prefilled text runs
        // through them too.
        binding.etReceivedAmount.addTextChangedListener(new AmountTextWatcher(this));
        binding.etDate.addTextChangedListener(new NonEmptyTextWatcher(this));

        if (amount != null) {
            String rupeeVal = String.format(Locale.ROOT, getString(R.string.value_2_decimal), AppUtils.paiseToRupees(amount));
            // Setting this text runs AmountTextWatcher; etDate is still empty at that point, so
            // updateSubmitButton leaves the button disabled.
            binding.etReceivedAmount.setText(rupeeVal);
        }

        if (date != null) {
            SimpleDateFormat format = AppUtils.createDateFormat("yyyy-MM-dd");
            try {
                // A date not in yyyy-MM-dd makes parse throw ParseException, which is rethrown
                // unwrapped and ends onViewCreated.
                selectedDate = format.parse(date);
                binding.etDate.setText(selectedDate == null ? null : AppUtils.formatDateShort(selectedDate));
            } catch (ParseException e) {
                throw rethrow(e);
            }
        }

        if (description != null) {
            binding.etDescription.setText(description);
        }

        if (getDialog() != null) {
            // The show listener is set only when a dialog exists.
            getDialog().setOnShowListener(BottomSheetShowListener.VARIANT_14);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked at run time and the original checked exception
        // propagates; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    // The submit button is enabled only when both amount and date are filled in and the amount is valid
    public static void updateSubmitButton(PaymentReceivedSheet sheet, boolean enable) {
        // Both fields must be non-empty whatever enable says, so an empty amount disables the
        // button even when AmountTextWatcher passes true.
        if (sheet.isEditMode) {
            sheet.binding.btnContainer.btnSaveItem.setEnabled((!TextUtils.isEmpty(sheet.binding.etReceivedAmount.getText())) && !TextUtils.isEmpty(sheet.binding.etDate.getText()) && enable);
        } else {
            sheet.binding.btnContainer.btnAddItem.setEnabled((!TextUtils.isEmpty(sheet.binding.etReceivedAmount.getText())) && !TextUtils.isEmpty(sheet.binding.etDate.getText()) && enable);
        }
    }

    public interface PaymentReceivedListener {
        void onSubmit(String date, int amount, String description);
        void onDelete();
    }
}
