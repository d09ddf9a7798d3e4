/*
 * Reports a click to the SelectEntryItem's onCheckedChange with the item id, the inverse of the
 * checkbox state, and the row position. It reads the checkbox from the binding captured when the
 * listener was made, not from the item's current binding.
 */
package app.attachment.ui;

import android.view.View;

import app.binding.ItemCheckBinding;
import app.util2.NullChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemCheckboxClickListener implements View.OnClickListener {
    public final ItemCheckBinding binding;
    public final SelectEntryItem owner;
    public final int position;

    public ItemCheckboxClickListener(SelectEntryItem selectEntryItem, ItemCheckBinding itemCheckBinding, int position) {
        this.owner = selectEntryItem;
        this.binding = itemCheckBinding;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SelectEntryItem selectEntryItem = this.owner;
        ItemCheckBinding binding = this.binding;
        int position = this.position;
        NullChecks.checkParameterNotNull(selectEntryItem, "this$0");
        NullChecks.checkParameterNotNull(binding, "$binding");
        Function3<Long, Boolean, Integer, Unit> onCheckedChange = selectEntryItem.onCheckedChange;
        // Without a callback nothing is reported; an unchecked box reports true and a checked one
        // false.
        if (onCheckedChange != null) {
            onCheckedChange.invoke(selectEntryItem.item.getItemId(), !binding.checkBox.isChecked(), position);
        }
    }
}
