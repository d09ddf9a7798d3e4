/*
 * Reports a checkbox toggle in a SelectEntryItem row to the item's onCheckedChange callback with
 * the item id, the new checked state and the row position. kind 0 is created by bind and kind 1 by
 * updateCheckedState, and both branches run the same steps.
 */
package app.attachment.ui;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SelectEntryItem owner;
    /**
     * Captured when the listener is created, so it is the position the row had at that bind or
     * update, not at the time of the toggle.
     */
    public final int position;

    public CheckedChangeListener(SelectEntryItem selectEntryItem, int position, int kind) {
        this.kind = kind;
        this.owner = selectEntryItem;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                SelectEntryItem owner = this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Function3<Long, Boolean, Integer, Unit> onCheckedChange = owner.onCheckedChange;
                // With no callback set, the toggle is reported to no one.
                if (onCheckedChange != null) {
                    onCheckedChange.invoke(owner.item.getItemId(), isChecked, position);
                    return;
                }
                return;
            default:
                SelectEntryItem owner2 = this.owner;
                int position2 = this.position;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Function3<Long, Boolean, Integer, Unit> onCheckedChange2 = owner2.onCheckedChange;
                if (onCheckedChange2 != null) {
                    onCheckedChange2.invoke(owner2.item.getItemId(), isChecked, position2);
                    return;
                }
                return;
        }
    }
}
