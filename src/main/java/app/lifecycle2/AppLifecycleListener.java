/*
 * Callback contract for SDK lifecycle points: initialisation, activity start and stop, push
 * receipt, tracked events, app open and logout. It also builds a campaign payload from an in-app
 * request.
 */
package app.lifecycle2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import campaign.CampaignBase;
import inapprequest.InAppRequest;
import model.TrackedEvent;

public interface AppLifecycleListener {
   void onInitialise(Context context);

   void onActivityStart(Activity activity);

   void onPushReceived(Context context, Bundle bundle);

   void onEventTracked(Context context, TrackedEvent event);

   void onActivityStop(Activity activity);

   CampaignBase buildPayload(InAppRequest request);

   void onAppOpen(Context context);

   void onLogout(Context context);
}
