package app.expensename.ui;

/**
 * Stateless factory for the lazy adapter; each invoke() returns a new rf.f_2.
 */
public final class AdapterFactory extends rg.g_2 implements qg.a_2 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new rf.f_2<>();
    }
}
