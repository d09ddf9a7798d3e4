/*
 * Two-argument callback for an entry row that opens a popup menu for adding, editing or deleting
 * the entry's note. It finds the current note by matching the entry's id against the view model's
 * salesEntries list. It then wires the menu to a DescriptionMenuClickListener, passing the
 * fragment, a DescriptionUpdateLambda that applies changes to this row, the current note and the
 * entry id. Which menu items are visible depends on whether a note exists.
 */
package salepayment.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import com.pelvonor.quatedex.R;
import app.ixmeren.DescriptionMenuClickListener;
import app.pending.Entry;
import salepayment.model.SaleEntry;
import salepayment.model.SalesPaymentEntryRequest;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;

import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PaymentDescriptionMenuLambda extends Lambda implements Function2 {
    public final SalesPaymentAgainstEntriesFragment fragment;
    public final Entry entry;

    public PaymentDescriptionMenuLambda(SalesPaymentAgainstEntriesFragment salesPaymentAgainstEntriesFragment, Entry entry) {
        super(2);
        this.fragment = salesPaymentAgainstEntriesFragment;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((PaymentAgainstEntryItem) obj, (View) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(PaymentAgainstEntryItem paymentAgainstEntryItem, View view) {
        Intrinsics.checkNotNullParameter(paymentAgainstEntryItem, "itemView");
        Intrinsics.checkNotNullParameter(view, "view");
        SalesPaymentAgainstEntriesFragment salesPaymentAgainstEntriesFragment = this.fragment;
        Long id = this.entry.getId();
        // The entry must have an id; a null id throws here before any lookup or menu is built.
        Intrinsics.checkNotNull(id);
        long longValue = id;
        SalesPaymentViewModel salesPaymentViewModel = SalesPaymentAgainstEntriesFragment.getSalesPaymentViewModel(this.fragment);
        long entryId = this.entry.getId();
        SalesPaymentEntryRequest entryRequest = salesPaymentViewModel.salesEntries.getValue();
        String description = null;
        if (entryRequest != null) {
            // Takes the first SaleEntry whose id equals this entry's id, skipping those with
            // a null id. No match, no request or no list leaves description null.
            Iterable entries = entryRequest.getSalesEntries();
            if (entries != null) {
                Iterator iterator = entries.iterator();
                Object item;
                Long itemId;
                // Find the sale entry that belongs to this payment entry
                do {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }
                    item = iterator.next();
                    itemId = ((SaleEntry) item).getId();
                } while (itemId == null || itemId.longValue() != entryId);
                SaleEntry saleEntry = (SaleEntry) item;
                if (saleEntry != null) {
                    description = saleEntry.getDescription();
                }
            }
        }
        // The callback captures this row and entry, so a change chosen in the menu is written back
        // to both the row and the view model.
        DescriptionUpdateLambda onDescriptionChanged = new DescriptionUpdateLambda(paymentAgainstEntryItem, this.fragment, this.entry);
        Objects.requireNonNull(salesPaymentAgainstEntriesFragment);
        PopupMenu menu = new PopupMenu(salesPaymentAgainstEntriesFragment.getContext(), view);
        menu.getMenuInflater().inflate(R.menu.payment_description_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new DescriptionMenuClickListener(salesPaymentAgainstEntriesFragment, onDescriptionChanged, description, longValue));
        // With a note, only the edit and delete items remain. Without one (null or ""), only the
        // add item remains.
        if (!TextUtils.isEmpty(description)) {
            menu.getMenu().findItem(R.id.add_description).setVisible(false);
        } else {
            menu.getMenu().findItem(R.id.edit_description).setVisible(false);
            menu.getMenu().findItem(R.id.delete_description).setVisible(false);
        }
        menu.show();
    }
}
