/*
 * Row callback that opens the quantity dialog in edit mode for one sale item, prefilled with the
 * item's current quantity from the view model. When the dialog is dismissed,
 * ToggleItemSelectionAction flips the row's check mark.
 */
package app.item;

import app.sales.SaleExpenseItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ItemAddedClick extends Lambda implements Function3 {
  public final AddItemsFragment fragment;
  public final SaleExpenseItem saleItem;

  @Override
  public Object invoke(Object id, Object checked, Object position) {
    Long itemId = (Long) id;
    boolean isChecked = (Boolean) checked;
    int itemPosition = ((Number) position).intValue();
    // The isSelected flag is passed as true whatever the row's checked state.
    AddItemsFragment.showQuantitySheet(fragment, true, saleItem,
        fragment.getViewModel().toSalesItem(saleItem).getQuantity(), itemId, true, itemPosition,
        new ToggleItemSelectionAction(fragment, itemPosition, isChecked));
    return Unit.INSTANCE;
  }

  public ItemAddedClick(AddItemsFragment fragment, SaleExpenseItem saleItem) {
    super(3);
    this.fragment = fragment;
    this.saleItem = saleItem;
  }
}
