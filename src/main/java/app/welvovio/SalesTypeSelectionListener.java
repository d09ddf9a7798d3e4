/*
 * Receives the sale type picked in a SelectZalraTroTypeBottomSheet and starts the matching entry
 * activity from that sheet for a result under request code 100. It then dismisses the sheet.
 */
package app.welvovio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import com.pelvonor.quatedex.sales.ui.SalesType;
import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;

import sales.SelectZalraTroTypeBottomSheet;

public final class SalesTypeSelectionListener implements SelectZalraTroTypeBottomSheet.SalesTypeListener {
   public final SelectZalraTroTypeBottomSheet sheet;

   public SalesTypeSelectionListener(SelectZalraTroTypeBottomSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public void onSalesTypeSelected(SalesType salesType) {
      // Only WHOLESALE_SALES opens AddEditSaleEntryActivity. Every other value, including null,
      // opens WelnoTiaEntryActivity.
      if (salesType == SalesType.WHOLESALE_SALES) {
         // The sheet, not the dashboard, starts the activity, so the result with code 100 is
         // delivered to the sheet fragment's onActivityResult.
         Fragment fragment = this.sheet;
         AddEditSaleEntryActivity.Companion companion = AddEditSaleEntryActivity.Companion;
         Context context = fragment.requireContext();
         fragment.startActivityForResult(AddEditSaleEntryActivity.Companion.createIntent$default(companion, context, false, "dashboard", null, null, null,
               56), 100);
      } else {
         Fragment fragment = this.sheet;
         WelnoTiaEntryActivity.Companion companion = WelnoTiaEntryActivity.Companion;
         Context context = fragment.requireContext();
         fragment.startActivityForResult(WelnoTiaEntryActivity.Companion.createIntent$default(companion, context, false, "dashboard", null, null, null,
               56), 100);
      }
      // Dismissal comes last because requireContext and startActivityForResult both need the sheet
      // still attached to its host.
      this.sheet.dismiss();
   }
}
