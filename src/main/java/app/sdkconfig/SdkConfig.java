/*
 * Holds one process-wide set of SDK settings, created on first request with defaults for each
 * sub-config. getInstance builds it lazily under a class lock, and getConfig returns the same
 * object. All fields are public and mutable, so a caller that changes one changes it for every
 * later reader. toString renders the settings as a multi-line text block.
 */
package app.sdkconfig;

import app.config.ActivityFilterConfig;
import app.config.CardConfig;
import app.config.FeatureToggle;
import app.config.LogConfig;
import app.config.PushConfig;
import app.config.SyncConfig;
import app.config.TrackingConfig;

import invoice.settings.GeofenceSyncSettings;

public class SdkConfig {
    /**
     * Volatile so that a thread seeing it non-null also sees a fully built object in the
     * double-checked creation below.
     */
    public static volatile SdkConfig instance;
    public String appId;
    public ActivityFilterConfig inApp;
    public CardConfig cardConfig;
    public com.moengage.core.DataCenter dataRegion;
    public GeofenceSyncSettings geofence;
    public PushConfig pushConfig;
    public LogConfig logConfig;
    public TrackingConfig trackingOptOut;
    public FeatureToggle rtt;
    public SyncConfig dataSync;

    public SdkConfig() {
        // Starts in the first data region with appId null, and each sub-config gets its own fresh
        // object.
        this.dataRegion = com.moengage.core.DataCenter.DATA_CENTER_1;
        this.appId = null;
        // Card dates use the pattern "MMM dd, hh:mm a": short month name, day, then 12-hour time
        // with an AM/PM marker.
        this.cardConfig = new CardConfig(-1, -1, "MMM dd, hh:mm a", true);
        this.pushConfig = new PushConfig();
        this.logConfig = new LogConfig();
        this.trackingOptOut = new TrackingConfig();
        this.rtt = new FeatureToggle(true, 1);
        this.inApp = new ActivityFilterConfig();
        this.dataSync = new SyncConfig();
        this.geofence = new GeofenceSyncSettings();
    }

    public static SdkConfig getInstance() {
        // Checked once without the lock and again inside it, so two racing first calls still
        // create just one instance.
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    public static SdkConfig getConfig() {
        return getInstance();
    }

    @Override
    public String toString() {
        // Fields appear one per line in a fixed order, and null values print as "null".
        StringBuilder builder = new StringBuilder("{\nappId: ");
        builder.append(this.appId);
        builder.append("\ndataRegion: ");
        builder.append(this.dataRegion);
        builder.append(",\ncardConfig: ");
        builder.append(this.cardConfig);
        builder.append(",\npushConfig: ");
        builder.append(this.pushConfig);
        builder.append(",\n");
        builder.append("isEncryptionEnabled: ");
        builder.append(false);
        builder.append(",\n");
        builder.append("log: ");
        builder.append(this.logConfig);
        builder.append(",\n");
        builder.append("trackingOptOut : ");
        builder.append(this.trackingOptOut);
        builder.append("\n");
        builder.append("rtt: ");
        builder.append(this.rtt);
        builder.append("\n");
        builder.append("inApp :");
        builder.append(this.inApp);
        builder.append("\n");
        builder.append("dataSync: ");
        builder.append(this.dataSync);
        builder.append("\n");
        builder.append("geofence: ");
        builder.append(this.geofence);
        builder.append("\n");
        builder.append("integrationPartner: ");
        builder.append((Object) null);
        builder.append("\n");
        builder.append('}');
        return builder.toString();
    }
}
