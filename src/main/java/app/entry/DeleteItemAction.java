package app.entry;

import kotlin.Unit;
import app.sales.Payment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Function0 for one payment row. Invoking it opens the payment sheet for that payment and returns
 * Unit.
 */
public final class DeleteItemAction extends Lambda implements Function0 {
    public final Payment entry;
    public final ZalraTroFragment fragment;

    public DeleteItemAction(ZalraTroFragment zalraTroFragment, Payment payment) {
        super(0);
        this.fragment = zalraTroFragment;
        this.entry = payment;
    }

    @Override
    public Object invoke() {
        ZalraTroFragment zalraTroFragment = this.fragment;
        Payment payment = this.entry;
        int index = ZalraTroFragment.INIT_INDEX;
        zalraTroFragment.openPaymentSheet(payment);
        return Unit.INSTANCE;
    }
}
