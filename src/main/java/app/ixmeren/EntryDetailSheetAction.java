/*
 * Opens a detail sheet for one expense row when invoked. It reads the row's id, which must not be
 * null, puts it into the sheet's arguments with entry operations turned off, and shows the sheet
 * in the fragment's child fragment manager under a fixed tag.
 */
package app.ixmeren;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util2.NullChecks;
import kotlin.Unit;
import app.sales.Expense;
import app.expense.ui.ExpenseEntryBottomSheet;
import app.summary.VendorEntry;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EntryDetailSheetAction extends Lambda implements Function0 {

    public final ExpenseEntriesFragment fragment;
    public final VendorEntry entry;

    @Override
    public Object invoke() {
        Fragment f;
        f = fragment;
        Long id = entry.getId();
        NullChecks.checkNotNull(id);

        Long entryId = id.longValue();

        ExpenseEntryBottomSheet sheet = new ExpenseEntryBottomSheet();
        Bundle args = new Bundle();
        // formData is read from the sheet just built here and goes into the arguments only when it
        // is not null.
        Expense formData = sheet.formData;
        if (formData != null) {
            args.putParcelable("KEY_ENTRY", formData);
        }

        if (entryId != null) {
            args.putLong("KEY_ENTRY_ID", entryId);
        }

        // False stops the sheet from offering operations on the entry, so it only shows details.
        args.putBoolean("KEY_ALLOW_ENTRY_OPS", false);
        sheet.setArguments(args);
        // The child fragment manager ties the sheet to this fragment's lifecycle instead of the
        // activity's.
        sheet.show(f.getChildFragmentManager(), "VendorExpenseEntryDetailBottomSheet");

        return Unit.INSTANCE;
    }


    public EntryDetailSheetAction(ExpenseEntriesFragment fragment, VendorEntry entry) {
        super(0);
        this.fragment = fragment;
        this.entry = entry;
    }

}
