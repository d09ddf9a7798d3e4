/*
 * Zero-argument action bound to one row of the customer's sales list. From the row's SaleEntry it
 * chooses between the fragment's entry detail sheet and EditSalesPaymentActivity, and always
 * returns Unit.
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

public final class SaleEditAction extends Lambda implements Function0 {
    public final SaleEntry $entryProvider;
    public final CustomerProfileFragment this$0;

    public SaleEditAction(SaleEntry entryProvider, CustomerProfileFragment that) {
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
        // A row counts as a sale only with a non-empty invoice number and a non-null sale id. If
        // either is missing, the row falls through to the payment check.
        if (invoiceNumber != null && invoiceNumber.length() != 0) {
            EntrySale currentSale = $entryProvider.getEntry();
            if ((currentSale != null ? currentSale.getSaleId() : noId) != null) {
                // The entry is fetched again, and its Long sale id is unboxed into
                // openEntryDetail's long parameter.
                CustomerProfileFragment.openEntryDetail(this$0, $entryProvider.getEntry().getSaleId());
                return Unit.INSTANCE;
            }
        }
        // A row with neither a usable sale nor a payment id opens nothing.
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
