/*
 * Performs the same routing as SaleEditAction for one sales row of the customer profile. The row
 * goes to the fragment's entry detail sheet when it is a sale with a sale id, and to
 * EditSalesPaymentActivity when it carries a payment id.
 */
package app.customerprofile;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.sales.SaleEntry;

import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.salepayment.ui.EditSalesPaymentActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaleEditFallbackAction extends Lambda implements Function0 {
    public final SaleEntry $entryProvider;
    public final CustomerProfileFragment this$0;

    public SaleEditFallbackAction(SaleEntry entryProvider, CustomerProfileFragment that) {
        super(0);
        this.$entryProvider = entryProvider;
        this.this$0 = that;
    }

    // Opens the sale entry details when the row is a sale, otherwise the payment editor.
    @Override
    public Object invoke() {
        EntrySale sale = $entryProvider.getEntry();
        Long noId = null;
        String invoiceNumber;
        if (sale == null) {
            invoiceNumber = null;
        } else {
            invoiceNumber = sale.getInvoiceNumber();
        }
        // An empty or null invoice number, or a null sale id, sends the row to the payment branch
        // instead.
        if (invoiceNumber != null && invoiceNumber.length() != 0) {
            EntrySale currentSale = $entryProvider.getEntry();
            if ((currentSale != null ? currentSale.getSaleId() : noId) != null) {
                // getEntry is read a second time, and its sale id is unboxed to a long for
                // openEntryDetail.
                CustomerProfileFragment.openEntryDetail(this$0, $entryProvider.getEntry().getSaleId());
                return Unit.INSTANCE;
            }
        }
        // When the row has no usable sale and no payment id, the action ends without opening a
        // screen.
        if ($entryProvider.getPaymentId() != null) {
            Fragment fragment = this$0;
            Context context = fragment.requireContext();
            Long paymentId = $entryProvider.getPaymentId();
            Objects.requireNonNull(paymentId);
            fragment.startActivity(EditSalesPaymentActivity.createIntent(context, paymentId.longValue()));
        }
        return Unit.INSTANCE;
    }
}
