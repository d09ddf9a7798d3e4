/*
 * Handles the choices made in the entry bottom sheet opened from the sales list, each time
 * starting an activity for the sale entry whose id it holds. A type choice opens an entry screen:
 * KACCHA goes to WelnoTiaEntryActivity and every other type to AddEditSaleEntryActivity.
 * Dismissing the sheet opens AddSalesPaymentAgainstEntryActivity for the same entry.
 */
package sales;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import com.pelvonor.quatedex.salepayment.ui.AddSalesPaymentAgainstEntryActivity;
import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;

import app.entry.ZalraTroBottomSheet;
import app.util2.NullChecks;

public final class EntryDetailActionListener implements ZalraTroBottomSheet.ZalraTroListener {
    public final SalesHomeFragment fragment;
    public final long entryId;

    public EntryDetailActionListener(sales.SalesHomeFragment fragment, long entryId) {
        super();
        this.fragment = fragment;
        this.entryId = entryId;
    }

    @java.lang.Override()
    public void onEntryTypeSelected(com.pelvonor.quatedex.common.model.EntrySale.SaleEntryType saleEntryType) {
        // Both branches pass the same arguments: true, the source tag "sales_home_page", the boxed
        // id, two nulls and 48. Only the target activity differs.
        if (saleEntryType == EntrySale.SaleEntryType.KACCHA) {
            Fragment host = fragment;
            WelnoTiaEntryActivity.Companion companion = WelnoTiaEntryActivity.Companion;
            Context context = host.requireContext();
            NullChecks.checkExpressionNotNull(context, "requireContext()");
            host.startActivity(WelnoTiaEntryActivity.Companion.createIntent$default(companion, context, true,
                    "sales_home_page", Long.valueOf(entryId), null, null, 48));
        } else {
            Fragment host = fragment;
            AddEditSaleEntryActivity.Companion companion = AddEditSaleEntryActivity.Companion;
            Context context = host.requireContext();
            NullChecks.checkExpressionNotNull(context, "requireContext()");
            host.startActivity(AddEditSaleEntryActivity.Companion.createIntent$default(companion, context, true,
                    "sales_home_page", Long.valueOf(entryId), null, null, 48));
        }
    }

    @java.lang.Override()
    public void onDismissed() {
        Fragment host = fragment;
        Context context = host.requireContext();
        NullChecks.checkExpressionNotNull(context, "requireContext()");
        long saleEntryId = entryId;
        // The id travels as a long extra under KEY_SALE_ENTRY_ID, so the receiving activity has to
        // look it up under that key.
        Intent intent = new Intent(context, AddSalesPaymentAgainstEntryActivity.class);
        intent.putExtra("KEY_SALE_ENTRY_ID", saleEntryId);
        host.startActivity(intent);
    }
}
