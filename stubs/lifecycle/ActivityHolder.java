// Stands in for the engagement SDK's (MoEngage) activity-started event; the SDK is not served here.
package lifecycle;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
