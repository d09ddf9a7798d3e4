/*
 * Declares two callbacks, each given an Android Context: one on app open and one on logout.
 */
package app.lifecycle;

import android.content.Context;

public interface AppLifecycleListener {
    void onAppOpen(Context context);

    void onLogout(Context context);
}
