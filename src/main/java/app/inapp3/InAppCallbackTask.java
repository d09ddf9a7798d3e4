/*
 * Delivers a closed or shown notification for one campaign to every registered in-app listener. A
 * type of 0 selects the closed callback and any other value the shown callback, so unknown types
 * are treated as shown. Each listener gets its own event object built from the controller's
 * current activity.
 */
package app.inapp3;

import android.app.Activity;

import com.moengage.inapp.internal.InAppController;

import androidx.appcompat.widget.InAppEventData;
import listener.InAppListener;
import listener.InAppCampaign;
import app.inapp.InAppEvaluator;
import inapp.InAppHelper;
import logging.AppLogger;

public final class InAppCallbackTask implements Runnable {
    public final int type;
    public final InAppController controller;
    public final InAppCampaign campaign;

    public InAppCallbackTask(InAppController controller, InAppCampaign campaign, int type) {
        this.type = type;
        this.controller = controller;
        this.campaign = campaign;
    }

    @Override
    public final void run() {
        // For example, ShowCampaignTask posts type 1, which reaches the default branch and calls
        // onShown.
        switch (type) {
            case 0: {
                InAppController controller = this.controller;
                InAppCampaign campaign = this.campaign;
                InAppEvaluator listenerManager = InAppHelper.getInstance().store;
                AppLogger.verbose(listenerManager.tag + " onClosed() : InApp Closed callback triggered. Campaign: " + campaign);
                for (InAppListener callback : InAppHelper.getInstance().listeners) {
                    // The activity is read again for each listener; while it is null that listener
                    // is skipped, not deferred, so it misses this callback.
                    Activity activity = controller.getActivity();
                    if (activity != null) {
                        callback.onClosed(new InAppEventData(activity, campaign));
                    }
                }
                return;
            }
            default: {
                InAppController controller = this.controller;
                InAppCampaign campaign = this.campaign;
                InAppEvaluator listenerManager = InAppHelper.getInstance().store;
                AppLogger.verbose(listenerManager.tag + " onShown() : InApp Shown Callback triggered. Campaign: " + campaign);
                for (InAppListener callback : InAppHelper.getInstance().listeners) {
                    Activity activity = controller.getActivity();
                    if (activity != null) {
                        callback.onShown(new InAppEventData(activity, campaign));
                    }
                }
                return;
            }
        }
    }
}
