/*
 * SettingsProvider that captures, at construction, a timestamp, connection parameters, a screen
 * size and geofence sync settings in final fields. The getters return the stored references as
 * given, so a null passed in comes back as null, and edits to the shared GeofenceSyncSettings,
 * whose fields are public, show through.
 */
package invoice.settings;

import display.ScreenSize;

public class SettingsSnapshot implements SettingsProvider {
        public final long timestampMillis;
        public final ConfigParams params;
        public final ScreenSize config;
        public final GeofenceSyncSettings syncSettings;

        public SettingsSnapshot(long timestampMillis, ConfigParams configParams, ScreenSize screenSize, GeofenceSyncSettings geofenceSyncSettings, int flags, int mask) {
            this.timestampMillis = timestampMillis;
            this.params = configParams;
            this.config = screenSize;
            this.syncSettings = geofenceSyncSettings;
        }

        @Override
        public ScreenSize getConfig() {
            return this.config;
        }

        @Override
        public GeofenceSyncSettings getSyncSettings() {
            return this.syncSettings;
        }
    }
