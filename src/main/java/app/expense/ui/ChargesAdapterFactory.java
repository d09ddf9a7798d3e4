package app.expense.ui;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the charges adapter. The lazy field calls it once per fragment.
 */
public final class ChargesAdapterFactory extends Lambda implements Function0 {
    public static final ChargesAdapterFactory INSTANCE = new ChargesAdapterFactory();

    public ChargesAdapterFactory() {
        super(0);
    }

    @Override
    public final ItemAdapter<AdapterItem> invoke() {
        return new ItemAdapter<>();
    }
}
