/*
 * Forwards add-edit sheet actions from AddItemsFragment to its view model: a delete goes by id,
 * and a save passes the id and request through. Unlike ManageSalesItemsFragment, it records no
 * editing flag.
 */
package app.item;

import app.attachment.ui.SaleExpenseItemSheet;
import app.sales.SaleExpenseItemRequest;

public final class QuantitySheetListener implements SaleExpenseItemSheet.OnItemActionListener {
  public final AddItemsFragment fragment;

  public QuantitySheetListener(AddItemsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemDeleted(long id) {
    this.fragment.getViewModel().deleteSalesItem(id);
  }

  @Override
  public void onItemSaved(Long id, SaleExpenseItemRequest request) {
    this.fragment.getViewModel().addEditSalesItem(id, request);
  }
}
