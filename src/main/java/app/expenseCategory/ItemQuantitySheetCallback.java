/*
 * A three-argument callback (id, checked flag, position) that opens the quantity sheet in edit
 * mode for the captured item. The sheet is prefilled with the quantity the view model maps for
 * that item. It always passes true both as isEdit and as the selected flag, and it attaches an
 * EditCheckRevertAction built from the received position and checked flag.
 */
package app.expenseCategory;

import app.sales.SaleExpenseItem;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ItemQuantitySheetCallback extends Lambda implements Function3 {
    public final SelectExpenseItemFragment fragment;
    public final SaleExpenseItem item;

    public ItemQuantitySheetCallback(SelectExpenseItemFragment fragment, SaleExpenseItem saleExpenseItem) {
        super(3);
        this.fragment = fragment;
        this.item = saleExpenseItem;
    }

    @Override
    public Object invoke(Object idArg, Object checkedArg, Object positionArg) {
        Long itemId = (Long) idArg;
        boolean checked = (Boolean) checkedArg;
        // Casting through Number accepts any boxed numeric type, not only Integer.
        int position = ((Number) positionArg).intValue();
        SelectExpenseItemFragment selectExpenseItemFragment = this.fragment;
        SaleExpenseItem saleExpenseItem = this.item;
        // This can be null; showItemQuantitySheet then leaves KEY_ITEM_QUANTITY out of the
        // dialog's arguments.
        Double quantity = selectExpenseItemFragment.getViewModel().mapToExpenseItem(this.item).getQuantity();
        SelectExpenseItemFragment.showItemQuantitySheet(
            selectExpenseItemFragment,
            true,
            saleExpenseItem,
            quantity,
            itemId,
            true,
            position,
            new EditCheckRevertAction(this.fragment, position, checked));
        return Unit.INSTANCE;
    }
}
