/*
 * A screen for picking expense items. It observes the view model's full and filtered item lists
 * plus add and edit results, shows them through a Groupie adapter, and keeps a footer with the
 * total quantity and value of the selected items. The initial selection comes from the
 * KEY_SELECTED_ITEMS argument, which onViewCreated passes to the view model's load call.
 * showItemQuantitySheet is the shared entry for the add and edit quantity dialogs, wiring an
 * ItemQuantityListener and a dismiss action into an AmountDialog. The binding is set in
 * onCreateView and must exist before showItemQuantitySheet, setListVisible or updateTotals run.
 */
package app.expenseCategory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel;

import admin.injection.DispatchClickListener;
import app.attachment.ui.AmountDialog;
import app.attachment.ui.SaleExpenseItemSheet;
import app.attachment.ui.ViewClickListener;
import app.binding.SelectItemFragmentBinding;
import app.observer.ExpenseItemsObserver;
import app.result.AddEditResultObserver;
import app.sales.EntryRequestItem;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class SelectExpenseItemFragment extends SelectExpenseItemFragmentBase {
    public static final int DEFAULT_POSITION = 0;
    /**
     * This is the view binding, set in onCreateView; members that read it assume the view has been
     * created.
     */
    public SelectItemFragmentBinding bottomSheet;
    public SaleExpenseItemSheet itemSheet;
    /**
     * Holds the most recent quantity dialog built by showItemQuantitySheet; each call replaces it.
     */
    public AmountDialog selectedItemsBottomSheet;
    /**
     * Read in onCreate and null when there are no arguments or the key is absent.
     */
    public List<EntryRequestItem> selectedItems;
    public final Lazy viewModel;
    public final Lazy adapter;
    /**
     * A single observer instance serves both the expenseItems and filteredExpenseItems streams.
     */
    public final Observer<ResponseWrapper<SaleExpenseItemResponse>> itemsObserver;
    public final Observer<ResponseWrapper<SaleExpenseItem>> stateObserver;

    public SelectExpenseItemFragment() {
        // The view model is scoped to this fragment's own ViewModelStore
        Function0 ownerProducer = () -> this;
        // Creation extras come from this fragment, and the null factory producer makes the lazy
        // use the default factory, which the Hilt base class overrides.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpenseItemViewModel.class),
                () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        // Lazy, so every getAdapter call returns the same instance that onViewCreated attaches to
        // the list.
        this.adapter = LazyKt.lazy(() -> new GroupAdapter<>());
        this.itemsObserver = new ExpenseItemsObserver(this);
        this.stateObserver = new AddEditResultObserver(this);
    }

    public static final void showItemQuantitySheet(SelectExpenseItemFragment fragment, boolean isEdit, SaleExpenseItem item,
            Double quantity, Long itemId, boolean selected, int position, Function0 revertAction) {
        // For an edit with quantity 2.5, the bundle holds KEY_IS_EDIT true, KEY_ITEM and
        // KEY_ITEM_QUANTITY 2.5. With a null quantity, as in the add path, only the first two keys
        // are set.
        AmountDialog dialog = new AmountDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", isEdit);
        bundle.putParcelable("KEY_ITEM", item);
        if (quantity != null) {
            bundle.putDouble("KEY_ITEM_QUANTITY", quantity);
        }
        dialog.setArguments(bundle);
        // The listener's flag is filled from selected, while isEdit only goes into the bundle. The
        // revert action becomes the dialog's dismiss callback.
        dialog.listener = new ItemQuantityListener(fragment, itemId, selected, position);
        dialog.onDismissCallback = revertAction;
        fragment.selectedItemsBottomSheet = dialog;
        FragmentActivity activity = fragment.getActivity();
        // Without an activity or fragment manager, the dialog is still built and stored but never
        // shown.
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                Context context = fragment.requireContext();
                ConstraintLayout root = fragment.bottomSheet.rootView;
                AppUtils.hideKeyboard(context, root);
                DialogFragment sheet = fragment.selectedItemsBottomSheet;
                if (sheet != null) {
                    sheet.show(supportFragmentManager, "ItemQuantityBottomSheet");
                }
            }
        }
    }

    public final void dismissItemQuantitySheet() {
        Fragment fragment = this.itemSheet;
        // Dismisses only when the sheet exists and is added, so calling this with no sheet does
        // nothing.
        boolean isSheetVisible = fragment != null && fragment.isAdded();
        if (isSheetVisible) {
            BottomSheetDialogFragment itemQuantitySheet = this.itemSheet;
            if (itemQuantitySheet != null) {
                itemQuantitySheet.dismiss();
            }
        }
    }

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) this.adapter.getValue();
    }

    public final ExpenseItemViewModel getViewModel() {
        return (ExpenseItemViewModel) this.viewModel.getValue();
    }

    public final void setListVisible(boolean z) {
        if (z) {
            AppUtils.showView(this.bottomSheet.rvItems);
        } else {
            AppUtils.hideView(this.bottomSheet.rvItems);
        }
    }

    /**
     * Sums quantity and quantity times unit price over items whose selected flag is set, counting
     * a null quantity as 0. For example, selected items (quantity 2, price 150) and (quantity
     * null, price 40) give quantity 2.00 and value 300.0. With no response, data or item list,
     * both totals are null and the button is disabled.
     */
    public final void updateTotals() {
        ResponseWrapper<SaleExpenseItemResponse> value = this.getViewModel().expenseItems.getValue();
        ArrayList<SaleExpenseItem> checkedItems;
        SaleExpenseItemResponse data;
        List<SaleExpenseItem> items;
        if (value != null && (data = value.getData()) != null && (items = data.getItems()) != null) {
            checkedItems = new ArrayList<>();
            for (SaleExpenseItem item : items) {
                if (item.selected) {
                    checkedItems.add(item);
                }
            }
        } else {
            checkedItems = null;
        }
        Double totalQuantity;
        if (checkedItems == null) {
            totalQuantity = null;
        } else {
            totalQuantity = 0.0;
            for (SaleExpenseItem expense : checkedItems) {
                Double quantity = expense.quantity;
                totalQuantity = totalQuantity + (quantity == null ? 0.0 : quantity.doubleValue());
            }
        }
        Double totalValue;
        if (checkedItems == null) {
            totalValue = null;
        } else {
            totalValue = 0.0;
            for (SaleExpenseItem expense : checkedItems) {
                // Every selected item needs a non-null unit price, since it is unboxed here.
                Integer unitPrice = expense.getUnitPrice();
                double unitPriceValue = unitPrice.intValue();
                Double quantity = expense.quantity;
                totalValue = (quantity == null ? 0.0 : quantity.doubleValue()) * unitPriceValue + totalValue;
            }
        }
        TextView textView = this.bottomSheet.addItemSave.primaryText;
        // Two decimal places in the default locale; a null total is formatted as the text null.
        String strF = String.format("%.2f", totalQuantity);
        textView.setText(strF);
        this.bottomSheet.addItemSave.secondaryText.setText(AppUtils.formatCurrency(this.getContext(), totalValue, false, 4));
        // The button is enabled only when at least one selected item exists.
        this.bottomSheet.addItemSave.button.setEnabled(checkedItems != null ? !checkedItems.isEmpty() : false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // getParcelableArrayList yields null when the key is missing.
        this.selectedItems = arguments != null ? arguments.getParcelableArrayList("KEY_SELECTED_ITEMS") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SelectItemFragmentBinding selectItemFragmentBinding = SelectItemFragmentBinding.inflate(this.getLayoutInflater());
        // Stored before returning so that later members can reach the views through it.
        bottomSheet = selectItemFragmentBinding;
        ConstraintLayout root = selectItemFragmentBinding.rootView;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists feed the same observer, so it receives whichever of the two updated last.
        getViewModel().expenseItems.observe(this.getViewLifecycleOwner(), this.itemsObserver);
        getViewModel().filteredExpenseItems.observe(this.getViewLifecycleOwner(), this.itemsObserver);
        getViewModel().addEditResultData.observe(this.getViewLifecycleOwner(), this.stateObserver);
        this.bottomSheet.rvItems.setAdapter(getAdapter());
        this.bottomSheet.tvLabelAddItem.setOnClickListener(new DispatchClickListener(this));
        this.bottomSheet.addItemSave.button.setOnClickListener(new ViewClickListener(this));
        // Loading is requested after the observers, adapter and click listeners are in place,
        // using the selection read from the arguments.
        this.getViewModel().getExpenseItems(this.selectedItems);
    }
}
