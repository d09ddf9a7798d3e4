// Stands in for the engagement SDK's (MoEngage) in-app event data, which the app's copies of the
// SDK's in-app tasks name under this R8 name in two forms: the attributes of a tracked in-app event
// (kind 12, the same attributes as z_2) and the data an in-app shown or closed callback receives.
// The SDK is not served here.
package androidx.appcompat.widget;

import android.app.Activity;

public class InAppEventData extends z_2 {
    public final Activity activity;
    public final Object campaign;

    public InAppEventData(int kind) {
        super(kind);
        this.activity = null;
        this.campaign = null;
    }

    public InAppEventData(Activity activity, Object campaign) {
        super(0);
        this.activity = activity;
        this.campaign = campaign;
    }

    public InAppEventData setNonInteractive() {
        E();
        return this;
    }
}
