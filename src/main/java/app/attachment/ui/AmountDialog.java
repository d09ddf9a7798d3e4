/*
 * Bottom sheet for entering a quantity of one sale or expense item. onCreate reads the edit flag,
 * the item and an optional starting quantity from the arguments, onCreateView binds the layout's
 * views into a CounterFormBinding, and onViewCreated fills the title, unit price and tax label and
 * wires the buttons. Each edit of the quantity field goes to a QuantityTextWatcher, which shows
 * the computed total and calls setSaveEnabled back on this dialog. Saving passes the parsed
 * quantity, and deleting calls onConfirm, on the QuantityListener in the public listener field;
 * the dialog then dismisses, and onDismissCallback runs on every dismissal. Both listener and
 * onDismissCallback are public fields for the caller to set, and their calls are skipped when they
 * are null.
 */
package app.attachment.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.CounterTextInputLayout;

import app.baseui.binding.AppBarBinding;
import app.binding.ButtonGroupBinding;
import app.binding.CounterFormBinding;
import app.sales.SaleExpenseItem;
import app.util.AppUtils;
import app.util2.NullChecks;
import base.BaseBottomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.Locale;

public final class AmountDialog extends BaseBottomSheet {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Item being sized, read from KEY_ITEM; it may be null, and every use in this dialog and in
     * QuantityTextWatcher checks for that.
     */
    public SaleExpenseItem item;
    /**
     * Starting quantity; it stays null when the arguments have no KEY_ITEM_QUANTITY entry, and the
     * field then opens empty.
     */
    public Double itemQuantity;
    /**
     * Set in onCreateView and read by onViewCreated, setSaveEnabled and QuantityTextWatcher, so
     * none of those may run before the view is created.
     */
    public CounterFormBinding binding;
    /**
     * True selects the delete and save pair of buttons; false selects the single add button.
     */
    public boolean isEdit;
    public Function0<Unit> onDismissCallback;

    // The edit mode saves through its own button, the add mode through the add button.
    public static void setSaveEnabled(AmountDialog dialog, boolean enabled) {
        // The button is enabled only when the field holds text and enabled is true; with an empty
        // field, setSaveEnabled(dialog, true) still leaves it off.
        if (dialog.isEdit) {
            dialog.binding.summary.btnSaveItem.setEnabled(!TextUtils.isEmpty(dialog.binding.amountInput.getText()) && enabled);
        } else {
            dialog.binding.summary.btnAddItem.setEnabled(!TextUtils.isEmpty(dialog.binding.amountInput.getText()) && enabled);
        }
    }

