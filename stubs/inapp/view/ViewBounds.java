// Stands in for the engagement SDK's (MoEngage) bounds an in-app view is built in: the screen size
// and the status bar's height; the SDK is not served here.
package inapp.view;

import display.ScreenSize;

public final class ViewBounds {
    public final ScreenSize dimensions;
    public final int statusBarHeight;

    public ViewBounds(ScreenSize dimensions, int statusBarHeight) {
        this.dimensions = dimensions;
        this.statusBarHeight = statusBarHeight;
    }
}
