package app.expense.ui;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the items adapter. The lazy field calls it once per fragment.
 */
public final class ItemsAdapterFactory extends Lambda implements Function0 {
    public static final ItemsAdapterFactory INSTANCE = new ItemsAdapterFactory();

    public ItemsAdapterFactory() {
        super(0);
    }

    @Override
    public final ItemAdapter<AdapterItem> invoke() {
        return new ItemAdapter<>();
    }
}
