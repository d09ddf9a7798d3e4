/*
 * Reacts to the entry detail bottom sheet for one sale entry of the customer profile. Dismissal
 * opens the screen for adding a payment against that entry. Choosing an entry type opens the
 * matching entry screen with the stored entry id and a true flag.
 */
package app.customerprofile;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.entry.ZalraTroBottomSheet;

import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import com.pelvonor.quatedex.salepayment.ui.AddSalesPaymentAgainstEntryActivity;
import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;

public final class EntryActionListener implements ZalraTroBottomSheet.ZalraTroListener {
    public final CustomerProfileFragment this$0;
    public final long $entryId;

    public EntryActionListener(CustomerProfileFragment that, long entryId) {
        this.this$0 = that;
        this.$entryId = entryId;
    }

    @Override
    public void onDismissed() {
        Fragment fragment = this$0;
        // requireContext throws if the profile fragment is detached, so these callbacks must
        // arrive while it is attached.
        Context context = fragment.requireContext();
        long entryId = $entryId;
        Intent intent = new Intent(context, AddSalesPaymentAgainstEntryActivity.class);
        intent.putExtra("KEY_SALE_ENTRY_ID", entryId);
        fragment.startActivity(intent);
    }

    @Override
    public void onEntryTypeSelected(EntrySale.SaleEntryType type) {
        // Only KACCHA opens the WelnoTia entry screen; every other type, null included, opens the
        // sale entry editor.
        if (type == EntrySale.SaleEntryType.KACCHA) {
            Fragment fragment = this$0;
            WelnoTiaEntryActivity.Companion companion = WelnoTiaEntryActivity.Companion;
            Context context = fragment.requireContext();
            // Mask 48 sets bits 4 and 5, so the last two parameters take their declared defaults
            // instead of the passed nulls.
            fragment.startActivity(WelnoTiaEntryActivity.Companion.createIntent$default(companion, context, true, "customer_profile", Long.valueOf($entryId), null,
                    null, 48));
        } else {
            Fragment fragment = this$0;
            AddEditSaleEntryActivity.Companion companion = AddEditSaleEntryActivity.Companion;
            Context context = fragment.requireContext();
            fragment.startActivity(AddEditSaleEntryActivity.Companion.createIntent$default(companion, context, true, "customer_profile", Long.valueOf($entryId), null,
                    null, 48));
        }
    }
}
