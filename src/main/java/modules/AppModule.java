package modules;

/**
 * One of the dependency graph's module objects (R8 merged the feature modules into this class and
 * network.ApiModule, told apart by the int the application passes). The graph only keeps each
 * instance and checks it for null before it builds that feature's service.
 */
public final class AppModule<T> {
    public final int kind;

    public AppModule(int kind) {
        this.kind = kind;
    }
}
