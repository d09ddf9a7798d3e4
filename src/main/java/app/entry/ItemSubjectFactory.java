package app.entry;

/**
 * Lazy initializer for the items delegate. Each invoke returns a new rf.f_2, so the shared
 * instance holds no state.
 */
public final class ItemSubjectFactory extends rg.g_2 implements qg.a_2 {
    public static final ItemSubjectFactory instance;

    public ItemSubjectFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new rf.f_2<rf.h_2>();
    }

    static {
        instance = new ItemSubjectFactory();
    }
}
