package app.clicklisteners;

public final class SectionAdapterFactory extends rg.g_2 implements qg.a_2 {
    /**
     * A shared instance that keeps no state. Each invoke returns a new adapter.
     */
    public static final SectionAdapterFactory INSTANCE = new SectionAdapterFactory();

    public SectionAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new rf.f_2<>();
    }
}
