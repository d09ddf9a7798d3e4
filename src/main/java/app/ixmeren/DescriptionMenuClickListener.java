/*
 * Handles clicks on the add, edit and delete description items of a popup for one payment entry,
 * serving two fragment types through a kind tag that the chosen constructor sets. Add opens the
 * fragment's description sheet empty, and edit opens it prefilled with the current description;
 * both pass along the stored callback, which the sheet calls on save. Delete first runs the
 * callback with null, then asks the matching view model to set the entry's remarks to null. Any
 * other item id is reported as unhandled by returning false.
 */
package app.ixmeren;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;

import kotlin.jvm.functions.Function1;
import salepayment.ui.SalesPaymentAgainstEntriesFragment;

public final class DescriptionMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final Object owner;
    public final Function1 crudCallback;
    public final String description;
    public final long entryId;
    /**
     * 0 when owner is an ExpenseEntriesFragment and 1 for a SalesPaymentAgainstEntriesFragment;
     * the click handler casts owner by this value, so kind and owner must always come from the
     * same constructor.
     */
    public final int kind;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        switch (kind) {
            case 0: {
                ExpenseEntriesFragment fragment = (ExpenseEntriesFragment) owner;
                int itemId = item.getItemId();
                if (itemId != R.id.add_description) {
                    if (itemId != R.id.delete_description) {
                        if (itemId != R.id.edit_description) {
                            handled = false;
                        } else {
                            fragment.showEditDescriptionSheet(description, crudCallback);
                        }
                    } else {
                        // The callback gets null as the new description so the row updates at
                        // once, and then the view model is told to drop the remarks for entryId.
                        crudCallback.invoke(null);
                        ((IxmeRenViewModel) fragment.ixmeRenViewModel.getValue()).updateEntryRemarks(entryId, null);
                    }
                } else {
                    fragment.showEditDescriptionSheet(null, crudCallback);
                }
                return handled;
            }
            // Every kind other than 0 lands here and is cast to the sales payment fragment, so a
            // new kind value would need its own case above this one.
            default: {
                SalesPaymentAgainstEntriesFragment fragment = (SalesPaymentAgainstEntriesFragment) owner;
                int itemId = item.getItemId();
                if (itemId != R.id.add_description) {
                    if (itemId != R.id.delete_description) {
                        if (itemId != R.id.edit_description) {
                            handled = false;
                        } else {
                            fragment.showEditDescriptionSheet(description, crudCallback);
                        }
                    } else {
                        crudCallback.invoke(null);
                        ((SalesPaymentViewModel) fragment.salesPaymentViewModel.getValue()).updateEntryRemarks(entryId, null);
                    }
                } else {
                    fragment.showEditDescriptionSheet(null, crudCallback);
                }
                return handled;
            }
        }
    }

    /**
     * Used for expense entry rows and sets kind 0; the callback is the row's update action, and
     * description is the text shown when the sheet opens for editing.
     */
    public DescriptionMenuClickListener(ExpenseEntriesFragment it, Function1 crudCallback, String description, long entryId) {
        this.kind = 0;
        this.owner = it;
        this.crudCallback = crudCallback;
        this.description = description;
        this.entryId = entryId;
    }

    /**
     * Used for sales payment rows and sets kind 1, which sends deletes to the sales payment view
     * model instead.
     */
    public DescriptionMenuClickListener(SalesPaymentAgainstEntriesFragment it, Function1 crudCallback, String description, long entryId) {
        this.kind = 1;
        this.owner = it;
        this.crudCallback = crudCallback;
        this.description = description;
        this.entryId = entryId;
    }

}
