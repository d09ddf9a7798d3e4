/*
 * Wraps one untyped target whose meaning depends on the constructor used, and each method that
 * uses target casts it to the type it needs: HashMap for the session-event cache methods,
 * ArrayPool for encode. Calling a method on an instance built for another target throws
 * ClassCastException. getInstance lazily creates one shared instance through the int constructor
 * with 0, which tries to load a handler class by name.
 */
package app.lifecycle;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.content.Context;
import android.util.Log;

import app.auth.contract.ConfigFetcher;

import app.inapp.ConfigCache;

import app.inapp.InAppEvaluator;

import app.welnoTia.network.InvoiceConfigApiHolder;

import app.business.network.BusinessRepository;

import app.messaging.holder.ResultHolder;

import app.sdkconfig.SdkConfig;

import app.storage.CoreInstanceProvider;

import auth.ProfileRepository;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.AttributionIdentifiers;

import dashboard.network.DashboardNetworkSource;

import com.facebook.internal.Validate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import logging.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import inapp.notification.ConfigManager;

import sync.SyncManager;

import utils.BundleLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DataSyncHelper implements Encoder {
    public Object target;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile DataSyncHelper instance;

    public DataSyncHelper(BusinessRepository businessRepository) {
        super();
        this.target = businessRepository;
    }

    public DataSyncHelper(DashboardNetworkSource dashboardNetworkSource) {
        super();
        this.target = dashboardNetworkSource;
    }

    /**
     * 1 gives an ArrayDeque, 3 the HashMap the cache methods need, 10 a plain Object and 13 a
     * LinkedHashSet; any other value, such as 0 from getInstance, loads a handler by class name.
     */
    public DataSyncHelper(int i, DefaultConstructorMarker unused) {
        super();
        switch(i) {
            case 1: {
                this.target = new ArrayDeque();
                return;
            }
            case 3: {
                this.target = new HashMap();
                return;
            }
            case 10: {
                this.target = new Object();
                return;
            }
            case 13: {
                this.target = new LinkedHashSet();
                return;
            }
        }
        // A missing class, failed instantiation or failed cast to AppLifecycleListener is caught
        // and logged, leaving target null.
        try {
            this.target = ((AppLifecycleListener)Class.forName("com.moengage.cards.internal.CardHandlerImpl").newInstance());
        }
        catch(Exception ignored) {
            AppLogger.verbose("Core_CardManager loadHandler() : Card module not found.");
        }
    }

    public DataSyncHelper(InvoiceConfigApiHolder invoiceConfigApiHolder) {
        super();
        this.target = invoiceConfigApiHolder;
    }

    public DataSyncHelper(ProfileRepository profileRepository) {
        super();
        this.target = profileRepository;
    }

    public DataSyncHelper(ResultHolder resultHolder) {
        super();
        this.target = resultHolder;
    }

    public DataSyncHelper(Map map) {
        super();
        this.target = map;
    }

    public DataSyncHelper(ArrayPool arrayPool) {
        super();
        this.target = arrayPool;
    }

    public static DataSyncHelper getInstance() {
        if(DataSyncHelper.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized(DataSyncHelper.class) {
                if(DataSyncHelper.instance == null) {
                    DataSyncHelper.instance = new DataSyncHelper(0, null);
                }
            }
        }
        return DataSyncHelper.instance;
    }

    /**
     * All three map methods lock on this instance, so they see each other's writes; target must be
     * a HashMap, as from constructor value 3 or a HashMap passed in.
     */
    public synchronized SessionEventsState getCachedEntry(AccessTokenAppIdPair key) {
        return (SessionEventsState)((HashMap)this.target).get(key);
    }

    public String getRequestId(JSONObject jsonObject) throws JSONException {
        return jsonObject.getString("MOE-REQUEST-ID");
    }

    /**
     * A new state is built from the attribution identifiers and anonymous device id only when the
     * key has none; Validate.sdkInitialized fails first if the Facebook SDK is not initialized.
     */
    public synchronized SessionEventsState getOrCreateEntry(AccessTokenAppIdPair key) {
        SessionEventsState entry = (SessionEventsState)((HashMap)this.target).get(key);
        if(entry == null) {
            Set<LoggingBehavior> behaviors = FacebookSdk.getLoggingBehaviors();
            Validate.sdkInitialized();
            Context context = FacebookSdk.getApplicationContext();
            entry = new SessionEventsState(AttributionIdentifiers.Companion.getAttributionIdentifiers(context), AppEventsLogger.Companion.getAnonymousAppDeviceGUID(context));
        }
        ((HashMap)this.target).put(key, entry);
        return entry;
    }

    /**
     * Returns the map's live key view, so later inserts appear in it and iterating it is not
     * covered by this method's lock.
     */
    public synchronized Set<AccessTokenAppIdPair> getKeys() {
        return ((HashMap)this.target).keySet();
    }

    /**
     * Attempt 1 schedules with 0x3C (60) and 2, attempt 2 with 180 and -1, and any other attempt,
     * including 0 or 3, schedules nothing.
     */
    public void scheduleRetry(Context context, int attempt) {
        AppLogger.verbose("Core_DataSyncHelper scheduleRetryIfRequired() : Attempt Number: " + attempt);
        switch(attempt) {
            case 1: {
                SyncManager.getInstance().scheduleSync(context, 0x3C, 2);
                return;
            }
            case 2: {
                SyncManager.getInstance().scheduleSync(context, 180, -1);
                return;
            }
            default: {
                AppLogger.verbose("Core_DataSyncHelper scheduleRetryIfRequired() : Will not retry.");
            }
        }
    }

    /**
     * Returns false while the SDK is disabled; otherwise true only if the last sync is under
     * 0x36EE80 ms (one hour) old, so 30 minutes back gives true and 2 hours gives false.
     */
    public boolean isRecentlySynced(Context context) {
        SdkConfig sdkConfig = SdkConfig.getInstance();
        Intrinsics.checkNotNullParameter(sdkConfig, "config");
        ConfigManager configManager = CoreInstanceProvider.coreInstance;
        // Creates the shared ConfigManager lazily with the same double-checked pattern, rereading
        // the field under the class lock.
        if(configManager == null) {
            synchronized(CoreInstanceProvider.class) {
                configManager = CoreInstanceProvider.coreInstance;
                if(configManager == null) {
                    configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, sdkConfig), sdkConfig);
                }
                CoreInstanceProvider.coreInstance = configManager;
            }
        }
        if(!configManager.getFeatureStatus().isSdkEnabled) {
            return false;
        }
        long lastSyncTime = configManager.getLastSyncTime();
        char[] characters = BundleLogger.charTable;
        return lastSyncTime + 0x36EE80L > System.currentTimeMillis();
    }

    @Override  // Encoder
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream)data;
        byte[] buffer = ((ArrayPool)this.target).get(0x10000, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while(true) {
                int read = inputStream.read(buffer);
                if(read == -1) {
                    break;
                }
                // Only the read count is written, since the last chunk usually fills just part of
                // the buffer.
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        }
        catch(IOException ignored) {
            Log.isLoggable("StreamEncoder", 3);
        }
        finally {
            // The stream is closed once more here, also after a successful write
            if(outputStream != null) {
                try {
                    outputStream.close();
                }
                catch(IOException ignored) {
                }
            }
            ((ArrayPool)this.target).put(buffer);
        }
        return success;
    }
}
