/*
 * Adapts one untyped delegate to several callback interfaces. Each constructor, or
 * registerBreadcrumbHandler, stores a single object, and each interface method casts it to the one
 * type it needs: transcode needs Resources, onEvent needs BreadcrumbHandler and isInAppEnabled
 * needs AppLifecycleListener. A delegate of another non-null type makes that cast throw
 * ClassCastException. getInstance lazily builds one shared instance with type 0, which tries to
 * load the in-app handler as its delegate.
 */
package app.lifecycle2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import com.moengage.inapp.internal.InAppHandlerImpl;

import core.CoreInjector;

import java.lang.reflect.Field;

import app.expense.network.ActivityComponentHolder;

import sales.customer.CustomerApiHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.messaging.holder.EventHolder;

import account.api.EmployerApiHolder;

import vendor.network.VendorApiHolder;

import remoteconfig.RemoteConfigManager;
import remoteconfig.RemoteConfig;

import app.sdkconfig.SdkConfig;

import coredata.CoreRepository;

import remote.ApiManager;
import remote.RemoteRepository;

import local.LocalRepository;

import logging.AppLogger;

public class CrashlyticsBridge implements ResourceTranscoder<Bitmap, BitmapDrawable>, AnalyticsEventReceiver, BreadcrumbSource {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile CrashlyticsBridge instance;
    /**
     * Holds whichever object was last supplied. Any later registerBreadcrumbHandler call
     * overwrites it.
     */
    public Object delegate;

    public CrashlyticsBridge(CustomerApiHolder customerApiHolder) {
        this.delegate = customerApiHolder;
    }

    public static CrashlyticsBridge getInstance() {

        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (CrashlyticsBridge.class) {
                if (instance == null) {
                    instance = new CrashlyticsBridge(0);
                }
            }
        }
        return instance;
    }

    /**
     * Copies every bundle entry by key into a nested object. For example, name "click" with entry
     * id=5 gives {"name":"click","parameters":{"id":5}}.
     */
    public static String eventToJson(String name, Bundle params) throws JSONException {

        JSONObject paramJson = new JSONObject();

        for (String key : params.keySet()) {
            paramJson.put(key, params.get(key));
        }

        JSONObject event = new JSONObject();
        event.put("name", name);
        event.put("parameters", paramJson);

        return event.toString();
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler h) {

        // Replaces any earlier delegate, so later onEvent calls forward to this handler.
        this.delegate = h;

        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> bitmapResource, Options options) {
        // Only works when the delegate was set by the Resources constructor. Glide's lazy resource
        // wraps the bitmap and builds the drawable when it is first used.
        return LazyBitmapDrawableResource.obtain((Resources) this.delegate, bitmapResource);
    }

    @Override
    public void onEvent(String name, Bundle params) {

        BreadcrumbHandler handler = (BreadcrumbHandler) this.delegate;

        // A null delegate means no handler has been registered, so the event is dropped.
        if (handler != null) {

            try {
                handler.handleBreadcrumb("$A$:" + eventToJson(name, params));
            } catch (JSONException e) {

                // A serialisation failure only logs a warning. The event is lost and nothing is
                // rethrown.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Returns true only when a listener delegate exists, the device state is not disabled and
     * remote config enables both in-app and the app. A null delegate returns false without
     * touching the repository.
     */
    public boolean isInAppEnabled(Context context) {

        RemoteConfigManager configManager = RemoteConfigManager.INSTANCE;
        RemoteConfig config = RemoteConfigManager.config;
        final AppLifecycleListener listener = (AppLifecycleListener) this.delegate;

        boolean isInApp = listener != null;
        if (isInApp) {

            SdkConfig sdkConfig = SdkConfig.getInstance();
            CoreRepository repository = CoreInjector.repository;
            // Lazily creates the shared CoreRepository with double-checked locking on
            // CoreInjector, then stores it so later calls reuse it.
            if (repository == null) {
                synchronized (CoreInjector.class) {
                    repository = CoreInjector.repository;
                    if (repository == null) {
                        repository = new CoreRepository(new RemoteRepository(new ApiManager(0)),
                                new LocalRepository(context, sdkConfig), sdkConfig);
                    }
                    CoreInjector.repository = repository;
                }
            }

            LocalRepository.DeviceState manager = repository.getDeviceState();
            isInApp = !manager.isDisabled && config.isInAppEnabled && config.isAppEnabled;
        }
        return isInApp;

    }

    /**
     * This and the other holder constructors only store their argument. No method of this class
     * casts the delegate back to a holder type.
     */
    public CrashlyticsBridge(EventHolder eventHolder) {
        this.delegate = eventHolder;
    }

    public CrashlyticsBridge(EmployerApiHolder employerApiHolder) {
        this.delegate = employerApiHolder;
    }

    public CrashlyticsBridge(ActivityComponentHolder activityComponentHolder) {
        this.delegate = activityComponentHolder;
    }

    public CrashlyticsBridge(VendorApiHolder vendorApiHolder) {
        this.delegate = vendorApiHolder;
    }

    /**
     * Use this constructor for an instance that will serve transcode, because transcode needs a
     * Resources delegate.
     */
    public CrashlyticsBridge(Resources resources) {
        this.delegate = resources;
    }

    public CrashlyticsBridge(int type) {
        // any type but 3 loads the optional in-app module
        if (type != 3) {
            try {
                // Any exception, or a missing in-app class, is logged and leaves delegate null.
                this.delegate = (AppLifecycleListener) InAppHandlerImpl.class.newInstance();
                AppLogger.verbose("Core_InAppManager loadInAppHandler InApp Module present");
            } catch (Exception | NoClassDefFoundError e) {
                AppLogger.verbose("Core_InAppManager loadInAppHandler : InApp Module not present ");
            }
        }
    }

    public CrashlyticsBridge(Field field) {
        this.delegate = field;
    }

    public CrashlyticsBridge(Context context) {
        this.delegate = context;
    }
}
