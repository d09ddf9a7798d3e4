/*
 * Runs when a row of the sales list is tapped and picks the follow-up by which id the
 * EntryOverview carries. An entry id opens ZalraTroBottomSheet, wired to an
 * EntryDetailActionListener for that id. Otherwise a payment id opens EditSalesPaymentActivity,
 * and with neither id the tap does nothing. It returns Unit.INSTANCE in every case.
 */
package sales;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.salepayment.ui.EditSalesPaymentActivity;

import app.entry.ZalraTroBottomSheet;
import kotlin.Unit;
import app.sales.EntryOverview;
import app.util2.NullChecks;

import java.util.Objects;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SaleItemClickHandler extends Lambda implements Function0 {
    public final EntryOverview entry;
    public final SalesHomeFragment salesHomeFragment;

    public SaleItemClickHandler(app.sales.EntryOverview entry, sales.SalesHomeFragment salesHomeFragment) {
        super(0);
        this.entry = entry;
        this.salesHomeFragment = salesHomeFragment;
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        if (entry.getEntryId() != null) {
            SalesHomeFragment fragment = salesHomeFragment;
            long saleEntryId = entry.getEntryId();
            int requestNone = SalesHomeFragment.REQUEST_NONE;
            Objects.requireNonNull(fragment);
            // This value is boxed from a primitive long, so it is never null here and KEY_ENTRY_ID
            // is always put.
            Long entryId = saleEntryId;
            ZalraTroBottomSheet bottomSheet = new ZalraTroBottomSheet();
            Bundle bundle = new Bundle();
            EntrySale entrySale = bottomSheet.entry;
            // The sheet was just created, so KEY_ENTRY is added only if its entry field is already
            // set.
            if (entrySale != null) {
                bundle.putParcelable("KEY_ENTRY", entrySale);
            }
            if (entryId != null) {
                bundle.putLong("KEY_ENTRY_ID", entryId);
            }
            bundle.putString("KEY_SOURCE", "sales_home_page");
            bundle.putBoolean("KEY_ALLOW_ENTRY_OPS", true);
            bottomSheet.setArguments(bundle);
            // The listener is set before show, so the sheet's callbacks reach this fragment with
            // this entry id.
            bottomSheet.listener = new EntryDetailActionListener(fragment, saleEntryId);
            bottomSheet.show(fragment.getChildFragmentManager(), "EntryDetailBottomSheet");
        } else if (entry.getPaymentId() != null) {
            Fragment fragment = salesHomeFragment;
            Context context = fragment.requireContext();
            NullChecks.checkExpressionNotNull(context, "requireContext()");
            fragment.startActivity(EditSalesPaymentActivity.createIntent(context, entry.getPaymentId().longValue()));
        }
        return Unit.INSTANCE;
    }
}
