/*
 * Supplies a screen-size configuration and the geofence and sync settings; SettingsSnapshot
 * implements it.
 */
package invoice.settings;

import display.ScreenSize;

public interface SettingsProvider {

    ScreenSize getConfig();

    GeofenceSyncSettings getSyncSettings();
}
