/*
 * Listener that turns a sales type chosen in the bottom sheet into navigation. Wholesale opens
 * AddEditSaleEntryActivity and any other type opens WelnoTiaEntryActivity. Both intents carry
 * "sales_home_page" as the source, and the sheet is then dismissed.
 */
package sales;

import android.content.Context;

import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import com.pelvonor.quatedex.sales.ui.SalesType;
import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZalraTroTypeSelector implements SelectZalraTroTypeBottomSheet.SalesTypeListener {

    public final SelectZalraTroTypeBottomSheet sheet;

    @Override
    public void onSalesTypeSelected(SalesType salesType) {
        // Only WHOLESALE_SALES is tested; every other type, including null, takes the else branch.
        if (salesType == SalesType.WHOLESALE_SALES) {
            SelectZalraTroTypeBottomSheet selectZalraTroTypeBottomSheet = this.sheet;
            AddEditSaleEntryActivity.Companion companion = AddEditSaleEntryActivity.Companion;
            Context requireContext = selectZalraTroTypeBottomSheet.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // 56 is the Kotlin default-argument mask 8+16+32, so the three trailing null arguments
            // are replaced by their declared defaults.
            selectZalraTroTypeBottomSheet.startActivity(AddEditSaleEntryActivity.Companion.createIntent$default(companion, requireContext, false, "sales_home_page", null, null, null, 56));
        } else {
            SelectZalraTroTypeBottomSheet selectZalraTroTypeBottomSheet2 = this.sheet;
            WelnoTiaEntryActivity.Companion companion2 = WelnoTiaEntryActivity.Companion;
            Context requireContext2 = selectZalraTroTypeBottomSheet2.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            selectZalraTroTypeBottomSheet2.startActivity(WelnoTiaEntryActivity.Companion.createIntent$default(companion2, requireContext2, false, "sales_home_page", null, null, null, 56));
        }
        // The sheet closes after either activity is started, because startActivity returns without
        // waiting for the new screen.
        this.sheet.dismiss();
    }

    public ZalraTroTypeSelector(SelectZalraTroTypeBottomSheet selectZalraTroTypeBottomSheet) {
        this.sheet = selectZalraTroTypeBottomSheet;
    }
}
