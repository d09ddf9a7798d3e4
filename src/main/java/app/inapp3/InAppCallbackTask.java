package app.inapp3;

import android.app.Activity;

import com.moengage.inapp.internal.InAppController;

import androidx.appcompat.widget.InAppEventData;
import je.InAppCallback;
import ke.CampaignPayload;
import app.inapp.ListenerManager;
import inapp.InAppRegistry;
import logging.AppLogger;

public final class InAppCallbackTask implements Runnable {
    public final int type;
    public final InAppController controller;
    public final CampaignPayload campaign;

    public InAppCallbackTask(InAppController controller, CampaignPayload campaign, int type) {
        this.type = type;
        this.controller = controller;
        this.campaign = campaign;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                InAppController controller = this.controller;
                CampaignPayload campaign = this.campaign;
                ListenerManager listenerManager = InAppRegistry.getInstance().listenerManager;
                AppLogger.verbose(listenerManager.tag + " onClosed() : InApp Closed callback triggered. Campaign: " + campaign);
                for (InAppCallback callback : InAppRegistry.getInstance().callbacks) {
                    Activity activity = controller.getActivity();
                    if (activity != null) {
                        callback.onClosed(new InAppEventData(activity, campaign));
                    }
                }
                return;
            }
            default: {
                InAppController controller = this.controller;
                CampaignPayload campaign = this.campaign;
                ListenerManager listenerManager = InAppRegistry.getInstance().listenerManager;
                AppLogger.verbose(listenerManager.tag + " onShown() : InApp Shown Callback triggered. Campaign: " + campaign);
                for (InAppCallback callback : InAppRegistry.getInstance().callbacks) {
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
