// Stands in for the engagement SDK's (MoEngage) remote config as its server sends it, before
// app/moengage/events/MoEngageEventTracker.toRemoteConfig turns the statuses into switches; the SDK
// and its server are not served here.
package model;

import java.util.Set;

/**
 * Holds the remote config values exactly as the constructor receives them, with no parsing,
 * defaults or checks, so the statuses stay raw text and each set is the same reference passed in.
 */
public final class ConfigPayload {
    public final String appStatus;
    public final String inAppStatus;
    public final String geofenceStatus;
    public final String inboxStatus;
    public final String dataTrackingStatus;
    public final String miPushStatus;
    public final String periodicFlushStatus;
    public final String remoteLoggingStatus;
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
    public final String logLevel;
    public final Set<String> blockedUserAttributes;
    public final String cardStatus;
    public final String installStatus;
    public final Set<String> pushTokenWhitelistOems;

    public ConfigPayload(String appStatus, String inAppStatus, String geofenceStatus,
            String inboxStatus, String dataTrackingStatus, String miPushStatus,
            String periodicFlushStatus, String remoteLoggingStatus, long dataSyncRetryInterval,
            long periodicFlushTime, int eventBatchCount, long cidExpiryTime, long messageSyncTime,
            Set<String> blackListEvents, Set<String> flushEvents, long userAttributeCacheTime,
            Set<String> gdprWhitelistEvents, Set<String> blockedUniqueIdRegex,
            long dataTrackingSyncTime, long sessionInactiveDuration, Set<String> sourceExtras,
            String dataEncryptionKey, String logLevel, Set<String> blockedUserAttributes,
            String cardStatus, String installStatus, Set<String> pushTokenWhitelistOems) {
        this.appStatus = appStatus;
        this.inAppStatus = inAppStatus;
        this.geofenceStatus = geofenceStatus;
        this.inboxStatus = inboxStatus;
        this.dataTrackingStatus = dataTrackingStatus;
        this.miPushStatus = miPushStatus;
        this.periodicFlushStatus = periodicFlushStatus;
        this.remoteLoggingStatus = remoteLoggingStatus;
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
        this.cardStatus = cardStatus;
        this.installStatus = installStatus;
        this.pushTokenWhitelistOems = pushTokenWhitelistOems;
    }
}
