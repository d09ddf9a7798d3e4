/*
 * Row callback that opens the quantity dialog in add mode with no preset quantity, passing the
 * row's checked state as the isSelected flag. When the dialog is dismissed,
 * ToggleSelectedItemAction flips the row's check mark.
 */
package app.item;

import app.sales.SaleExpenseItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ItemRemovedClick extends Lambda implements Function3 {
  public final AddItemsFragment fragment;
  public final SaleExpenseItem saleItem;

  @Override
  public Object invoke(Object id, Object checked, Object position) {
    Long itemId = (Long) id;
    boolean isChecked = (Boolean) checked;
    int itemPosition = ((Number) position).intValue();
    // The null quantity keeps KEY_ITEM_QUANTITY out of the dialog arguments.
    AddItemsFragment.showQuantitySheet(fragment, false, saleItem, null, itemId, isChecked, itemPosition,
        new ToggleSelectedItemAction(fragment, itemPosition, isChecked));
    return Unit.INSTANCE;
  }

  public ItemRemovedClick(AddItemsFragment fragment, SaleExpenseItem saleItem) {
    super(3);
    this.fragment = fragment;
    this.saleItem = saleItem;
  }
}
