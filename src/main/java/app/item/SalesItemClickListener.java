/*
 * No-argument callback bound to one sale item; invoking it opens ManageSalesItemsFragment's
 * add-edit sheet filled with that item.
 */
package app.item;

import app.sales.SaleExpenseItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SalesItemClickListener extends Lambda implements Function0 {
  public final ManageSalesItemsFragment fragment;
  public final SaleExpenseItem saleItem;

  @Override
  public Object invoke() {
    fragment.showAddEditSheet(saleItem);
    return Unit.INSTANCE;
  }

  public SalesItemClickListener(ManageSalesItemsFragment fragment, SaleExpenseItem saleItem) {
    super(0);
    this.fragment = fragment;
    this.saleItem = saleItem;
  }
}
