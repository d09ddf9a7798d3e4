/*
 * Relays the quantity dialog's results for one row: each callback updates the item in the view
 * model, redraws the row at its position and recomputes the save-bar totals.
 */
package app.item;

import app.attachment.ui.AmountDialog;

public final class QuantityCallback implements AmountDialog.QuantityListener {
  public final AddItemsFragment fragment;
  public final Long itemId;
  public final boolean isEdit;
  public final int position;

  public QuantityCallback(AddItemsFragment fragment, Long itemId, boolean isEdit, int position) {
    this.fragment = fragment;
    this.itemId = itemId;
    this.isEdit = isEdit;
    this.position = position;
  }

  @Override
  public void onConfirm() {
    // Confirming always passes false and no quantity, whatever isEdit holds.
    this.fragment.getViewModel().updateSalesItem(this.itemId, false, null);
    this.fragment.getAdapter().notifyItemChanged(position);
    this.fragment.refreshTotals();
  }

  @Override
  public void onQuantityChanged(double quantity) {
    // The view model is updated first, so the redraw and refreshTotals run after it has the new
    // quantity.
    this.fragment.getViewModel().updateSalesItem(this.itemId, isEdit, quantity);
    this.fragment.getAdapter().notifyItemChanged(this.position);
    this.fragment.refreshTotals();
  }
}
