/*
 * Callback that takes a category id and a description and forwards both, with the row's entry id,
 * to the entries view model's upsert. The id is read at call time, not when the callback is built.
 */
package app.ixmeren;

import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import app.util2.NullChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.summary.VendorEntry;
import kotlin.jvm.internal.Lambda;

public final class EntryFieldUpdater extends Lambda implements Function2 {

    public final ExpenseEntriesFragment fragment;
    public final VendorEntry entry;

    @Override
    public Object invoke(Object first, Object second) {
        invoke((Integer) first, (String) second);
        return Unit.INSTANCE;
    }

    public final void invoke(Integer categoryId, String description) {
        IxmeRenViewModel vm = ExpenseEntriesFragment.getExpenseViewModel(fragment);
        Long entryId = entry.getId();
        // A row without an id fails here, before the view model is touched.
        NullChecks.checkNotNull(entryId);
        vm.upsertEntry(entryId, categoryId, description);
    }

    public EntryFieldUpdater(ExpenseEntriesFragment fragment, VendorEntry entry) {
        super(2);
        this.fragment = fragment;
        this.entry = entry;
    }

}
