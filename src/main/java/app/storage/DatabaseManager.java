/*
 * Gives one shared manager that caches the AppVersionInfo returned by AppUtils for a Context; the
 * manager is created lazily through InstanceHolder under a class lock. The first getDbInstance
 * call fills the cache. After that the stored value is returned without locking, and later
 * contexts are ignored.
 */
package app.storage;

import android.content.Context;

import app.util2.NullChecks;

import model.AppVersionInfo;


import java.util.HashSet;
import java.util.Set;

import app.util.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DatabaseManager {
    /**
     * Volatile so that the double-checked creation in InstanceHolder publishes a fully built
     * manager.
     */
    public static volatile DatabaseManager instance;
    public AppVersionInfo storage;
    public final Set<String> names = new HashSet<>();

    public static final class InstanceHolder {
        public static final DatabaseManager getInstance() {
            if (instance == null) {
                synchronized (DatabaseManager.class) {
                    if (instance == null) {
                        instance = new DatabaseManager(null);
                    }
                }
            }
            return instance;
        }
    }

    public DatabaseManager() {
    }

    public DatabaseManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Context must be non-null. Returns the cached helper if one exists; otherwise gets one from
     * AppUtils.getAppVersionInfo under the class lock and caches it for later calls.
     */
    public final AppVersionInfo getDbInstance(Context context) {
        AppVersionInfo database;
        NullChecks.checkParameterNotNull(context, "context");
        AppVersionInfo current = this.storage;
        if (current != null) {
            return current;
        }
        synchronized (DatabaseManager.class) {
            database = AppUtils.getAppVersionInfo(context);
            // Stored in an instance field of the singleton, so every caller shares this value.
            this.storage = database;
        }
        return database;
    }

    public static final DatabaseManager getInstance() {
        return InstanceHolder.getInstance();
    }
}
