// Stands in for the engagement SDK's (MoEngage) dispatcher of activity and app events; the SDK and
// its in-app messages are not served here. It keeps the app context, the current activity (for the
// SDK's in-app controller) and the logout state; a resumed activity starts no SDK work.
package lifecycle;

import android.app.Activity;
import android.content.Context;

import com.moengage.inapp.internal.InAppController;

import device.DeviceDispatcher;

public final class LifecycleTracker {
    private static LifecycleTracker instance;

    public final Context context;
    public final Context appContext;
    /** Receives the activity callbacks. */
    public final LifecycleTracker dispatcher = this;
    private final DeviceDispatcher deviceDispatcher = new DeviceDispatcher();
    public boolean loggedOut;

    private LifecycleTracker(Context context) {
        this.context = context;
        this.appContext = context;
    }

    public static synchronized LifecycleTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LifecycleTracker(context.getApplicationContext());
        }
        return instance;
    }

    public void onActivityStarted(Activity activity) {
        InAppController.getInstance().setActivity(activity);
    }

    public void onActivityResumed(Activity activity) {
        InAppController.getInstance().setActivity(activity);
    }

    public void onActivityStopped(Activity activity) {
        InAppController controller = InAppController.getInstance();
        if (controller.getActivity() == activity) {
            controller.setActivity(null);
        }
    }

    public void onAppClose() {
        InAppController.getInstance().setActivity(null);
    }

    public DeviceDispatcher getDispatcher() {
        return deviceDispatcher;
    }

    public DeviceDispatcher getHandler() {
        return deviceDispatcher;
    }

    /** Logs the user out of the SDK; forced when the server refused the device. */
    public void forceLogout(boolean forced) {
        loggedOut = true;
    }

    /** Sends the events tracked so far; with no server there is nowhere to send them. */
    public void h() {
    }
}
