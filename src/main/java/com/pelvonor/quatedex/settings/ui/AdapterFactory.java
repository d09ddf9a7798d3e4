package com.pelvonor.quatedex.settings.ui;

import adapter.AdapterItem;
import adapter.ItemAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared producer for the adapter lazy. Each invoke returns a new, empty adapter.
 */
public final class AdapterFactory extends Lambda implements Function0<ItemAdapter<AdapterItem>> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public ItemAdapter<AdapterItem> invoke() {
        ItemAdapter<AdapterItem> itemAdapter = new ItemAdapter<>();
        return itemAdapter;
    }
}
