// Stands in for the engagement SDK's (MoEngage) logout event, which the app posts on the SDK's event
// bus when the user logs out; the SDK and its server are not served here, so nothing is sent.
package tracking;

import android.content.Context;
import android.os.Bundle;

public final class LifecycleEvent implements Runnable {
    public final Context context;
    public final String name;
    public final Bundle extras;

    public LifecycleEvent(Context context, String name, Bundle extras) {
        this.context = context;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public void run() {
    }
}
