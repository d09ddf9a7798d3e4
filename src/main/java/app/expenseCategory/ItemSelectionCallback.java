/*
 * A three-argument callback that opens the quantity sheet in add mode for the captured item.
 * isEdit is false and no starting quantity is given, so the dialog's bundle has no
 * KEY_ITEM_QUANTITY. Unlike the edit callback, it forwards the received checked flag as selected
 * and pairs it with a SelectCheckRevertAction that applies the opposite flag on dismiss.
 */
package app.expenseCategory;

import app.sales.SaleExpenseItem;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ItemSelectionCallback extends Lambda implements Function3 {
    public final SelectExpenseItemFragment fragment;
    public final SaleExpenseItem item;

    public ItemSelectionCallback(SelectExpenseItemFragment fragment, SaleExpenseItem saleExpenseItem) {
        super(3);
        this.fragment = fragment;
        this.item = saleExpenseItem;
    }

    @Override
    public Object invoke(Object idArg, Object checkedArg, Object positionArg) {
        Long itemId = (Long) idArg;
        boolean checked = (Boolean) checkedArg;
        int position = ((Number) positionArg).intValue();
        SelectExpenseItemFragment selectExpenseItemFragment = this.fragment;
        SelectExpenseItemFragment.showItemQuantitySheet(selectExpenseItemFragment, false, item, null, itemId, checked, position, new SelectCheckRevertAction(selectExpenseItemFragment, position, checked));
        return Unit.INSTANCE;
    }
}
