/*
 * Applies the payment sheet's submit and delete callbacks to the payments list in the fragment's
 * entry form. The listener is bound to one payment, or to a new one when payment is null. Each
 * callback copies the current list, edits the copy, stores it back with setPayments, and calls
 * showPayments to redraw.
 */
package app.invoice;

import app.attachment.ui.PaymentReceivedSheet;
import app.sales.Payment;
import app.util2.NullChecks;
import com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WelnoTiaEntryFragment$ItemChangeListener implements PaymentReceivedSheet.PaymentReceivedListener {
    public final Payment payment;
    public final WelnoTiaEntryFragment fragment;

    public WelnoTiaEntryFragment$ItemChangeListener(Payment payment, WelnoTiaEntryFragment fragment) {
        this.payment = payment;
        this.fragment = fragment;
    }

    @Override  // app.attachment.ui.PaymentReceivedSheet.PaymentReceivedListener
    public void onSubmit(String payment_date, int payment_amount, String description) {
        Payment entry = payment;
        // A null payment means the sheet is adding a payment, so a fresh Payment is built to
        // receive the submitted values.
        if(entry == null) {
            entry = new Payment(null, null, null, null, 15);
        }

        // An existing payment object is updated in place before it is searched for in the list.
        entry.setDate(payment_date);
        entry.setAmount(payment_amount);
        entry.setDescription(description);
        WelnoTiaViewModel vw = fragment.getWelnoTiaViewModel();
        List receipts = vw.entryForm.getPayments();
        // The list is copied so that the form's own list is not modified in place. A null list is
        // treated as empty.
        List tempList = receipts == null ? null : new ArrayList(receipts);
        if(tempList == null) {
            tempList = new ArrayList();
        }

        // Replace the existing payment if present, then append the submitted one
        Iterator it = tempList.iterator();
        int idx = 0;
        while(true) {
            if(!it.hasNext()) {
                // -1 marks "not found". Otherwise idx is the position of the first element equal
                // to entry.
                idx = -1;
                break;
            }
            if (NullChecks.areEqual(it.next(), entry)) {
                break;
            }
            idx++;
        }

        if(idx != -1) {
            tempList.remove(idx);
        }

        // After the removal, the entry is always appended, so an edited payment moves to the end.
        // For example, editing A in [A, B, C] gives [B, C, A], while a new payment D gives [A, B,
        // C, D].
        tempList.add(entry);
        vw.entryForm.setPayments(tempList);
        fragment.showPayments();
    }

    @Override  // app.attachment.ui.PaymentReceivedSheet.PaymentReceivedListener
    public void onDelete() {
        WelnoTiaViewModel vw = fragment.getWelnoTiaViewModel();
        Payment payment = this.payment;
        List receipts = vw.entryForm.getPayments();
        List tempList = receipts == null ? null : new ArrayList(receipts);
        if(tempList == null) {
            tempList = new ArrayList();
        }

        Iterator it = tempList.iterator();
        int idx = 0;
        while(true) {
            if(!it.hasNext()) {
                idx = -1;
                break;
            }
            if (NullChecks.areEqual(it.next(), payment)) {
                break;
            }
            idx++;
        }

        if(idx != -1) {
            tempList.remove(idx);
        }

        vw.entryForm.setPayments(tempList);
        fragment.showPayments();
    }
}
