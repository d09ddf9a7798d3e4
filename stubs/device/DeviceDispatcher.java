// Stands in for the engagement SDK's (MoEngage) handler of device registration results and push
// token changes; the SDK and its server are not served here, so a result only counts the changes.
package device;

import android.content.Context;

public final class DeviceDispatcher {
    public int tokenUpdates;
    public Object lastDeviceResponse;

    public void send(Context context, Object deviceAddResponse) {
        lastDeviceResponse = deviceAddResponse;
    }

    public void onTokenUpdated(Context context) {
        tokenUpdates++;
    }
}
