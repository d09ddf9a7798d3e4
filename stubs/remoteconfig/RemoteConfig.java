// Stands in for the engagement SDK's (MoEngage) remote config: the switches and limits its server
// sends, in the order app/moengage/events/MoEngageEventTracker.toRemoteConfig builds them; the SDK
// and its servers are not served here.
package remoteconfig;

import java.util.Set;

public final class RemoteConfig {
    public final boolean isAppEnabled;
    public final boolean isInAppEnabled;
    public final boolean isGeofenceEnabled;
    public final boolean isInboxEnabled;
    public final boolean isDataTrackingEnabled;
    public final boolean isMiPushEnabled;
    public final boolean isPeriodicFlushEnabled;
    public final boolean isRemoteLoggingEnabled;
    public final long dataSyncRetryInterval;
    public final long periodicFlushTime;
    public final int eventBatchCount;
    public final long cidExpiryTime;
    public final long messageSyncTime;
    public final Set<String> blackListEvents;
    public final Set<String> flushEvents;
    public final long userAttributeCacheTime;
    public final Set<String> gdprWhitelistEvents;
    public final Set<String> blockedUniqueIdRegex;
    public final long dataTrackingSyncTime;
    public final long sessionInactiveDuration;
    public final Set<String> sourceExtras;
    public final String dataEncryptionKey;
    public final int logLevel;
    public final Set<String> blockedUserAttributes;
    public final boolean isCardsEnabled;
    public final boolean isInstallTrackingEnabled;
    public final Set<String> pushTokenWhitelistOems;
    /** Whether the server allows real-time push triggers; it sends no config here, so they stay allowed. */
    public boolean isRttEnabled = true;
    /** Whether the server turned push amplification on; it sends no config here, so it stays off. */
    public boolean isPushAmpEnabled;

    public RemoteConfig(boolean isAppEnabled, boolean isInAppEnabled, boolean isGeofenceEnabled,
            boolean isInboxEnabled, boolean isDataTrackingEnabled, boolean isMiPushEnabled,
            boolean isPeriodicFlushEnabled, boolean isRemoteLoggingEnabled, long dataSyncRetryInterval,
            long periodicFlushTime, int eventBatchCount, long cidExpiryTime, long messageSyncTime,
            Set<String> blackListEvents, Set<String> flushEvents, long userAttributeCacheTime,
            Set<String> gdprWhitelistEvents, Set<String> blockedUniqueIdRegex, long dataTrackingSyncTime,
            long sessionInactiveDuration, Set<String> sourceExtras, String dataEncryptionKey, int logLevel,
            Set<String> blockedUserAttributes, boolean isCardsEnabled, boolean isInstallTrackingEnabled,
            Set<String> pushTokenWhitelistOems) {
        this.isAppEnabled = isAppEnabled;
        this.isInAppEnabled = isInAppEnabled;
        this.isGeofenceEnabled = isGeofenceEnabled;
        this.isInboxEnabled = isInboxEnabled;
        this.isDataTrackingEnabled = isDataTrackingEnabled;
        this.isMiPushEnabled = isMiPushEnabled;
        this.isPeriodicFlushEnabled = isPeriodicFlushEnabled;
        this.isRemoteLoggingEnabled = isRemoteLoggingEnabled;
        this.dataSyncRetryInterval = dataSyncRetryInterval;
        this.periodicFlushTime = periodicFlushTime;
        this.eventBatchCount = eventBatchCount;
        this.cidExpiryTime = cidExpiryTime;
        this.messageSyncTime = messageSyncTime;
        this.blackListEvents = blackListEvents;
        this.flushEvents = flushEvents;
        this.userAttributeCacheTime = userAttributeCacheTime;
        this.gdprWhitelistEvents = gdprWhitelistEvents;
        this.blockedUniqueIdRegex = blockedUniqueIdRegex;
        this.dataTrackingSyncTime = dataTrackingSyncTime;
        this.sessionInactiveDuration = sessionInactiveDuration;
        this.sourceExtras = sourceExtras;
        this.dataEncryptionKey = dataEncryptionKey;
        this.logLevel = logLevel;
        this.blockedUserAttributes = blockedUserAttributes;
        this.isCardsEnabled = isCardsEnabled;
        this.isInstallTrackingEnabled = isInstallTrackingEnabled;
        this.pushTokenWhitelistOems = pushTokenWhitelistOems;
    }
}
