package app.config;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Configuration for controlling the tracking of user and device attributes.
 * <p>
 * The configuration can be used to control
 * <ul>
 * <li>tracking of Google Advertising Id</li>
 * <li>tracking of Android Id</li>
 * <li>tracking of Carrier details</li>
 * <li>tracking of device specific attributes like screen dimensions, device type, manufacturer etc</li>
 * </ul>
 */

 public final class TrackingConfig {
    /**
     * Enable/Disable tracking for Google Advertising Id of the device.
     * <p>
     * Defaults to true.
     */
    
    public boolean isGaidTrackingEnabled;

    /**
     * Enable/Disable tracking for Android Id of the device.
     * <p>
     * Defaults to true.
     */
    
    
    public boolean isAndroidIdTrackingEnabled;

    /**
     * Enable/Disable tracking of device attributes like screen dimensions, device type, manufacturer etc.
     */
    
    public boolean isDeviceAttributeTrackingEnabled;

    /**
     * Activity to opt out of tracking.
     */
    
    public final Set<String> optedOutActivityNames;

    /**
     * All three tracking flags start enabled and no activity is opted out. Callers switch tracking
     * off by clearing a flag or adding activity names.
     */
    public TrackingConfig() {
        isGaidTrackingEnabled = true;
        isAndroidIdTrackingEnabled = true;
        isDeviceAttributeTrackingEnabled = true;
        // The reference is final but the set stays mutable. A LinkedHashSet keeps names in
        // insertion order for toString.
        optedOutActivityNames = new LinkedHashSet<>();
    }

    @Override
    public String toString() {
        // Carrier tracking is printed as a literal true; no field holds it, so it reads the same
        // for every instance.
        return "(isGaidTrackingEnabled=" + isGaidTrackingEnabled + ", isAndroidIdTrackingEnabled=" + isAndroidIdTrackingEnabled + ", isCarrierTrackingEnabled=" + true + ", isDeviceAttributeTrackingEnabled=" + isDeviceAttributeTrackingEnabled + ", optedOutActivityNames=" + optedOutActivityNames + ')';
    }
}
