package app.entry;

import app.sales.Payment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Opens the sale entry form's payment sheet for the payment of a tapped row. */
public final class PaymentItemAction extends Lambda implements Function0 {

    public final ZalraTroFragment fragment;
    public final Payment payment;

    public PaymentItemAction(ZalraTroFragment fragment, Payment payment) {
        super(0);
        this.fragment = fragment;
        this.payment = payment;
    }

    @Override
    public Object invoke() {
        this.fragment.openPaymentSheet(this.payment);
        return Unit.INSTANCE;
    }
}
