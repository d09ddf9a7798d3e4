// Stands in for MoEngage's network API of its core module (R8 merged it with other classes, so
// it is built with a class id); the engagement SDK and its servers are not served here.
package remote;

public final class ApiManager {
    public final int id;

    public ApiManager(int id) {
        this.id = id;
    }
}
