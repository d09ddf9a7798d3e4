// Stands in for the engagement SDK's (MoEngage PushAmp) remote repository interface; the SDK and
// its servers are not served here.
package pushamp.remote;

import app.model.CachedResponse;
import app.model.ResultSet;

public interface RemoteRepository {
    ResultSet fetchCampaigns(CachedResponse cachedResponse);
}
