/*
 * Handles the hardware back key for an in-app view built by a ViewEngine. On a back press the view
 * is always detached from its parent. When the campaign opts into back handling, the configured
 * exit animation is applied first, the campaign is passed to InAppController and the event is
 * consumed. Otherwise the press is left unconsumed.
 */
package app.inapp3;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.moengage.inapp.internal.InAppController;

import campaign.InAppViewState;
import logging.AppLogger;
import campaign.AnimationInfo;

public class BackKeyListener implements View.OnKeyListener {

    public final ViewEngine engine;

    public BackKeyListener(ViewEngine viewEngine) {
        this.engine = viewEngine;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        try {
            // Action 0 is KeyEvent.ACTION_DOWN and key code 4 is KEYCODE_BACK, so only the down
            // half of a back press gets here; the key-up and every other key fall through and
            // return false.
            if (keyEvent.getAction() == 0 && keyCode == 4) {
                AppLogger.verbose("InApp_5.2.1_ViewEngine handleBackPress() : on back button pressed");
                ViewEngine ve = this.engine;
                if (ve.campaign.handlesBackPress) {
                    InAppViewState stateEvent = (InAppViewState) ve.campaign.container.viewState;
                    AnimationInfo exitAnimation = stateEvent.animation;
                    if (exitAnimation != null) {
                        int animationId = exitAnimation.exitAnimationId;
                        // An exit animation id of -1 means none is configured, so the view is
                        // detached with no animation set; setFillAfter keeps the animation's end
                        // state once it finishes.
                        if (animationId != -1) {
                            Animation defaultAnimation = AnimationUtils.loadAnimation(ve.context, animationId);
                            defaultAnimation.setFillAfter(true);
                            view.setAnimation(defaultAnimation);
                        }
                    }
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    viewGroup.removeView(view);
                    InAppController.f().g(this.engine.campaign);
                    return true;
                }
                // Campaigns without back handling still lose their view, but returning false lets
                // the back press continue on to the activity.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                viewGroup.removeView(view);
                return false;
            }
        } catch (Exception e) {
            AppLogger.error("InApp_5.2.1_ViewEngine onKey() : ", e);
            return false;
        }
        return false;
    }
}
