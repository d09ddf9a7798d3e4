package app.expense.ui;

import android.view.View;

import app.binding.MainBinding;
import app.expenses.coroutines.DeleteNonVendorExpensesEntry;
import app.expenses.coroutines.DeleteVendorExpensesEntry;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

/**
 * Click handler for the add/edit expense screen. An id of 0 deletes the current entry; any other
 * id asks whether to discard changes.
 */
public final class ExpenseEntryClickListener implements View.OnClickListener {

    public final int id;
    public final AddEditExpenseEntryActivity activity;


    public final void onClick(View view) {
        switch(this.id) {
            case 0:
                AddEditExpenseEntryActivity addEditExpenseEntryActivity = this.activity;
                AddEditExpenseEntryActivity.Companion companion = AddEditExpenseEntryActivity.companion;
                MainBinding mainBinding = addEditExpenseEntryActivity.binding;
                // The vendor delete runs only when the first page (index 0) is showing and the
                // loaded entry had a vendor id. Every other case deletes it as a non-vendor entry.
                if (mainBinding.viewPager.getCurrentItem() != 0 || !addEditExpenseEntryActivity.hasVendorId) {
                    ExpenseEntryViewModel viewModel = addEditExpenseEntryActivity.getViewModel();
                    // Loading is posted before the coroutine starts, so observers show progress
                    // before any result arrives.
                    viewModel.vendorDetailsState.l(new ResponseWrapper.Loading<>(null, 1));
                    ag.a_2.s(androidx.appcompat.widget.l_2.l(viewModel), null, null, new DeleteNonVendorExpensesEntry(viewModel, null), 3, null);
                    return;
                }
                ExpenseEntryViewModel viewModel2 = addEditExpenseEntryActivity.getViewModel();
                // The same ordering applies here: Loading is posted first, then the vendor delete
                // starts.
                viewModel2.vendorExpensesUpdates.l(new ResponseWrapper.Loading<>(null, 1));
                ag.a_2.s(androidx.appcompat.widget.l_2.l(viewModel2), null, null, new DeleteVendorExpensesEntry(viewModel2, null), 3, null);
                return;
            default:
                AddEditExpenseEntryActivity addEditExpenseEntryActivity2 = this.activity;
                AddEditExpenseEntryActivity.Companion companion2 = AddEditExpenseEntryActivity.companion;
                addEditExpenseEntryActivity2.showDiscardDialog();
                return;
        }
    }

    public ExpenseEntryClickListener(AddEditExpenseEntryActivity addEditExpenseEntryActivity, int i) {
        this.id = i;
        this.activity = addEditExpenseEntryActivity;
    }
}
