/*
 * Delete clicks choose between two view-model deletes from the shown pager page and the isNewEntry
 * flag. Before the matching coroutine is launched, its state is set to Loading. Save clicks only
 * call saveEntry on the activity.
 */
package app.expense.ui;

import android.view.View;
import androidx.lifecycle.ViewModelKt;

import app.binding.MainBinding;
import app.expenses.coroutines.DeleteNonVendorExpensesEntryKt;
import app.expenses.coroutines.DeleteVendorExpensesEntryKt;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler for the add/edit expense screen. An id of 0 deletes the current entry; any other
 * id saves it, as the save button does.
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
                // The non-vendor delete runs unless page 0 is shown and isNewEntry is set;
                // ExpenseEntryObserver sets that flag when the loaded entry has a vendor id.
                // Example: page 1 shown gives the non-vendor delete; page 0 with a vendor entry
                // gives the vendor delete.
                if (mainBinding.viewPager.getCurrentItem() != 0 || !addEditExpenseEntryActivity.isNewEntry) {
                    ExpenseEntryViewModel viewModel = addEditExpenseEntryActivity.getViewModel();
                    // Loading is posted before the coroutine starts, so observers of
                    // vendorDetailsState see the pending delete at once. The coroutine runs in
                    // viewModelScope and is cancelled if the view model is cleared.
                    viewModel.vendorDetailsState.setValue(new ResponseWrapper.Loading<>(null, 1));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteNonVendorExpensesEntryKt.deleteNonVendorExpensesEntry(viewModel, continuation));
                    return;
                }
                ExpenseEntryViewModel viewModel2 = addEditExpenseEntryActivity.getViewModel();
                // Same order on the vendor path, using vendorExpensesUpdates.
                viewModel2.vendorExpensesUpdates.setValue(new ResponseWrapper.Loading<>(null, 1));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteVendorExpensesEntryKt.deleteVendorExpensesEntry(viewModel2, continuation));
                return;
            default:
                AddEditExpenseEntryActivity addEditExpenseEntryActivity2 = this.activity;
                AddEditExpenseEntryActivity.Companion companion2 = AddEditExpenseEntryActivity.companion;
                addEditExpenseEntryActivity2.saveEntry();
                return;
        }
    }

    public ExpenseEntryClickListener(AddEditExpenseEntryActivity addEditExpenseEntryActivity, int i) {
        this.id = i;
        this.activity = addEditExpenseEntryActivity;
    }
}
