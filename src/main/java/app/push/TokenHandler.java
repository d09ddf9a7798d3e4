/*
 * Processes a push token only when it is non-blank and the SDK push info is enabled. Under a
 * shared lock it removes a prefix from tokens starting with "|ID|" and queues a notification on
 * the main thread. It stores the token only when it differs from the cached one. A changed token
 * then notifies the lifecycle handler and calls trackTokenRegistration, which sends a registration
 * event and submits a device attribute task.
 */
package app.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.z_2;

import com.moe.pushlibrary.MoEHelper;

import lifecycle.LifecycleTracker;

import events.EventBus;

import app.task.SdkTask;

import core.push.DelegatingPushRepository;

import utils.BundleLogger;

import logging.AppLogger;


import model.Attribute;
import model.AttributeType;
import kotlin.text.StringsKt;

/**
 * Performs token processing tasks.
 *
 */
public final class TokenHandler {

    public static final TokenHandler instance = null;
    /**
     * Guards the read, compare and store of the cached token. Without it, two concurrent calls
     * could both see the old token and both store and track it.
     */
    public static final Object LOCK = new Object();

    public static final void processToken(Context context, final String token, final String registeredBy) {
        if (token != null) {
            // Null and whitespace-only tokens return silently without logging.
            if (StringsKt.trim(token).toString().length() == 0) {

            } else {
                FirebaseRepositoryHolder registry = FirebaseRepositoryHolder.INSTANCE;
                if (!FirebaseRepositoryHolder.getRepository(context).getPushInfo().enabled) {
                    AppLogger.verbose("FCM_5.1.01_TokenHandler processToken() : SDK disabled");
                    return;
                }
                AppLogger.verbose("FCM_5.1.01_TokenHandler processToken() : Will try to process push token. Token: " + token + " registered by: " + registeredBy);
                try {

                    synchronized (LOCK) {

                        String deviceToken;
                        if (!BundleLogger.isNullOrEmpty(token) && StringsKt.startsWith(token, "|ID|", false)) {
                            deviceToken = token.substring(7);
                        } else {
                            deviceToken = token;
                        }

                        // Queues a runnable on the main looper carrying the original, unstripped
                        // token. It runs later on the main thread, outside this lock.
                        new Handler(Looper.getMainLooper()).post(new TokenNotifyRunnable(token));

                        DelegatingPushRepository repository = (FirebaseRepositoryHolder.getRepository(context));
                        String cachedToken = repository.delegate.getFcmToken();
                        // Updates only when the processed token is non-empty and the cache is
                        // empty or different. For example, cached "abc" and new "abc" gives false,
                        // and nothing is stored or tracked.
                        boolean updating = (!BundleLogger.isNullOrEmpty(deviceToken) && (BundleLogger.isNullOrEmpty(cachedToken) || !deviceToken.equals(cachedToken)));
                        if (updating) {
                            repository.delegate.setFcmToken(deviceToken);
                            LifecycleTracker.getInstance(context).getHandler().onTokenUpdated(context);

                            // track registration event and device attribute
                            trackTokenRegistration(registeredBy, context);
                        }
                        AppLogger.verbose("FCM_5.1.01_TokenHandler processToken() oldId: = " + cachedToken + " token = " + deviceToken + " --updating[true/false]: " + updating);
                    }

                } catch (Exception e) {
                    // Any failure is logged and swallowed, so callers never see an exception from
                    // token processing.
                    AppLogger.error("FCM_5.1.01_TokenHandler processToken() : Exception ", e);
                }
            }
        }
    }

    /**
     * Tracks token registration
     *
     * @param registeredBy string describing who registered for token
     * @param context android context
     */
    public static final void trackTokenRegistration(String registeredBy, Context context) {
        z_2 properties = new z_2(12);
        properties.n("registered_by", registeredBy);
        properties.E();

        MoEHelper.a(context).o("TOKEN_EVENT", properties);

        // Wrapped on its own, so a failure while submitting the attribute is logged here and does
        // not reach processToken.
        try {

            LifecycleTracker instance = LifecycleTracker.getInstance(context);
            // Records registeredBy as the device attribute "moe_p_reg", submitted through the
            // EventBus as an SdkTask.
            Attribute attribute = new Attribute("moe_p_reg", registeredBy, AttributeType.DEVICE);
            EventBus.getInstance().submit(new SdkTask(instance.appContext, attribute, 0));

        } catch (Exception e) {
            AppLogger.error("FCM_5.1.01_TokenHandler trackDeviceAttributeForRegistration() : ", e);
        }

    }

}
