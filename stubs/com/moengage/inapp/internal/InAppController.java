// Stands in for MoEngage's in-app controller (com.moengage.inapp.internal.InAppController); the
// engagement SDK is not served here. It keeps the current activity and the showing state that the
// app's copies of the SDK's in-app tasks read and set. Campaigns only ever come from the SDK's
// server, which isn't served either, so it builds no in-app view and has nothing pending to show.
package com.moengage.inapp.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.inapp3.NotifyingObservable;
import logging.AppLogger;
import model.TrackedEvent;

public final class InAppController {
    private static InAppController instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler f = handler;
    public boolean isShowing;
    public Runnable autoDismissRunnable;
    /** Whether the campaign sync has completed. */
    public boolean b;
    /** Whether a show was asked for before the sync completed. */
    public boolean c;
    /** Whether a self-handled campaign was asked for before the sync completed. */
    public boolean d;
    /** Events tracked before the sync completed. */
    public final List<TrackedEvent> g = new ArrayList<>();
    /** Told when a sync completes. */
    public final NotifyingObservable h = new NotifyingObservable();
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static synchronized InAppController getInstance() {
        if (instance == null) {
            instance = new InAppController();
        }
        return instance;
    }

    public static InAppController f() {
        return getInstance();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity.get();
    }

    public Activity getCurrentActivity() {
        return getActivity();
    }

    public Activity d() {
        return getActivity();
    }

    public String getCurrentActivityName() {
        Activity current = getActivity();
        return current == null ? null : current.getClass().getName();
    }

    public String e() {
        return getCurrentActivityName();
    }

    public boolean isSyncComplete() {
        return b;
    }

    /** Whether an in-app can be shown now: only once the sync has completed and none is showing. */
    public boolean h() {
        return b && !isShowing;
    }

    /** Builds no view: no campaign content is ever received. */
    public View buildInAppView(Object campaign, Object viewCreationMeta) {
        AppLogger.verbose("InApp_5.2.1_InAppController buildInAppView() : no campaign content to build a view from.");
        return null;
    }

    public void addInAppToViewHierarchy(Activity activity, View view, Object campaign, boolean isReRender) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
        root.addView(view);
        isShowing = true;
    }

    public void showInApp(Context context, Object campaign, Object payload) {
        AppLogger.verbose("InApp_5.2.1_InAppController showInApp() : campaign " + campaign);
    }

    public void showInApp(Activity activity, View view, Object payload, boolean isReRender) {
        if (activity != null && view != null) {
            addInAppToViewHierarchy(activity, view, payload, isReRender);
        }
    }

    public void b(Context context, Object campaign, Object payload) {
        showInApp(context, campaign, payload);
    }

    public void onSelfHandledAvailable(Object payload) {
        AppLogger.verbose("InApp_5.2.1_InAppController onSelfHandledAvailable() : " + payload);
    }

    public void handleSelfHandledCampaign(Object payload) {
        onSelfHandledAvailable(payload);
    }

    public void i(Object payload) {
        onSelfHandledAvailable(payload);
    }

    /** Removes a shown in-app view from its parent. */
    public void j(Object campaign, Context context, View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Records that the shown in-app was dismissed. */
    public void g(Object campaign) {
        isShowing = false;
        handler.removeCallbacks(autoDismissRunnable);
    }

    /** Shows an in-app on the given screen if one is due; none is ever due without a sync. */
    public void l(Context context) {
        AppLogger.verbose("InApp_5.2.1_InAppController showInAppIfPossible() : no campaign to show.");
    }

    /** Checks a tracked event against the in-app triggers; there are none without a sync. */
    public void m(Context context, Object event) {
    }
}
