/*
 * Relays the quantity dialog's outcome for one entry item to the view model, keyed by that item's
 * id, and then has the fragment redraw its item list.
 */
package app.expense.ui;

import app.attachment.ui.AmountDialog;
import app.sales.EntryRequestItem;

import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemQuantityListener implements AmountDialog.QuantityListener {
    public final VendorEntryFragment fragment;
    public final EntryRequestItem item;

    public ItemQuantityListener(VendorEntryFragment fragment, EntryRequestItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        VendorEntryFragment binding = this.fragment;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        ExpenseEntryViewModel vm = binding.getViewModel();
        Long itemId = this.item.getItemId();
        // checkNotNull throws NullPointerException when the item has no id, before the view model
        // is touched.
        Intrinsics.checkNotNull(itemId);
        // Confirming sends null as the amount, unlike onQuantityChanged, which sends the entered
        // value boxed as a Double.
        vm.updateItemAmount(itemId, null);
        this.fragment.updateItems();
    }

    @Override
    public void onQuantityChanged(double d) {
        VendorEntryFragment binding = this.fragment;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        ExpenseEntryViewModel vm = binding.getViewModel();
        Long itemId = this.item.getItemId();
        Intrinsics.checkNotNull(itemId);
        vm.updateItemAmount(itemId, Double.valueOf(d));
        this.fragment.updateItems();
    }
}
