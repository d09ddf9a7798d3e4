/*
 * Runs one of three deferred tasks, picked by which constructor built the job: first-time setup of
 * an analytics client, auto-dismissal of an in-app view, or download of one file for an in-app
 * image set. Each constructor fixes kind and stores its five arguments in the shared Object
 * fields. run() casts those fields back according to kind, so the same field holds a different
 * type for each task. The download task reports through a shared int[] counter and a
 * CountDownLatch, so a caller can start one job per file and wait for all of them.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.z_2;

import com.amplitude.api.CursorWindowAllocationException;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.inapp3.x_2;
import okhttp3.Call;

public final class BackgroundJob implements Runnable {

    /**
     * Task selector: 0 runs the analytics setup and 1 runs the in-app auto-dismiss. Any other
     * value, such as the 2 set by the download constructor, runs the download branch.
     */
    public final int kind;

    /**
     * owner, related, element, resource and extra are typed per kind; the constructors show which
     * argument lands in each.
     */
    public final Object owner;

    public final Object related;

    public final Object element;

    public final Object resource;

    public final Object extra;

    @Override
    public final void run() {
        switch (kind) {
            // Serves kind 2. entry maps a relative file path (key) to the URL it is fetched from
            // (value).
            default: {
                fe.a_2 imageManager = (fe.a_2)owner;
                String s = (String)this.extra;
                Map.Entry entry = (Map.Entry)related;
                int[] counter = (int[])element;
                CountDownLatch countDownLatch = (CountDownLatch)resource;
                Objects.requireNonNull(imageManager);
                String s0 = (String)entry.getKey();
                String s02 = (String)entry.getValue();
                boolean success = false;
                try {
                    // Splits the key into directory and file name. For "assets/img/logo.png",
                    // lastIndexOf gives 10, substring is "logo.png" and replace becomes
                    // "assets/img/", then "<s>/html/assets/img/". A key without "/" gives -1, so
                    // substring is the whole key and the directory stays empty, with no html
                    // prefix.
                    int index = s0.lastIndexOf("/");
                    String substring = s0.substring(index + 1);
                    String replace = s0.replace(substring, "");

                    if (!replace.isEmpty()) {
                        replace = s + "/html/" + replace;
                    }

                    // If imageManager.a.f returns true for this directory and name, nothing is
                    // downloaded and the entry still counts as a success.
                    boolean exists = imageManager.a.f(replace, substring);

                    if (exists) {
                        xc.f_2.e("InApp_5.2.1_InAppImageManager downloadAndSaveFiles() : file already exists. file: " + s0);
                        success = true;
                    } else {
                        // try-with-resources closes the URL stream whatever imageManager.a.h
                        // returns; h's boolean alone decides success.
                        try (InputStream inputStream = new URL(s02).openStream()) {
                            success = imageManager.a.h(replace, substring, inputStream);
                            xc.f_2.e("InApp_5.2.1_InAppImageManager downloadAndSaveFiles() : isDownloadSuccess: ," + success + " file: " + s0 + ", fileUrl: " + s02);
                        }
                    }
                } catch (Exception exception) {
                    // Any Exception, from URL parsing, the connection or saving, makes the entry a
                    // failure instead of escaping run().
                    xc.f_2.c("InApp_5.2.1_InAppImageManagerdownloadAndSaveFiles() : ", exception);
                    success = false;
                }

                if (success) {
                    // The counter array is shared by every job of one batch, so the increment is
                    // synchronized on it to avoid lost updates.
                    synchronized (counter) {
                        counter[0] = counter[0] + 1;
                    }
                }
                // Counted down on success and failure alike, so a thread awaiting the latch is
                // released once every job of the batch has finished.
                countDownLatch.countDown();
                return;
            }
            case 1: {
                InAppController inAppController = (InAppController) owner;
                FrameLayout root = (FrameLayout) related;
                View activity = (View) element;
                zd.d_2 activityInfo = (zd.d_2) resource;
                Activity addView = (Activity) extra;
                Objects.requireNonNull(inAppController);
                // A view that is no longer a child of root was already closed, so nothing is
                // dismissed or tracked.
                if (root.indexOfChild(activity) == -1) {
                    xc.f_2.e("InApp_5.2.1_InAppController autoDismissInAppIfRequired() : in-app was closed before being auto dismissed");
                    return;
                } else {
                    inAppController.j(activityInfo, addView, activity);
                    Context applicationContext = addView.getApplicationContext();
                    inAppController.g(activityInfo);
                    // The payload is filled from activityInfo's b(), c() and a() and has E()
                    // called on it before it is passed to MoEHelper under MOE_IN_APP_AUTO_DISMISS.
                    z_2 campaignPayload = new z_2(12);
                    x_2.a(campaignPayload, activityInfo.b(), activityInfo.c(), activityInfo.a());
                    campaignPayload.E();
                    MoEHelper.a(applicationContext).o("MOE_IN_APP_AUTO_DISMISS", campaignPayload);
                    return;
                }
            }
            case 0: {
                AnalyticsClient analyticsClient = (AnalyticsClient)owner;
                Call.Factory transportFactory = (Call.Factory)element;
                Context context = (Context) resource;
                String s2 = (String) extra;
                AnalyticsClient amplitude = (AnalyticsClient) related;

                // Once a full pass has set initialized, any later run of this branch returns at
                // once.
                if (analyticsClient.initialized) {
                    return;
                }
                try {
                    // With no factory supplied, each HTTP call goes through ProviderDelegate,
                    // which asks CALL_FACTORY_PROVIDER for a factory. The provider is wrapped in
                    // j1.a_2 unless it already is one.
                    if (transportFactory == null) {
                        j1.b_2 provider = MultiTypeHandler.CALL_FACTORY_PROVIDER;
                        Object uninitialized = j1.a_2.g;
                        if (!(provider instanceof j1.a_2)) {
                            provider = new j1.a_2(provider);
                        }
                        analyticsClient.callFactory = new ProviderDelegate(provider);
                    } else {
                        analyticsClient.callFactory = transportFactory;
                    }

                    analyticsClient.sessionStore = new SessionStore(context, analyticsClient.sessionConfig);
                    analyticsClient.resolvedId = analyticsClient.resolveId();
                    analyticsClient.sessionStore.prepare();

                    // A non-null user id given to the job is stored under user_id. Otherwise the
                    // stored value is read back, which may be null.
                    if (s2 != null) {
                        amplitude.userId = s2;
                        analyticsClient.dbHelper.putValue("user_id", s2);
                    } else {
                        DatabaseHelper dbHelper = analyticsClient.dbHelper;
                        String storedUserId;
                        // Reads go through dbHelper's monitor so they do not interleave with other
                        // locked access to the same helper.
                        synchronized (dbHelper) {
                            storedUserId = (String) dbHelper.getValue("store", "user_id");
                        }
                        amplitude.userId = storedUserId;
                    }

                    DatabaseHelper dbHelper = analyticsClient.dbHelper;
                    Long optOut;
                    synchronized (dbHelper) {
                        optOut = (Long) dbHelper.getValue("long_store", "opt_out");
                    }
                    // Only a stored value of exactly 1 sets optOut. A null (never stored) or any
                    // other number leaves it false.
                    analyticsClient.optOut = optOut != null && optOut.longValue() == 1L;

                    // A stored previous session id of 0 or more, such as 42, becomes sessionId. A
                    // missing value returns the -1 default, which leaves sessionId unchanged.
                    analyticsClient.previousSessionId = analyticsClient.getLongValue("previous_session_id", -1L);
                    if (analyticsClient.previousSessionId >= 0) {
                        analyticsClient.sessionId = analyticsClient.previousSessionId;
                    }
                    // Counters resume from their stored values. A missing sequence_number starts
                    // at 0, and missing ids and the event time start at -1.
                    analyticsClient.sequenceNumber = analyticsClient.getLongValue("sequence_number", 0L);
                    analyticsClient.lastEventId = analyticsClient.getLongValue("last_event_id", -1L);
                    analyticsClient.lastIdentifyId = analyticsClient.getLongValue("last_identify_id", -1L);
                    analyticsClient.lastEventTime = analyticsClient.getLongValue("last_event_time", -1L);

                    // The callback receives both clients and is attached only after every stored
                    // value above has been loaded.
                    analyticsClient.dbHelper.callback = new LoginApi(analyticsClient, amplitude);

                    // Set last, so a failure earlier in the block leaves the client uninitialized
                    // and a later run tries again.
                    analyticsClient.initialized = true;
                } catch (CursorWindowAllocationException e) {
                    Log.e("h1.g", String.format("Failed to initialize Amplitude SDK due to: %s", e.getMessage()));
                    amplitude.config = null;
                }
            }
        }
    }

    /**
     * Kind 0 constructor. transportFactory may be null, and so may s, the user id.
     */
    public BackgroundJob(AnalyticsClient analyticsClient, Call.Factory transportFactory, Context context, String s, AnalyticsClient amplitude) {
        kind = 0;
        owner = analyticsClient;
        element = transportFactory;
        resource = context;
        extra = s;
        related = amplitude;
    }

    /**
     * Kind 1 constructor. root is the container that activity must still be a child of for the
     * dismissal to go ahead.
     */
    public BackgroundJob(InAppController inAppController, FrameLayout root, View activity, zd.d_2 activityInfo, Activity addView) {
        kind = 1;
        owner = inAppController;
        related = root;
        element = activity;
        resource = activityInfo;
        extra = addView;
    }

    /**
     * Kind 2 constructor. s is the prefix put before "/html/" on nested paths; counter and
     * countDownLatch are shared across the whole batch.
     */
    public BackgroundJob(fe.a_2 imageManager, String s, Map.Entry entry, int[] counter, CountDownLatch countDownLatch) {
        kind = 2;
        owner = imageManager;
        extra = s;
        related = entry;
        element = counter;
        resource = countDownLatch;
    }
}
