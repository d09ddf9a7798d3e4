// Stands in for the engagement SDK's (MoEngage) push inbox module; the SDK is not served here.
package inbox;

import app.sdkconfig.SdkConfig;

public final class InboxManager {
    public final InboxRepository repository;
    public final SdkConfig config;

    public InboxManager(InboxRepository repository, SdkConfig config) {
        this.repository = repository;
        this.config = config;
    }
}
