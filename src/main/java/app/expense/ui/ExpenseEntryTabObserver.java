/*
 * Serves the add/edit expense screen in two roles. As a TabLayoutMediator strategy it labels the
 * pager tabs. As an observer of save results it drives both the add and save buttons: loading
 * spins both, and success logs an analytics event, resets the buttons, records the entry date for
 * the expense module, shows a created or updated message and finishes with a result. An error
 * resets the buttons and shows a toast while the screen stays open. The id picks the analytics
 * call: 0 logs through AnalyticsTracker, and any other id logs a non-vendor event through
 * AnalyticsManager.
 */
package app.expense.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.analytics4.AnalyticsTracker;
import app.analytics6.AnalyticsManager;
import app.binding.MainBinding;
import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;
import app.sales.Expense;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import java.util.HashMap;

public final class ExpenseEntryTabObserver implements Observer<ResponseWrapper>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Read only by onChanged; onConfigureTab labels tabs the same way for every id.
     */
    public final int id;
    public final AddEditExpenseEntryActivity activity;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        AddEditExpenseEntryActivity entryActivity = this.activity;
        AddEditExpenseEntryActivity.Companion companion = AddEditExpenseEntryActivity.companion;
        // Position 0 gets the vendor label and every other position the non-vendor label, matching
        // ExpenseEntryPagerAdapter's page order for a new entry.
        if (i == 0) {
            tab.setText(entryActivity.getString(R.string.label_vendor_entry));
        } else {
            tab.setText(entryActivity.getString(R.string.label_non_vendor_entry));
        }
    }

    @Override
    public final void onChanged(ResponseWrapper responseWrapper) {
        String string;
        ResponseWrapper it = responseWrapper;
        int i = this.id;
        String str = null;
        // Id 0 is handled completely in this block and returns; no state falls through to the
        // other branch.
        if (i == 0) {
            AddEditExpenseEntryActivity entryActivity = this.activity;
            AddEditExpenseEntryActivity.Companion companion = AddEditExpenseEntryActivity.companion;
            if (it instanceof ResponseWrapper.Loading) {
                MainBinding mainBinding = entryActivity.binding;
                // The add and save buttons take the same state as each other in every branch
                // below.
                LoadingButton loadingButton = mainBinding.btnContainer.btnAddItem;
                loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
                MainBinding mainBinding2 = entryActivity.binding;
                LoadingButton loadingButton2 = mainBinding2.btnContainer.btnSaveItem;
                loadingButton2.setState(LoadingButton.ButtonState.LOADING, null);
            } else if (it instanceof ResponseWrapper.Success) {
                // The event is logged before the buttons reset and the activity finishes.
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                // The logged source is the screen's KEY_SOURCE, null when it was opened without one.
                analyticsTracker.logEntryEvent(entryActivity, "Added New Entry", (String) entryActivity.sourceDelegate.getValue(), "expense", null, null);
                MainBinding mainBinding3 = entryActivity.binding;
                LoadingButton loadingButton3 = mainBinding3.btnContainer.btnAddItem;
                loadingButton3.setState(LoadingButton.ButtonState.DEFAULT, null);
                MainBinding mainBinding4 = entryActivity.binding;
                LoadingButton loadingButton4 = mainBinding4.btnContainer.btnSaveItem;
                loadingButton4.setState(LoadingButton.ButtonState.DEFAULT, null);
                // The message depends only on isEditFlow: an edit shows msg_expense_entry_updated,
                // and a new entry shows msg_expense_entry_created.
                if (entryActivity.isEditFlow) {
                    string = entryActivity.getString(R.string.msg_expense_entry_updated);
                } else {
                    string = entryActivity.getString(R.string.msg_expense_entry_created);
                }
                // The data is cast to Expense, so a Success carrying a non-null value of another
                // type would fail here.
                Expense expense = (Expense) it.getData();
                // A Success with no data passes a null date to updateModuleDate.
                UserSessionPrefs.updateModuleDate(entryActivity, Module.EXPENSE, expense != null ? expense.getParsedDate() : null);
                Toast.makeText(entryActivity, string, 0).show();
                // -1 is Activity.RESULT_OK, so the caller gets a success result when the screen
                // closes.
                entryActivity.setResult(-1);
                entryActivity.finish();
            } else if (it instanceof ResponseWrapper.Error) {
                MainBinding mainBinding5 = entryActivity.binding;
                LoadingButton loadingButton5 = mainBinding5.btnContainer.btnAddItem;
                loadingButton5.setState(LoadingButton.ButtonState.DEFAULT, null);
                MainBinding mainBinding6 = entryActivity.binding;
                LoadingButton loadingButton6 = mainBinding6.btnContainer.btnSaveItem;
                loadingButton6.setState(LoadingButton.ButtonState.DEFAULT, null);
                ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                // On error the buttons are reset and the screen stays open, so the user can edit
                // and save again.
                String errorMessage = ErrorMessages.getErrorMessage(errorMessages, entryActivity, ((ResponseWrapper.Error) it).throwable, null, 4);
                Toast.makeText(entryActivity, errorMessage, 0).show();
            }
            return;
        }
        // Every id other than 0 ends up here.
        AddEditExpenseEntryActivity entryActivity2 = this.activity;
        AddEditExpenseEntryActivity.Companion companion2 = AddEditExpenseEntryActivity.companion;
        if (it instanceof ResponseWrapper.Loading) {
            MainBinding mainBinding7 = entryActivity2.binding;
            LoadingButton loadingButton7 = mainBinding7.btnContainer.btnAddItem;
            loadingButton7.setState(LoadingButton.ButtonState.LOADING, null);
            MainBinding mainBinding8 = entryActivity2.binding;
            LoadingButton loadingButton8 = mainBinding8.btnContainer.btnSaveItem;
            loadingButton8.setState(LoadingButton.ButtonState.LOADING, null);
        } else if (it instanceof ResponseWrapper.Success) {
            AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
            HashMap hashMap = new HashMap();
            // The business fields come from the user config JSON stored under KEY_USER_CONFIG.
            // With no stored value, Gson returns null and the event goes out with an empty map.
            String string2 = entryActivity2.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", (String) null);
            // The stored string is parsed again on every success, so the current config is read
            // each time.
            UserConfig userConfig = new Gson().fromJson(string2, UserConfig.class);
            if (userConfig != null) {
                UserInfo userInfo = userConfig.getUserInfo();
                if (userInfo != null) {
                    Business business = userInfo.getBusiness();
                    // Each level may be null; only a config that has a business adds business_name
                    // and business_id.
                    if (business != null) {
                        hashMap.put("business_name", business.getName());
                        hashMap.put("business_id", business.getId());
                    }
                }
            }
            // The event name is the same for every non-zero id.
            analyticsManager.trackEvent("Added New Non Vendor Expense Entry", hashMap, false, false);
            MainBinding mainBinding9 = entryActivity2.binding;
            LoadingButton loadingButton9 = mainBinding9.btnContainer.btnAddItem;
            loadingButton9.setState(LoadingButton.ButtonState.DEFAULT, null);
            MainBinding mainBinding10 = entryActivity2.binding;
            LoadingButton loadingButton10 = mainBinding10.btnContainer.btnSaveItem;
            loadingButton10.setState(LoadingButton.ButtonState.DEFAULT, null);
            // Same message rule as for id 0: isEditFlow true gives the updated message, false
            // gives the created message.
            if (entryActivity2.isEditFlow) {
                str = entryActivity2.getString(R.string.msg_expense_entry_updated);
            } else {
                str = entryActivity2.getString(R.string.msg_expense_entry_created);
            }
            Expense expense2 = (Expense) it.getData();
            UserSessionPrefs.updateModuleDate(entryActivity2, Module.EXPENSE, expense2 != null ? expense2.getParsedDate() : null);
            Toast.makeText(entryActivity2, str, 0).show();
            // Same success ending as id 0: module date, toast, RESULT_OK and finish.
            entryActivity2.setResult(-1);
            entryActivity2.finish();
        } else if (it instanceof ResponseWrapper.Error) {
            MainBinding mainBinding11 = entryActivity2.binding;
            LoadingButton loadingButton11 = mainBinding11.btnContainer.btnAddItem;
            loadingButton11.setState(LoadingButton.ButtonState.DEFAULT, null);
            MainBinding mainBinding12 = entryActivity2.binding;
            LoadingButton loadingButton12 = mainBinding12.btnContainer.btnSaveItem;
            loadingButton12.setState(LoadingButton.ButtonState.DEFAULT, null);
            ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
            String errorMessage2 = ErrorMessages.getErrorMessage(errorMessages2, entryActivity2, ((ResponseWrapper.Error) it).throwable, null, 4);
            // The error branch matches id 0, and no analytics event is logged on failure.
            Toast.makeText(entryActivity2, errorMessage2, 0).show();
        }
    }

    public ExpenseEntryTabObserver(AddEditExpenseEntryActivity addEditExpenseEntryActivity, int i) {
        this.id = i;
        this.activity = addEditExpenseEntryActivity;
    }
}
