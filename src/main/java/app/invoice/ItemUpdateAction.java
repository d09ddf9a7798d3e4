package app.invoice;

import app.sales.Payment;

/** Opens the payment sheet of the fragment for the given payment. */
public final class ItemUpdateAction extends rg.g_2 implements qg.a_2 {

    public final WelnoTiaEntryFragment fragment;
    public final Payment payment;

    public ItemUpdateAction(WelnoTiaEntryFragment welnoTiaEntryFragment, Payment payment) {
        super(0);
        this.fragment = welnoTiaEntryFragment;
        this.payment = payment;
    }

    @Override
    public Object invoke() {
        // Each call opens the sheet for the payment fixed at construction, since the field is
        // final.
        this.fragment.openPaymentSheet(this.payment);
        return gg.k_2.a;
    }
}
