/*
 * Click handler for ZalraTroBottomSheet that closes the sheet and reports the entry's sale type to
 * the sheet's listener. The index given at construction selects a switch branch, but index 0 and
 * every other value run the same steps: dismiss first, then read fragment.listener and
 * fragment.entry.
 */
package app.entry;

import android.view.View;

import com.pelvonor.quatedex.common.model.EntrySale;

public final class EntryTypeClickListener implements View.OnClickListener {
    public final int index;
    public final ZalraTroBottomSheet fragment;

    public EntryTypeClickListener(final ZalraTroBottomSheet sales_entry_bottom_sheet, final int n) {
        this.index = n;
        this.fragment = sales_entry_bottom_sheet;
    }

    @Override
    public final void onClick(final View view) {
        // Both branches behave alike; for example index 3 falls to default and does exactly what
        // index 0 does.
        switch (this.index) {
            default: {
                final ZalraTroBottomSheet fragment = this.fragment;
                final int defaultIndex = ZalraTroBottomSheet.DEFAULT_INDEX;
                fragment.dismiss();
                final ZalraTroBottomSheet.ZalraTroListener listener = fragment.listener;
                if (listener != null) {
                    final EntrySale entry = fragment.entry;
                    EntrySale.SaleEntryType saleType;
                    // A null entry makes the listener receive a null sale type instead of skipping
                    // the callback; only a null listener skips it.
                    if (entry != null) {
                        saleType = entry.getSaleType();
                    }
                    else {
                        saleType = null;
                    }
                    listener.onEntryTypeSelected(saleType);
                }
                return;
            }
            case 0: {
                final ZalraTroBottomSheet fragment2 = this.fragment;
                final int defaultIndex2 = ZalraTroBottomSheet.DEFAULT_INDEX;
                fragment2.dismiss();
                final ZalraTroBottomSheet.ZalraTroListener listener2 = fragment2.listener;
                if (listener2 != null) {
                    final EntrySale entry2 = fragment2.entry;
                    EntrySale.SaleEntryType saleType2;
                    if (entry2 != null) {
                        saleType2 = entry2.getSaleType();
                    }
                    else {
                        saleType2 = null;
                    }
                    listener2.onEntryTypeSelected(saleType2);
                }
                return;
            }
        }
    }
}
