/*
 * Reacts to ResponseWrapper states on the add/edit expense screen, picked by id. Id 0 follows the
 * entry load: loading hides the pager and buttons behind a progress bar, success restores them and
 * builds a new pager adapter from the loaded entry, and an error shows a toast and closes the
 * screen. Id 1 and every other id share one handling of the delete button: loading spins it,
 * success resets it and closes the screen, and an error resets it and shows a toast while the
 * screen stays open. States that are none of the three are ignored.
 */
package app.expense.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.binding.MainBinding;
import app.error.ErrorMessages;
import app.sales.Expense;
import app.sales.ExpenseEntryResponse;
import app.util.AppUtils;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

public final class ExpenseEntryObserver implements Observer<ResponseWrapper> {


    /**
     * Selects the branch of onChanged: 0 for the entry load, anything else for the delete button.
     */
    public final int id;
    public final AddEditExpenseEntryActivity activity;

    @Override
    public final void onChanged(ResponseWrapper responseWrapper) {
        ResponseWrapper it = responseWrapper;
        switch (this.id) {
            case 0:
                AddEditExpenseEntryActivity entryActivity = this.activity;
                AddEditExpenseEntryActivity.Companion companion = AddEditExpenseEntryActivity.companion;
                // Hiding the pager and button bar while loading keeps the form out of reach until
                // the entry data arrives.
                if (it instanceof ResponseWrapper.Loading) {
                    MainBinding mainBinding = entryActivity.binding;
                    AppUtils.showView(mainBinding.progressBar);
                    MainBinding mainBinding2 = entryActivity.binding;
                    AppUtils.hideView(mainBinding2.viewPager);
                    mainBinding2 = entryActivity.binding;
                    AppUtils.hideView(mainBinding2.btnContainer.rootView);
                    return;
                } else if (it instanceof ResponseWrapper.Success) {
                    MainBinding mainBinding3 = entryActivity.binding;
                    AppUtils.hideView(mainBinding3.progressBar);
                    MainBinding mainBinding4 = entryActivity.binding;
                    AppUtils.showView(mainBinding4.viewPager);
                    mainBinding4 = entryActivity.binding;
                    AppUtils.showView(mainBinding4.btnContainer.rootView);
                    // If Success carries null data or no entry, isNewEntry turns false, and the
                    // adapter gets vendor id -1 and no vendor name.
                    ExpenseEntryResponse expenseEntryResponse = (ExpenseEntryResponse) it.getData();
                    Expense entry = expenseEntryResponse != null ? expenseEntryResponse.getEntry() : null;
                    // isNewEntry ends up true only when the loaded entry has a vendor id;
                    // ExpenseEntryClickListener reads it to choose the vendor delete. Example:
                    // vendorId 42 gives true, and a null vendorId gives false.
                    entryActivity.isNewEntry = (entry != null ? entry.getVendorId() : null) != null;
                    boolean z = entryActivity.isEditFlow;
                    Expense expense = expenseEntryResponse != null ? expenseEntryResponse.getEntry() : null;
                    // The boxed value passed on is never null, so the adapter always stores
                    // KEY_VENDOR_ID: with vendorId 42 it gets 42, and with none it gets -1.
                    long longValue = (expense != null ? expense.getVendorId() : null) != null ? expense.getVendorId() : -1;
                    Expense expense2 = expenseEntryResponse != null ? expenseEntryResponse.getEntry() : null;
                    String str = expense2 != null ? expense2.vendorName : null;
                    Expense expense3 = expenseEntryResponse != null ? expenseEntryResponse.getEntry() : null;
                    // The last argument repeats the vendor-id test. In the edit flow the adapter
                    // uses it to show only the vendor page or only the non-vendor page.
                    entryActivity.adapter = new ExpenseEntryPagerAdapter(entryActivity, z, Long.valueOf(longValue), str, (expense3 != null ? expense3.getVendorId() : null) != null);
                    // A fresh adapter with new fragments is built on every Success, and the pager
                    // and buttons are set up only after it is assigned.
                    entryActivity.setupViewPager();
                    entryActivity.setupButtons();
                    return;
                } else if (it instanceof ResponseWrapper.Error) {
                    MainBinding mainBinding5 = entryActivity.binding;
                    AppUtils.hideView(mainBinding5.progressBar);
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    // After a load error the toast is shown and the activity finishes, so there is
                    // no screen left to edit; the toast duration 0 is Toast.LENGTH_SHORT.
                    String errorMessage = ErrorMessages.getErrorMessage(errorMessages, entryActivity, ((ResponseWrapper.Error) it).throwable, null, 4);
                    Toast.makeText(entryActivity, errorMessage, 0).show();
                    entryActivity.finish();
                    return;
                } else {
                    return;
                }
            case 1:
                AddEditExpenseEntryActivity entryActivity2 = this.activity;
                AddEditExpenseEntryActivity.Companion companion2 = AddEditExpenseEntryActivity.companion;
                if (it instanceof ResponseWrapper.Loading) {
                    MainBinding mainBinding6 = entryActivity2.binding;
                    LoadingButton loadingButton = mainBinding6.btnContainer.btnDeleteItem;
                    // Only the delete button changes here; the pager stays visible while the
                    // delete runs.
                    loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
                    return;
                } else if (it instanceof ResponseWrapper.Success) {
                    MainBinding mainBinding7 = entryActivity2.binding;
                    LoadingButton loadingButton2 = mainBinding7.btnContainer.btnDeleteItem;
                    loadingButton2.setState(LoadingButton.ButtonState.DEFAULT, null);
                    // A successful delete closes the screen without setting a result, unlike a
                    // successful save in ExpenseEntryTabObserver, which sets -1 first.
                    entryActivity2.finish();
                    return;
                } else if (it instanceof ResponseWrapper.Error) {
                    MainBinding mainBinding8 = entryActivity2.binding;
                    LoadingButton loadingButton3 = mainBinding8.btnContainer.btnDeleteItem;
                    // On error the button returns to DEFAULT so the delete can be tried again, and
                    // the screen stays open.
                    loadingButton3.setState(LoadingButton.ButtonState.DEFAULT, null);
                    ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
                    String errorMessage2 = ErrorMessages.getErrorMessage(errorMessages2, entryActivity2, ((ResponseWrapper.Error) it).throwable, null, 4);
                    Toast.makeText(entryActivity2, errorMessage2, 0).show();
                    return;
                } else {
                    return;
                }
            // Handles states exactly like id 1, so id 1, id 2 or any other non-zero value behave
            // the same.
            default:
                AddEditExpenseEntryActivity entryActivity3 = this.activity;
                AddEditExpenseEntryActivity.Companion companion3 = AddEditExpenseEntryActivity.companion;
                if (it instanceof ResponseWrapper.Loading) {
                    MainBinding mainBinding9 = entryActivity3.binding;
                    LoadingButton loadingButton4 = mainBinding9.btnContainer.btnDeleteItem;
                    loadingButton4.setState(LoadingButton.ButtonState.LOADING, null);
                    return;
                } else if (it instanceof ResponseWrapper.Success) {
                    MainBinding mainBinding10 = entryActivity3.binding;
                    LoadingButton loadingButton5 = mainBinding10.btnContainer.btnDeleteItem;
                    loadingButton5.setState(LoadingButton.ButtonState.DEFAULT, null);
                    entryActivity3.finish();
                    return;
                } else if (it instanceof ResponseWrapper.Error) {
                    MainBinding mainBinding11 = entryActivity3.binding;
                    LoadingButton loadingButton6 = mainBinding11.btnContainer.btnDeleteItem;
                    loadingButton6.setState(LoadingButton.ButtonState.DEFAULT, null);
                    ErrorMessages errorMessages3 = ErrorMessages.INSTANCE;
                    String errorMessage3 = ErrorMessages.getErrorMessage(errorMessages3, entryActivity3, ((ResponseWrapper.Error) it).throwable, null, 4);
                    Toast.makeText(entryActivity3, errorMessage3, 0).show();
                    return;
                } else {
                    return;
                }
        }
    }

    public ExpenseEntryObserver(AddEditExpenseEntryActivity addEditExpenseEntryActivity, int i) {
        this.id = i;
        this.activity = addEditExpenseEntryActivity;
    }
}
