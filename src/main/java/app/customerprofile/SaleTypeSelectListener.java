/*
 * Receives the sales type chosen in the type-selection bottom sheet. It starts the matching entry
 * screen, preset with the profile fragment's customer id and name, and then dismisses the sheet.
 */
package app.customerprofile;

import android.content.Context;

import androidx.fragment.app.Fragment;

import sales.SelectZalraTroTypeBottomSheet;

import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import com.pelvonor.quatedex.sales.ui.SalesType;
import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;

public final class SaleTypeSelectListener implements SelectZalraTroTypeBottomSheet.SalesTypeListener {
    public final SelectZalraTroTypeBottomSheet bottomSheet;
    public final CustomerProfileFragment this$0;

    public SaleTypeSelectListener(SelectZalraTroTypeBottomSheet bottomSheet, CustomerProfileFragment that) {
        this.bottomSheet = bottomSheet;
        this.this$0 = that;
    }

    @Override
    public void onSalesTypeSelected(SalesType salesType) {
        // Only WHOLESALE_SALES opens the sale entry editor; any other type, null included, opens
        // the WelnoTia entry screen.
        if (salesType == SalesType.WHOLESALE_SALES) {
            // The activity is started from the sheet's own context, so the sheet must still be
            // attached; dismiss comes after the start.
            Fragment fragment = bottomSheet;
            AddEditSaleEntryActivity.Companion companion = AddEditSaleEntryActivity.Companion;
            Context context = fragment.requireContext();
            CustomerProfileFragment owner = this$0;
            // Mask 8 sets bit 3, so the null entry id takes its default. Customer id and name are
            // passed explicitly, with false where EntryActionListener passes true.
            fragment.startActivity(AddEditSaleEntryActivity.Companion.createIntent$default(companion, context, false, "customer_profile", null,
                    Long.valueOf(owner.getCustomerId()), this$0.customerName, 8));
        } else {
            Fragment fragment = bottomSheet;
            WelnoTiaEntryActivity.Companion companion = WelnoTiaEntryActivity.Companion;
            Context context = fragment.requireContext();
            CustomerProfileFragment owner = this$0;
            fragment.startActivity(WelnoTiaEntryActivity.Companion.createIntent$default(companion, context, false, "customer_profile", null,
                    Long.valueOf(owner.getCustomerId()), this$0.customerName, 8));
        }
        bottomSheet.dismiss();
    }
}
