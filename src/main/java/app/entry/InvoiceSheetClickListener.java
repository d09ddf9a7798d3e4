/*
 * Click handler for ZalraTroBottomSheet buttons whose action code picks the behaviour: 0 dismisses
 * and tells the listener, 1 requests an invoice URL for the current entry, and any other value
 * only dismisses.
 */
package app.entry;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel;

public final class InvoiceSheetClickListener implements View.OnClickListener {
    public final int action;
    public final ZalraTroBottomSheet fragment;

    public InvoiceSheetClickListener(final ZalraTroBottomSheet sales_entry_bottom_sheet, final int n) {
        this.action = n;
        this.fragment = sales_entry_bottom_sheet;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final ZalraTroBottomSheet fragment = this.fragment;
                final int defaultIndex = ZalraTroBottomSheet.DEFAULT_INDEX;
                // Dismiss runs before onDismissed, so the listener sees the sheet already closing;
                // a null listener just skips the callback.
                fragment.dismiss();
                final ZalraTroBottomSheet.ZalraTroListener listener = fragment.listener;
                if (listener != null) {
                    listener.onDismissed();
                }
                return;
            }
            case 1: {
                final ZalraTroBottomSheet fragment2 = this.fragment;
                final int defaultIndex2 = ZalraTroBottomSheet.DEFAULT_INDEX;
                final Number entryId = fragment2.entryId;
                // With no entry id nothing is requested and the sheet stays open; a set id such as
                // 42 is passed as a long to generateSalesInvoiceUrl, whose live data the sheet
                // watches through invoiceObserver.
                if (entryId != null) {
                    final long longValue = entryId.longValue();
                    ((GenerateInvoiceViewModel) fragment2.invoiceViewModel.getValue()).generateSalesInvoiceUrl(longValue);
                }
                return;
            }
            default: {
                final BottomSheetDialogFragment sheet = this.fragment;
                final int defaultIndex3 = ZalraTroBottomSheet.DEFAULT_INDEX;
                sheet.dismiss();
                return;
            }
        }
    }
}
