/*
 * Receives the payment sheet's result for one payment and writes it into the shared expense form.
 * onSubmit inserts or replaces that payment, and onDelete removes it. Both work on a copy of the
 * form's payment list, store the copy back with setPayments and then call updatePayments so the
 * fragment redraws the section.
 */
package app.expense.ui;

import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import app.attachment.ui.PaymentReceivedSheet;
import app.sales.ExpenseEntryRequest;
import app.sales.Payment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class VendorPaymentListener implements PaymentReceivedSheet.PaymentReceivedListener {

    public final VendorEntryFragment this$0;
    public final Payment $payment;

    public VendorPaymentListener(Payment $payment, VendorEntryFragment vendorEntryFragment) {
        this.$payment = $payment;
        this.this$0 = vendorEntryFragment;
    }

    @Override
    public void onSubmit(String date, int amount, String notes) {
        // When editing, the existing Payment object is changed in place. A null payment means a
        // new entry, which gets a fresh Payment.
        Payment payment = this.$payment;
        if (payment == null) {
            payment = new Payment(null, null, null, null, 15);
        }
        payment.setDate(date);
        payment.setAmount(Integer.valueOf(amount));
        payment.setDescription(notes);
        VendorEntryFragment vendorEntryFragment = this.this$0;
        ExpenseEntryViewModel viewModel = vendorEntryFragment.getViewModel();
        ExpenseEntryRequest expenseEntryRequest = viewModel.expenseEntryForm;
        List<Payment> payments = viewModel.expenseEntryForm.getPayments();
        // A null list becomes an empty one, so the first payment can still be added.
        ArrayList arrayList = payments == null ? null : new ArrayList(payments);
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        // Finds the first element equal to the payment. An edited instance is the very object in
        // the list, so it matches itself. A new one usually finds nothing and i ends at -1.
        Iterator<Payment> it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Objects.equals(it.next(), payment)) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            arrayList.remove(i);
        }
        // The payment is always appended, so an edited payment moves to the end of the list.
        arrayList.add(payment);
        expenseEntryRequest.setPayments(arrayList);
        vendorEntryFragment.updatePayments();
    }

    @Override
    public void onDelete() {
        ExpenseEntryViewModel viewModel = this.this$0.getViewModel();
        ExpenseEntryRequest expenseEntryRequest = viewModel.expenseEntryForm;
        List<Payment> payments = viewModel.expenseEntryForm.getPayments();
        ArrayList arrayList = payments == null ? null : new ArrayList(payments);
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        // The search uses the payment the sheet was opened for. If nothing matches, the list is
        // stored back unchanged and the section is still redrawn.
        Payment payment = this.$payment;
        Iterator<Payment> it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Objects.equals(it.next(), payment)) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            arrayList.remove(i);
        }
        expenseEntryRequest.setPayments(arrayList);
        this.this$0.updatePayments();
    }
}