    /**
     * Receives the result of the delete, save and add buttons; when null, the buttons only
     * dismiss.
     */
    public QuantityListener listener;

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancelling a DialogFragment also dismisses it, so on cancel the callback runs once, in
        // onDismiss.
        super.onCancel(dialog);
    }

    /**
     * onConfirm is sent by the delete button in edit mode; onQuantityChanged carries the parsed
     * quantity from save or add.
     */
    public interface QuantityListener {
        void onConfirm();

        void onQuantityChanged(double quantity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the dialog falls back to add mode with no item.
        isEdit = getArguments() != null ? getArguments().getBoolean("KEY_IS_EDIT", false) : false;
        item = getArguments() == null ? null : getArguments().getParcelable("KEY_ITEM");
        if (getArguments() != null && getArguments().get("KEY_ITEM_QUANTITY") != null) {
            // The key is checked with get() first because Bundle.getDouble returns 0.0 for a
            // missing key, which would prefill 0.00, a value the watcher rejects with an error.
            itemQuantity = getArguments() != null ? getArguments().getDouble("KEY_ITEM_QUANTITY") : null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn, and id records the view being looked for, so
        // that a missing view can be named in the exception thrown at the end.
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_item_quantity, container, false);
        int id = R.id.barrier_1;
        Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_1);
        if (barrier1 != null) {
            id = R.id.barrier_2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_2);
            if (barrier2 != null) {
                id = R.id.btn_container;
                View btnContainer = ViewBindings.findChildViewById(view, R.id.btn_container);
                if (btnContainer != null) {
                    ButtonGroupBinding summary = ButtonGroupBinding.bind(btnContainer);
                    id = R.id.divider_1;
                    View divider1 = ViewBindings.findChildViewById(view, R.id.divider_1);
                    if (divider1 != null) {
                        id = R.id.divider_2;
                        View divider2 = ViewBindings.findChildViewById(view, R.id.divider_2);
                        if (divider2 != null) {
                            id = R.id.divider_3;
                            View divider3 = ViewBindings.findChildViewById(view, R.id.divider_3);
                            if (divider3 != null) {
                                id = R.id.et_quantity;
                                TextInputEditText etQuantity = (TextInputEditText) ViewBindings.findChildViewById(view,
                                        R.id.et_quantity);
                                if (etQuantity != null) {
                                    id = R.id.layout_toolbar;
                                    View layoutToolbar = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                                    if (layoutToolbar != null) {
                                        AppBarBinding toolbarBinding = AppBarBinding.bind(layoutToolbar);
                                        id = R.id.scroll_view;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view,
                                                R.id.scroll_view);
                                        if (scrollView != null) {
                                            id = R.id.til_quantity;
                                            CounterTextInputLayout tilQuantity = (CounterTextInputLayout) ViewBindings.findChildViewById(view,
                                                    R.id.til_quantity);
                                            if (tilQuantity != null) {
                                                id = R.id.tv_label_gst;
                                                TextView tvLabelGst = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_label_gst);
                                                if (tvLabelGst != null) {
                                                    id = R.id.tv_label_total;
                                                    TextView tvLabelTotal = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_label_total);
                                                    if (tvLabelTotal != null) {
                                                        id = R.id.tv_label_unit;
                                                        TextView tvLabelUnit = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_label_unit);
                                                        if (tvLabelUnit != null) {
                                                            id = R.id.tv_value_gst;
                                                            TextView tvValueGst = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tv_value_gst);
                                                            if (tvValueGst != null) {
                                                                id = R.id.tv_value_total;
                                                                TextView tvValueTotal = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tv_value_total);
                                                                if (tvValueTotal != null) {
                                                                    id = R.id.tv_value_unit;
                                                                    TextView tvValueUnit = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tv_value_unit);
                                                                    if (tvValueUnit != null) {
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        binding = new CounterFormBinding(root,
                                                                                barrier1, barrier2, summary, divider1, divider2,
                                                                                divider3, etQuantity, toolbarBinding, scrollView, tilQuantity,
                                                                                tvLabelGst, tvLabelTotal, tvLabelUnit, tvValueGst,
                                                                                tvValueTotal, tvValueUnit);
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
        }
        // Reached only when a lookup returned null; id then holds that view's resource id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = binding.dateInput.toolbar;
        // In edit mode the title is the edit label, a space and the item name; in add mode it is
        // the item name alone.
        toolbar.setTitle(isEdit ? getString(R.string.label_edit) + " " + (item == null ? null : item.getName()) : item == null ? null : item.getName());
        binding.dateInput.closeButton.setOnClickListener(v -> {
            dismiss();
        });

        // The unit price is passed as a Double, or as null when the item or its price is absent.
        binding.labelThree.setText(AppUtils.formatPaiseAsCurrencyWithFlags(getContext(), item != null && item.getUnitPrice() != null ? Double.valueOf(item.getUnitPrice()) : null, false, 4));

        // A tax percentage of exactly 0.0 shows the no-tax string. Any other value, including a
        // null percentage or a null item, becomes the argument of the percent string.
        String value = item != null && NullChecks.equalsBoxedDouble(item.getTaxPercentage(), 0.0) ? getString(R.string.value_gst_no_tax) : getString(R.string.value_percent_suffix, item == null ? null : item.getTaxPercentage());
        NullChecks.checkNotNullMessage(value, "if (item?.taxPercentage \u2026e\n            )\n        }");
        binding.labelOne.setText(value);

        if (isEdit) {
            AppUtils.hideView(binding.summary.btnAddItem);
            AppUtils.showView(binding.summary.btnEditContainer);
            // Delete reports through onConfirm, not onQuantityChanged, and dismisses even when no
            // listener is set.
            binding.summary.btnDeleteItem.setOnClickListener(v -> {
                if (listener != null) listener.onConfirm();
                dismiss();
            });
            binding.summary.btnSaveItem.setOnClickListener(v -> {
                Double quantity = StringsKt.toDoubleOrNull(String.valueOf(binding.amountInput.getText()));
                if (listener != null && quantity != null) listener.onQuantityChanged(quantity);
                dismiss();
            });
        } else {
            AppUtils.showView(binding.summary.btnAddItem);
            AppUtils.hideView(binding.summary.btnEditContainer);
            // In add mode the add button carries the save label and starts disabled, so it stays
            // off until the watcher accepts an entry.
            binding.summary.btnAddItem.setText(getString(R.string.label_save));
            binding.summary.btnAddItem.setEnabled(false);
            binding.summary.btnAddItem.setOnClickListener(v -> {
                Double quantity = StringsKt.toDoubleOrNull(String.valueOf(binding.amountInput.getText()));
                if (listener != null && quantity != null) listener.onQuantityChanged(quantity);
                dismiss();
            });
        }

        // The watcher is attached before the prefill below, so setText runs it once and the total
        // and button state match the starting quantity.
        binding.amountInput.addTextChangedListener(new QuantityTextWatcher(this));

        if (this.itemQuantity != null)
            binding.amountInput.setText(String.format(Locale.ROOT, "%.2f", this.itemQuantity));

        if (getDialog() != null) {
            getDialog().setOnShowListener(BottomSheetShowListener.VARIANT_11);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // This runs before the superclass dismissal on every closing path: the buttons, the close
        // icon and a cancel.
        if (onDismissCallback != null) onDismissCallback.invoke();
        super.onDismiss(dialog);
    }
}
