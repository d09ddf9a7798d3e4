/*
 * Declares one callback that receives an Android Context when an app open is reported.
 */
package appopen;

import android.content.Context;

public interface AppOpenListener {
    void onAppOpen(Context context);
}
