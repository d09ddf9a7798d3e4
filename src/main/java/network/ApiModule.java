package network;

/**
 * One of the dependency graph's module objects (R8 merged the feature modules into this class and
 * modules.AppModule, told apart by the int the application passes). The graph only keeps each
 * instance and checks it for null before it builds that feature's service.
 */
public final class ApiModule {
    public final int kind;

    public ApiModule(int kind) {
        this.kind = kind;
    }
}
