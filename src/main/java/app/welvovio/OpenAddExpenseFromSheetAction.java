/*
 * Callback that opens AddEditExpenseEntryActivity from the dashboard fragment for a result under
 * request code 100. Its body is the same as OpenAddExpenseAction's, so both entry points build
 * identical intents.
 */
package app.welvovio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAddExpenseFromSheetAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;

   @Override
   public Object invoke() {
      Fragment fragment = this.fragment;
      AddEditExpenseEntryActivity.Companion companion = AddEditExpenseEntryActivity.Companion;
      Context context = fragment.requireContext();
      // The dashboard fragment, not a sheet, starts the activity, so the result returns to that
      // fragment's onActivityResult with code 100.
      fragment.startActivityForResult(AddEditExpenseEntryActivity.Companion.createIntent(companion, context, false, "dashboard", null, null, null, 56),
            100);
      return Unit.INSTANCE;
   }

   public OpenAddExpenseFromSheetAction(DashboardFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
