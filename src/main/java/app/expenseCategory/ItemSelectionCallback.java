package app.expenseCategory;

import app.sales.SaleExpenseItem;

/**
 * Opens the quantity dialog in add mode with no starting quantity. The row's checked value is
 * passed on as the selection.
 */
public final class ItemSelectionCallback extends rg.g_2 implements qg.q_2 {
    public final SelectExpenseItemFragment fragment;
    public final SaleExpenseItem item;

    public ItemSelectionCallback(SelectExpenseItemFragment fragment, SaleExpenseItem saleExpenseItem) {
        super(3);
        this.fragment = fragment;
        this.item = saleExpenseItem;
    }

    @Override
    public Object e(Object idArg, Object checkedArg, Object positionArg) {
        Long itemId = (Long) idArg;
        boolean checked = (Boolean) checkedArg;
        int position = ((Number) positionArg).intValue();
        SelectExpenseItemFragment selectExpenseItemFragment = this.fragment;
        SelectExpenseItemFragment.showItemQuantitySheet(selectExpenseItemFragment, false, item, null, itemId, checked, position, new SelectCheckRevertAction(selectExpenseItemFragment, position, checked));
        return gg.k_2.a;
    }
}
