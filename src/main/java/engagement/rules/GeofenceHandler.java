/*
 * Callback interface for app open and close events, each given a Context.
 */
package engagement.rules;

import android.content.Context;

public interface GeofenceHandler {
    void onAppClose(Context context);

    void onAppOpen(Context context);
}
