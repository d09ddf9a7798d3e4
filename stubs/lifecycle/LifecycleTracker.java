// Stands in for the engagement SDK's (MoEngage) dispatcher of activity callbacks; the SDK and its
// in-app messages are not served here, so a resumed activity starts no SDK work.
package lifecycle;

import android.app.Activity;
import android.content.Context;

public final class LifecycleTracker {
    private static LifecycleTracker instance;
    public final Context context;

    private LifecycleTracker(Context context) {
        this.context = context;
    }

    public static synchronized LifecycleTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LifecycleTracker(context.getApplicationContext());
        }
        return instance;
    }

    public void onActivityResumed(Activity activity) {
    }
}
