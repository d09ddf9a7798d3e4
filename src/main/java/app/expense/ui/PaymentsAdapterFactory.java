package app.expense.ui;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the payments adapter. The lazy field calls it once per fragment.
 */
public final class PaymentsAdapterFactory extends Lambda implements Function0 {
    public static final PaymentsAdapterFactory INSTANCE = new PaymentsAdapterFactory();

    public PaymentsAdapterFactory() {
        super(0);
    }

    @Override
    public final ItemAdapter<AdapterItem> invoke() {
        return new ItemAdapter<>();
    }
}
