/*
 * Zero-argument callback holding a ManageItemFragment and one SaleExpenseItem. Each invoke opens
 * the fragment's bottom sheet with that item. FragmentResultObserver creates one for each listed
 * item and passes it to ListEntry.
 */
package app.expenseCategory;

import app.sales.SaleExpenseItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AddItemAction extends Lambda implements Function0 {
    public final ManageItemFragment this$0;
    public final SaleExpenseItem $item;

    public AddItemAction(ManageItemFragment fragment, SaleExpenseItem item) {
        super(0);
        this.this$0 = fragment;
        this.$item = item;
    }


    @Override
    public Object invoke() {
        this.this$0.showBottomSheet(this.$item);
        return Unit.INSTANCE;
    }
}
