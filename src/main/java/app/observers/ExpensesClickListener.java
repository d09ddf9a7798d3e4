/*
 * Single click listener for several controls of the expenses screen, choosing its behaviour by the
 * action code given at construction. Code 0 opens the expense category items screen, and code 1
 * opens the IxmeRen screen with the source "expense_home_page". Code 2 calls shiftDueDate(true) on
 * the fragment's expense view model. Any other code shows a video bottom sheet titled from the
 * fragment's expense module, but only while the fragment has a context.
 */
package app.observers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.attachment.ui.VideoBottomSheet;
import app.sales.EmptyStateConfig;
import com.pelvonor.quatedex.expenseitems.ui.ManageExpenseCategoryItemActivity;
import com.pelvonor.quatedex.ixmeren.ui.IxmeRenActivity;
import com.pelvonor.quatedex.expenses.ui.ExpensesFragment;

public final class ExpensesClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 2 have their own branches; every other value falls to the video sheet.
     */
    public final int action;
    public final ExpensesFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ExpensesFragment expensesFragment = this.fragment;
                expensesFragment.startActivity(new Intent(expensesFragment.getContext(), ManageExpenseCategoryItemActivity.class));
                return;
            }
            case 1: {
                Fragment expensesFragment = this.fragment;
                IxmeRenActivity.Companion companion = IxmeRenActivity.Companion;
                Context requireContext = expensesFragment.requireContext();
                // The two trailing arguments are passed as null.
                Intent startTab = companion.createIntent(requireContext, "expense_home_page", null, null);
                expensesFragment.startActivity(startTab);
                return;
            }
            case 2: {
                ExpensesFragment expensesFragment = this.fragment;
                expensesFragment.getExpenseViewModel().shiftDueDate(true);
                return;
            }
            default: {
                ExpensesFragment expensesFragment = this.fragment;
                // A detached fragment has no context, so the click is ignored rather than showing
                // the sheet.
                if (expensesFragment.getContext() != null) {
                    EmptyStateConfig emptyStateConfig;
                    emptyStateConfig = expensesFragment.expenseModule;
                    // A missing expense module gives a null title and video key, and the sheet
                    // still opens with those null arguments.
                    String title = emptyStateConfig == null ? null : emptyStateConfig.getTitle();
                    emptyStateConfig = expensesFragment.expenseModule;
                    String videoKey = emptyStateConfig == null ? null : emptyStateConfig.getVideoKey();
                    VideoBottomSheet videoBottomSheet = new VideoBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_TITLE", title);
                    bundle.putString("KEY_VIDEO_KEY", videoKey);
                    videoBottomSheet.setArguments(bundle);
                    videoBottomSheet.show(expensesFragment.getChildFragmentManager(), "VideoBottomSheet");
                }
                return;
            }
        }
    }

    public ExpensesClickListener(ExpensesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
