// Stands in for MoEngage's entry point (com.moe.pushlibrary.MoEHelper); the engagement SDK and its
// server are not served here. Events and user attributes the app tracks are kept in memory, in the
// order they were tracked, in place of being sent.
package com.moe.pushlibrary;

import android.content.Context;

import androidx.appcompat.widget.InAppEventData;
import androidx.appcompat.widget.z_2;

import com.moengage.core.Properties;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lifecycle.LifecycleTracker;

public final class MoEHelper {
    private static MoEHelper instance;

    /** The SDK's dispatcher of lifecycle events. */
    public final LifecycleTracker a;
    /** The user's unique id, set once the app has identified the user; a logout is sent only then. */
    public Object b;
    public final List<String> trackedEvents = new ArrayList<>();
    public final Map<String, Object> userAttributes = new LinkedHashMap<>();

    private MoEHelper(Context context) {
        this.a = LifecycleTracker.getInstance(context);
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static MoEHelper a(Context context) {
        return getInstance(context);
    }

    /** Tracks an event with its properties. */
    public MoEHelper o(String eventName, z_2 properties) {
        trackedEvents.add(eventName);
        return this;
    }

    public MoEHelper trackEvent(String eventName, InAppEventData properties) {
        return o(eventName, properties);
    }

    public MoEHelper trackEvent(String eventName, Properties properties) {
        trackedEvents.add(eventName);
        return this;
    }

    /** Identifies the user to the SDK. */
    public MoEHelper setUniqueId(String uniqueId) {
        b = uniqueId;
        return j("USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    public MoEHelper setUserAttribute(String name, Object value) {
        return j(name, value);
    }

    /** Sets a user attribute. */
    public MoEHelper j(String name, Object value) {
        userAttributes.put(name, value);
        return this;
    }

    public MoEHelper e(String name, float value) {
        return j(name, value);
    }

    /** Sets every user attribute of the map. */
    public MoEHelper m(Map<String, ?> attributes) {
        userAttributes.putAll(attributes);
        return this;
    }
}
