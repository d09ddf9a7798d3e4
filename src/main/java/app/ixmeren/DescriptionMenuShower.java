/*
 * Opens the description popup for one expense row when one of the row's views is tapped. It looks
 * up the row's entry in the view model's current entries to find its present description, builds a
 * DescriptionUpdateAction as the save callback, and hands both to a DescriptionMenuClickListener
 * along with the entry id. The menu then shows only the add item when there is no description, or
 * only edit and delete when there is one.
 */
package app.ixmeren;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import java.util.Iterator;

import app.util2.NullChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.expense.ExpenseEntry;
import app.expense.IxmeRenEntryRequest;
import app.summary.VendorEntry;
import kotlin.jvm.internal.Lambda;

public final class DescriptionMenuShower extends Lambda implements Function2 {

    public final ExpenseEntriesFragment fragment;
    public final VendorEntry entry;

    @Override
    public Object invoke(Object first, Object second) {
        // Adapts the untyped two-argument call to the typed overload; a wrong argument type fails
        // on the cast.
        invoke((PaymentAgainstEntryItem) first, (View) second);
        return Unit.INSTANCE;
    }

    public final void invoke(PaymentAgainstEntryItem itemView, View view) {
        NullChecks.checkParameterNotNull(itemView, "itemView");
        NullChecks.checkParameterNotNull(view, "view");

        // The row's id must not be null; checkNotNull fails here before any menu is built.
        Long id = entry.getId();
        NullChecks.checkNotNull(id);

        final long entryId = id.longValue();

        IxmeRenViewModel viewModel = ExpenseEntriesFragment.getExpenseViewModel(fragment);
        long lookupId = entry.getId();
        // Reads the latest entries state; if nothing is loaded yet or the state has no list, the
        // description stays null and the menu offers add only.
        IxmeRenEntryRequest entries = viewModel.entriesState.getValue();
        String currentDescription = null;

        if (entries != null) {
            Iterable items = entries.getExpenseEntries();
            if (items != null) {
                Iterator iterator = items.iterator();
                Object match;
                Long candidateId;
                // First entry whose id equals this row's id
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    candidateId = ((ExpenseEntry) match).getId();
                } while (candidateId == null || candidateId.longValue() != lookupId);
                ExpenseEntry found = (ExpenseEntry) match;
                if (found != null) {
                    currentDescription = found.getDescription();
                }
            }
        }

        final String description = currentDescription;
        // The update action writes the saved text back to this row's view and entry, so the popup
        // needs no other link to the row.
        DescriptionUpdateAction crudCallback = new DescriptionUpdateAction(itemView, fragment, entry);
        PopupMenu popup = new PopupMenu(fragment.getContext(), view);
        popup.getMenuInflater().inflate(R.menu.payment_description_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new DescriptionMenuClickListener(fragment, crudCallback, description, entryId));
        // TextUtils.isEmpty treats null and an empty string alike, so a stored empty description
        // also gives the add-only menu.
        if (!TextUtils.isEmpty(description)) {
            popup.getMenu().findItem(R.id.add_description).setVisible(false);
        } else {
            popup.getMenu().findItem(R.id.edit_description).setVisible(false);
            popup.getMenu().findItem(R.id.delete_description).setVisible(false);
        }

        popup.show();

    }


    public DescriptionMenuShower(ExpenseEntriesFragment fragment, VendorEntry entry) {
        super(2);
        this.fragment = fragment;
        this.entry = entry;
    }

}
