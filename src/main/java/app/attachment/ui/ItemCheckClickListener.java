/*
 * Reports a click on a SelectEntryItem row to the item's onCheckedChange callback with the item
 * id, the checkbox state it should switch to, and the row position; nothing happens without a
 * callback.
 */
package app.attachment.ui;

import android.view.View;
import android.widget.CheckBox;

import app.binding.ItemCheckBinding;
import app.util2.NullChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemCheckClickListener implements View.OnClickListener {
    public final SelectEntryItem owner;
    public final int position;

    public ItemCheckClickListener(SelectEntryItem selectEntryItem, int position) {
        this.owner = selectEntryItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SelectEntryItem selectEntryItem = this.owner;
        int position = this.position;
        NullChecks.checkParameterNotNull(selectEntryItem, "this$0");
        Function3<Long, Boolean, Integer, Unit> onCheckedChange = selectEntryItem.onCheckedChange;
        if (onCheckedChange != null) {
            Long itemId = selectEntryItem.item.getItemId();
            ItemCheckBinding binding = selectEntryItem.binding;
            // If the row has no binding or no checkbox, checked stays false, so true is reported.
            boolean checked = false;
            if (binding != null) {
                CheckBox checkBox = binding.checkBox;
                if (checkBox != null) {
                    // With the box checked, false is reported; with it unchecked, true.
                    checked = checkBox.isChecked();
                }
            }
            // Reports the toggled state.
            onCheckedChange.invoke(itemId, !checked, position);
        }
    }
}
