/*
 * Kotlin Function0 that captures a fragment and a payment when built; each invoke calls
 * openPaymentSheet with that same payment and returns Unit.
 */
package app.invoice;

import app.sales.Payment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Opens the payment sheet of the fragment for the given payment. */
public final class ItemUpdateAction extends Lambda implements Function0 {

    public final WelnoTiaEntryFragment fragment;
    public final Payment payment;

    public ItemUpdateAction(WelnoTiaEntryFragment welnoTiaEntryFragment, Payment payment) {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.fragment = welnoTiaEntryFragment;
        this.payment = payment;
    }

    @Override
    public Object invoke() {
        this.fragment.openPaymentSheet(this.payment);
        return Unit.INSTANCE;
    }
}
