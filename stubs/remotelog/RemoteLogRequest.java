// Stands in for the engagement SDK's (MoEngage) request that sends its log entries to its server;
// the SDK and its server are not served here.
package remotelog;

import java.util.List;

public final class RemoteLogRequest {
    /** The query parameters, as the app's copy of the SDK's request builder holds them. */
    public final Object queryParams;
    public final List<RemoteLog> remoteLogs;

    public RemoteLogRequest(Object queryParams, List<RemoteLog> remoteLogs) {
        this.queryParams = queryParams;
        this.remoteLogs = remoteLogs;
    }
}
