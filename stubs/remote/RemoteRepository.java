// Stands in for MoEngage's remote data source of its core module; the engagement SDK and its
// servers are not served here.
package remote;

public final class RemoteRepository {
    public final ApiManager apiManager;

    public RemoteRepository(ApiManager apiManager) {
        this.apiManager = apiManager;
    }
}
