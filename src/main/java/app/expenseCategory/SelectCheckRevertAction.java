/*
 * A zero-argument function that, once run, looks up the adapter row at the captured position and,
 * if that row is a SelectEntryItem, sets its checked state to the negation of the captured flag.
 * ItemSelectionCallback gives it to showItemQuantitySheet, which stores it as the dialog's dismiss
 * callback.
 */
package app.expenseCategory;

import app.attachment.ui.SelectEntryItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectCheckRevertAction extends Lambda implements Function0 {
    public final SelectExpenseItemFragment fragment;
    public final int position;
    /**
     * invoke applies !checked; rows that are not SelectEntryItem are left untouched.
     */
    public final boolean checked;

    public SelectCheckRevertAction(SelectExpenseItemFragment fragment, int position, boolean checked) {
        super(0);
        this.fragment = fragment;
        this.position = position;
        this.checked = checked;
    }

    @Override
    public Object invoke() {
        SelectExpenseItemFragment fragment = this.fragment;
        // Restores the item's previous checked state
        if (fragment.getAdapter().getItem(position) instanceof SelectEntryItem) {
            ((SelectEntryItem) this.fragment.getAdapter().getItem(position)).updateCheckedState(position, !checked);
        }
        return Unit.INSTANCE;
    }
}
