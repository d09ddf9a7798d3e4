/*
 * Receives edits from the quantity dialog for one sale entry item. It pushes each edit to the view
 * model by item id, then rebinds the item list.
 */
package app.entry;

import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;

import app.attachment.ui.AmountDialog;
import app.sales.EntryRequestItem;
import app.util2.NullChecks;

public final class ItemQuantityListener implements AmountDialog.QuantityListener {
    public final EntryRequestItem item;
    public final ZalraTroFragment fragment;

    public ItemQuantityListener(ZalraTroFragment zalraTroFragment, EntryRequestItem entryRequestItem) {
        this.fragment = zalraTroFragment;
        this.item = entryRequestItem;
    }

    @Override
    public void onConfirm() {
        ZalraTroFragment fragment = this.fragment;
        int index = ZalraTroFragment.INIT_INDEX;
        ZalraTroViewModel zalraTroViewModel = fragment.getSalesViewModel();
        // Confirming sends a null amount, while a change sends the new quantity. Both paths need a
        // non-null item id, and both redraw the items afterwards.
        Long itemId = item.getItemId();
        NullChecks.checkNotNull(itemId);
        zalraTroViewModel.updateItemAmount(itemId, null);
        this.fragment.bindItems();
    }

    @Override
    public void onQuantityChanged(double quantity) {
        ZalraTroFragment fragment = this.fragment;
        int index = ZalraTroFragment.INIT_INDEX;
        ZalraTroViewModel zalraTroViewModel = fragment.getSalesViewModel();
        Long itemId = item.getItemId();
        NullChecks.checkNotNull(itemId);
        zalraTroViewModel.updateItemAmount(itemId, quantity);
        this.fragment.bindItems();
    }
}
