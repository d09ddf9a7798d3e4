// Stands in for engagement SDK (MoEngage) classes that R8 merged under this name, built with a
// class id; only the PushAmp remote repository (id 16) is called so far. The SDK's server is not
// served here, so a campaign fetch reports that nothing was synced.
package retry;

import app.model.CachedResponse;
import app.model.ResultSet;
import pushamp.remote.RemoteRepository;

public final class SdkRetryPolicy implements RemoteRepository {
    public final int id;

    public SdkRetryPolicy(int id) {
        this.id = id;
    }

    @Override
    public ResultSet fetchCampaigns(CachedResponse cachedResponse) {
        return new ResultSet(false);
    }
}
