package app.party;

// Creates the fragment's list adapter
public final class ListStateFactory extends rg.g_2 implements qg.a_2 {
    public static final ListStateFactory INSTANCE = new ListStateFactory();

    /**
     * Each call builds a new adapter, supplied through the fragment's adapter delegate.
     */
    @Override
    public Object invoke() {
        return new rf.f_2<>();
    }

    public ListStateFactory() {
        super(0);
    }
}
