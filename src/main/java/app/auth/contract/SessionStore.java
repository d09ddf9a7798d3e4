/*
 * Declares a store contract of paired getters and setters for session values such as token, user
 * id, expiry, retry count, address, mode and several flags. It also covers key lookups, listener
 * registration and item lists bounded by an int argument. The interface fixes no call order of its
 * own, so implementations decide how reset, clearSession, commit, flush and close relate to each
 * other.
 */
package app.auth.contract;

import androidx.appcompat.widget.z_2;

import data.ActivityParentResolver;
import data.AnalyticsSession;
import data.EmployerApi;
import data.LoginApi;
import data.LoginNetworkSource;
import data.ModuleConfig;
import data.TextContent;
import data.UserApi;

import java.util.List;
import java.util.Set;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import request.RequestBuilder;

import app.sdkconfig.SdkConfig;

public interface SessionStore {
    void setSyncState(AnalyticsSession session);

    String getToken();

    Set<String> getKeySet();

    void setToken(String token);

    void setEnabled(boolean enabled);

    void clearSession();

    void setExpiry(long expiry);

    int getRetryCount();

    /**
     * Implementations may fail with JSONException while producing the object, so callers must
     * handle it.
     */
    JSONObject getProfileJson() throws JSONException;

    String getUserId();

    boolean isLoggedIn();

    boolean isVerified();

    void setUserId(String userId);

    void setRetryCount(int retryCount);

    void setListener(ModuleConfig config);

    void setRegion(String region);

    void setNotificationsEnabled(boolean enabled);

    LoginNetworkSource getEntry(String key);

    void reset();

    void setLastSync(long lastSync);

    int getStatus(EmployerApi item);

    z_2 getHeaders();

    void setCreatedAt(long createdAt);

    RequestBuilder getRequestBuilder();

    void putValue(String key, String value);

    void commit();

    boolean isDirty();

    Logger getLogger();

    /**
     * Takes an int limit, as getItems does; the interface defines no behaviour for zero or
     * negative values.
     */
    List<ActivityParentResolver> getPendingItems(int limit);

    long getLastUpdated();

    long getTimeout();

    int getCode(EmployerApi item);

    long getVersion();

    ModuleConfig getRecord(String key);

    void setKeys(Set<String> keys);

    void removeListener(ModuleConfig config);

    long getCount(EmployerApi item);

    long getItemSize(ActivityParentResolver item);

    TextContent getConfig();

    boolean isActive();

    String getName();

    /**
     * Takes a policy, a header object and an SDK configuration and returns a JSON object; like
     * getProfileJson it declares JSONException.
     */
    JSONObject buildPayload(LoginApi policy, z_2 headers, SdkConfig config) throws JSONException;

    List<EmployerApi> getItems(int limit);

    String getAddress();

    void setDebug(boolean debug);

    void flush();

    void addEntry(LoginNetworkSource entry);

    void close();

    long getOffset(UserApi user);

    AnalyticsSession getSettings();

    void setAddress(String address);

    int getMode();

    void setItems(List<ActivityParentResolver> items);

    void setVerified(boolean verified);

    LoginApi getPolicy();

    void setMode(int mode);

    String getSecret();
}
