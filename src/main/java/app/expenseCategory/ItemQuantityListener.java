/*
 * Reacts to quantity dialog events by calling the view model's cached-item update, redrawing the
 * affected row, and then recomputing the fragment's totals. Both callbacks run these three steps
 * in the same order.
 */
package app.expenseCategory;

import app.attachment.ui.AmountDialog;

public final class ItemQuantityListener implements AmountDialog.QuantityListener {
    public final SelectExpenseItemFragment fragment;
    public final Long itemId;
    /**
     * showItemQuantitySheet fills this from its selected argument, not its isEdit argument; it is
     * forwarded on each quantity change.
     */
    public final boolean isEdit;
    public final int position;

    public ItemQuantityListener(SelectExpenseItemFragment selectExpenseItemFragment, Long l, boolean z, int i) {
        this.fragment = selectExpenseItemFragment;
        this.itemId = l;
        this.isEdit = z;
        this.position = i;
    }

    @Override
    public void onQuantityChanged(double quantity) {
        this.fragment.getViewModel().updateCachedExpenseItem(this.itemId, this.isEdit, Double.valueOf(quantity));
        this.fragment.getAdapter().notifyItemChanged(this.position);
        // Totals are recomputed from the view model's current items after the update call, so they
        // reflect whatever that call changed.
        this.fragment.updateTotals();
    }

    @Override
    public void onConfirm() {
        // Confirm ignores the stored flag and passes false and a null quantity instead of a new
        // value.
        this.fragment.getViewModel().updateCachedExpenseItem(this.itemId, false, null);
        this.fragment.getAdapter().notifyItemChanged(this.position);
        this.fragment.updateTotals();
    }
}
