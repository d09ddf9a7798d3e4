/*
 * Carries notification icon resources and tone, using -1 for unset icons and null for no tone.
 * toString adds fixed values for colour and the drawer, back-stack and large-icon options.
 */
package app.config;

/**
 * Notification attributes that can be configured
 */

public final class NotificationConfig {
    
    public int smallIcon;

    
    public int largeIcon;

    
    public String tone;

    public NotificationConfig() {
        smallIcon = -1;
        largeIcon = -1;
        tone = null;
    }

    public NotificationConfig(int smallIcon, int largeIcon) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        // Neither constructor takes a tone, so it stays null until the public field is assigned.
        tone = null;
    }

    @Override
    public String toString() {
        return "NotificationConfig(" + "smallIcon=" + smallIcon + ", largeIcon=" + largeIcon +
                ", notificationColor=" + -1 + ", tone=" + tone +
                ", isMultipleNotificationInDrawerEnabled=" + false +
                ", isBuildingBackStackEnabled=" + true +
                ", isLargeIconDisplayEnabled=" + true + ')';
    }
}
