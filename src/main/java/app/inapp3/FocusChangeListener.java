/*
 * Logs focus changes on the in-app view, including the id of the currently focused descendant, or
 * null when none has focus; it changes no state.
 */
package app.inapp3;

import android.view.View;

import logging.AppLogger;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final HtmlViewEngine engine;

    public FocusChangeListener(HtmlViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View focused = view.findFocus();
        AppLogger.verbose(this.engine.tag + " onFocusChanged() : " + view.getId() + " : " + hasFocus + ' '
                + (focused != null ? Integer.valueOf(focused.getId()) : null));
    }
}
