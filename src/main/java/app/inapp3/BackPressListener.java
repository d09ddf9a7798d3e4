/*
 * Turns a hardware back press into a dismiss action for the in-app view held by the shared engine.
 * Only the key-down half of a back press acts and is consumed. Every other key event, and any
 * press whose handling throws, returns false so the view hierarchy keeps handling it.
 */
package app.inapp3;

import android.view.KeyEvent;
import android.view.View;

import ui.action.DismissAction;
import enums.ActionType;
import logging.AppLogger;

public final class BackPressListener implements View.OnKeyListener {
    public final HtmlViewEngine engine;

    public BackPressListener(HtmlViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        try {
            AppLogger.verbose(this.engine.tag + " inAppView() : onKey() : " + keyCode + " " + keyEvent.getAction());
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                AppLogger.verbose(this.engine.tag + " handleBackPress() : on back button pressed");
                HtmlViewEngine htmlViewEngine = this.engine;
                new InAppActionManager().performAction(htmlViewEngine.activity, htmlViewEngine.view, new DismissAction(ActionType.DISMISS), htmlViewEngine.campaignConfig);
                return true;
            }
        } catch (Exception exception) {
            AppLogger.error(this.engine.tag + " onKey() : ", exception);
        }
        return false;
    }
}
