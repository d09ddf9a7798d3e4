/*
 * Follow-up actions for the entry detail sheet opened by
 * VendorExpenseFragment.showEntryDetailSheet. Each action launches an activity from the fragment
 * for the entry id captured at construction. onSaved opens AddIxmeRenAgainstEntryActivity with the
 * id under KEY_EXPENSE_ENTRY_ID. onDismissed opens AddEditExpenseEntryActivity through its
 * companion factory, passing the id, a true flag and the vendor_profile source.
 */
package app.party;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.expense.ui.ExpenseEntryBottomSheet;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.quatedex.ixmeren.ui.AddIxmeRenAgainstEntryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseSheetCallback implements ExpenseEntryBottomSheet.Callback {
    public final VendorExpenseFragment fragment;
    public final long entryExpenseId;

    public ExpenseSheetCallback(VendorExpenseFragment fragment, long entryExpenseId) {
        this.fragment = fragment;
        this.entryExpenseId = entryExpenseId;
    }

    @Override
    public void onSaved() {
        Fragment host = fragment;
        // requireContext throws if the fragment is no longer attached when the sheet reports back.
        Context context = host.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        long entryExpenseId = this.entryExpenseId;
        Intent intent = new Intent(context, AddIxmeRenAgainstEntryActivity.class);
        intent.putExtra("KEY_EXPENSE_ENTRY_ID", entryExpenseId);
        host.startActivity(intent);
    }

    @Override
    public void onDismissed() {
        Fragment host = fragment;
        AddEditExpenseEntryActivity.Companion companion = AddEditExpenseEntryActivity.companion;
        Context context = host.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        host.startActivity(AddEditExpenseEntryActivity.Companion.createIntent(companion, context, true,
                "vendor_profile", Long.valueOf(entryExpenseId), null, null, 48));
    }
}
