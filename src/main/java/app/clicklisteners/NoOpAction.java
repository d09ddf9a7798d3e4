package app.clicklisteners;

public final class NoOpAction extends rg.g_2 implements qg.a_2 {
    /**
     * A shared click handler that does nothing, for places where a callback is required.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return gg.k_2.a;
    }
}
