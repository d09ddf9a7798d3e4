/*
 * No-argument callback that opens the entry-detail bottom sheet for one entry of
 * SalesPaymentAgainstEntriesFragment. It builds a ZalraTroBottomSheet and packs the entry id, a
 * "sales_payment" source tag and KEY_ALLOW_ENTRY_OPS set to false into its arguments. It then
 * shows the sheet on the fragment's child fragment manager. The entry must have an id, or
 * checkNotNull throws before anything is shown.
 */
package salepayment.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.entry.ZalraTroBottomSheet;
import app.pending.Entry;
import com.pelvonor.quatedex.common.model.EntrySale;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EntryDetailLauncher extends Lambda implements Function0 {
    public final SalesPaymentAgainstEntriesFragment fragment;
    public final Entry entry;

    public EntryDetailLauncher(SalesPaymentAgainstEntriesFragment salesPaymentAgainstEntriesFragment, Entry entry) {
        super(0);
        this.fragment = salesPaymentAgainstEntriesFragment;
        this.entry = entry;
    }

    @Override
    public Object invoke() {
        Fragment salesPaymentAgainstEntriesFragment = this.fragment;
        Long id = this.entry.getId();
        Intrinsics.checkNotNull(id);
        long longValue = id;
        int companionId = SalesPaymentAgainstEntriesFragment.DEFAULT_INT;
        Objects.requireNonNull(salesPaymentAgainstEntriesFragment);
        Long entryId = longValue;
        ZalraTroBottomSheet bottomSheet = new ZalraTroBottomSheet();
        Bundle bundle = new Bundle();
        EntrySale entrySale = bottomSheet.entry;
        // KEY_ENTRY is added only when the new sheet's entry field is non-null; the entry id
        // is always passed, since it comes from a long.
        if (entrySale != null) {
            bundle.putParcelable("KEY_ENTRY", entrySale);
        }
        if (entryId != null) {
            bundle.putLong("KEY_ENTRY_ID", entryId);
        }
        // The source tag and the disabled entry operations are the same for every sheet opened
        // from here.
        bundle.putString("KEY_SOURCE", "sales_payment");
        bundle.putBoolean("KEY_ALLOW_ENTRY_OPS", false);
        bottomSheet.setArguments(bundle);
        // The child fragment manager ties the sheet to this fragment's lifecycle;
        // "EntryDetailBottomSheet" is its fragment tag.
        bottomSheet.show(salesPaymentAgainstEntriesFragment.getChildFragmentManager(), "EntryDetailBottomSheet");
        return Unit.INSTANCE;
    }
}
