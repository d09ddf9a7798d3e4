package app.entry;

import app.function.Callback;
import app.lambda.LambdaBase;
import app.lang.Unit;
import app.sales.Payment;

/**
 * Callback for one payment row. Invoking it opens the payment sheet for that payment and returns
 * Unit.
 */
public final class DeleteItemAction extends LambdaBase implements Callback {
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
