/*
 * Kotlin no-argument lambda that, when invoked, opens the payment sheet on the captured fragment
 * for the captured payment.
 */
package app.expense.ui;

import app.sales.Payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExpenseEntryCallback extends Lambda<Unit> implements Function0<Unit> {

    public final VendorEntryFragment fragment;

    public final Payment payment;

    public ExpenseEntryCallback(VendorEntryFragment vendorEntryFragment, Payment payment) {
        // Arity 0 matches Function0, so invoke takes no arguments and returns Unit.
        super(0);
        this.fragment = vendorEntryFragment;
        this.payment = payment;
    }

    @Override
    public Unit invoke() {
        VendorEntryFragment vendorEntryFragment = this.fragment;
        Payment payment = this.payment;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        vendorEntryFragment.showPaymentSheet(payment);
        return Unit.INSTANCE;
    }
}
