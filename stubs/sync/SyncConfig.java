// Stands in for the engagement SDK's (MoEngage) settings of its trigger-campaign sync: how often to
// sync; the SDK is not served here.
package sync;

public final class SyncConfig {
    /** Seconds between two syncs. */
    public final long syncInterval;

    public SyncConfig(long syncInterval) {
        this.syncInterval = syncInterval;
    }
}
