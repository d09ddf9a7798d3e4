package app.config;

/**
 * Attributes that define the behaviour of data and other syncs.
 */
public final class SyncConfig {
   
    @Override
    public String toString() {
        // The class has no fields, so every instance prints this same fixed text.
        return "(isPeriodicSyncEnabled=true, periodicSyncInterval=-1, isBackgroundSyncEnabled=true)";
    }
}
