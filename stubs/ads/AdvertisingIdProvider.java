// Stands in for the engagement SDK's (MoEngage) reader of the device's advertising id, which it asks
// Play services' advertising-id service for; that service is not in this build, so a lookup fails
// and the app's copy of the SDK's AdUtils falls back to its own.
package ads;

import android.content.Context;

public final class AdvertisingIdProvider {

    public static AdvertisingInfo getAdvertisingIdInfo(Context context) {
        throw new IllegalStateException("The advertising id service is not available");
    }

    /** The advertising id, and whether ad tracking is limited: 1 yes, 0 no, -1 unknown. */
    public static final class AdvertisingInfo {
        public final String advertisingId;
        public final int adTrackingStatus;

        public AdvertisingInfo(String advertisingId, int adTrackingStatus) {
            this.advertisingId = advertisingId;
            this.adTrackingStatus = adTrackingStatus;
        }

        /** No id and no tracking status: nothing was found. */
        public boolean isEmpty() {
            return (advertisingId == null || advertisingId.isEmpty()) && adTrackingStatus == -1;
        }
    }
}
