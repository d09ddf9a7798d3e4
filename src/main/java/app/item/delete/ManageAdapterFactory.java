package app.item.delete;

import adapter.ItemAdapter;

/**
 * Builds a new ItemAdapter per invoke, for the fragment's adapter field.
 */
public final class ManageAdapterFactory extends rg.g_2 implements qg.a_2 {
    public static final ManageAdapterFactory INSTANCE = new ManageAdapterFactory();

    public ManageAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ItemAdapter();
    }
}
