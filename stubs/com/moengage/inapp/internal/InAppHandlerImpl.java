// Stands in for MoEngage's in-app module entry (com.moengage.inapp.internal.InAppHandlerImpl),
// which the app's copy of the SDK's module loader creates by reflection; the engagement SDK is not
// served here. It keeps the in-app controller's current activity; with no server there are no
// campaigns to show or build.
package com.moengage.inapp.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.lifecycle2.AppLifecycleListener;
import campaign.CampaignBase;
import inapprequest.InAppRequest;
import model.TrackedEvent;

public final class InAppHandlerImpl implements AppLifecycleListener {
    @Override
    public void onInitialise(Context context) {
    }

    @Override
    public void onActivityStart(Activity activity) {
        InAppController.getInstance().setActivity(activity);
    }

    @Override
    public void onPushReceived(Context context, Bundle bundle) {
    }

    @Override
    public void onEventTracked(Context context, TrackedEvent event) {
        InAppController.getInstance().m(context, event);
    }

    @Override
    public void onActivityStop(Activity activity) {
        InAppController controller = InAppController.getInstance();
        if (controller.getActivity() == activity) {
            controller.setActivity(null);
        }
    }

    @Override
    public CampaignBase buildPayload(InAppRequest request) {
        return null;
    }

    @Override
    public void onAppOpen(Context context) {
    }

    @Override
    public void onLogout(Context context) {
    }
}
