/*
 * Mutable holder for two flags, geofencing and background sync, plus a numeric type selector that
 * decides how toString renders them.
 */
package invoice.settings;

public class GeofenceSyncSettings {
        // Selects the toString form; only type 1 prints the flags.
        public int typeId;
        public boolean isGeofenceEnabled;
        public boolean isBackgroundSyncEnabled;

        public GeofenceSyncSettings() {
            // Defaults to both features off with typeId 1, so a default instance prints its flags.
            this(false, false, 1);
        }

        public GeofenceSyncSettings(boolean isGeofenceEnabled, boolean isBackgroundSyncEnabled, int typeId) {
            this.typeId = typeId;
            this.isGeofenceEnabled = isGeofenceEnabled;
            this.isBackgroundSyncEnabled = isBackgroundSyncEnabled;
        }

        @Override
        public String toString() {
            StringBuilder sb;
            // For example, new GeofenceSyncSettings(true, false, 1) prints
            // "(isGeofenceEnabled=true, isBackgroundSyncEnabled=false)"; with typeId 2 it falls
            // back to Object.toString, which gives the class name and hash code.
            switch (this.typeId) {
                case 1:
                    sb = new StringBuilder("(isGeofenceEnabled=");
                    sb.append(this.isGeofenceEnabled);
                    sb.append(", isBackgroundSyncEnabled=");
                    return sb.append(this.isBackgroundSyncEnabled).append(')').toString();
                default:
                    return super.toString();
            }
        }
    }
