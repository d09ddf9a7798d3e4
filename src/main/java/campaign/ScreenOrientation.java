/*
 * Lists portrait and landscape, each constructed with the matching android Configuration
 * orientation value.
 */
package campaign;

import android.content.res.Configuration;

public enum ScreenOrientation {
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT), LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE);

    ScreenOrientation(int orientationPortrait) {
    }
}
