/*
 * Runs one of five background jobs, chosen by an integer taskType fixed at construction. 0 sends a
 * device attribute, 1 makes a device add call, 2 tracks a user attribute, 3 handles a push worker
 * action, and 4 or any other value calls syncCampaigns. The untyped payload and tag fields hold
 * different types for each job, and execute casts them to match, so each constructor must pair its
 * taskType with the matching objects. Shared singletons such as ConfigManager, EventDispatcher and
 * TriggerProcessor are created lazily on first use under class locks. Attribute tracking compares
 * each value with an entry in the repository, so values that are unchanged within the configured
 * cache time are not resent.
 */
package app.task;

import android.content.Context;
import android.os.Bundle;

import api.request.DeviceAddResponse;

import app.auth.contract.ConfigFetcher;
import app.inapp.ConfigCache;
import app.inapp.InAppEvaluator;
import app.moengage.events.MoEngageEventTracker;
import rtt.RttInstanceProvider;
import app.sdkconfig.SdkConfig;
import app.storage.CoreInstanceProvider;
import app.util.AppUtils;
import app.util2.NullChecks;

import triggerstore.TriggerStorage;

import triggers.TriggerProcessor;

import device.DeviceDispatcher;

import dispatch.EventDispatcherHolder;
import lifecycle.LifecycleTracker;

import engagement.rules.ConditionEvaluator;

import events.EventDispatcher;

import task.BaseTask;
import task.TaskResult;

import inapp.network.CampaignApiClient;
import inapp.notification.ConfigManager;

import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import logging.AppLogger;

import model.Attribute;
import model.AttributeType;
import model.AttributeValue;
import model.CachedAttribute;
import model.TrackedEvent;
import model.JobRequest;

import notification.PushMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.RemoteConfigManager;

import tracker.AttributeTracker;

import utils.BundleLogger;

public class SdkTask extends BaseTask {
    /**
     * Selects the branch in execute, isAsync and getTaskName.
     */
    public final int taskType;
    /**
     * Holds an Attribute for types 0 and 2, an SdkConfig for 1, a Bundle for 3 and a JobRequest
     * for 4; for type 4 it may be null.
     */
    public Object payload;
    /**
     * Holds a log prefix string for types 0, 1 and 4, the action name for 3, and an
     * AttributeTracker for 2. execute and trackUserAttribute cast it according to the type.
     */
    public Object tag;

    public SdkTask(Context context, Attribute attribute, int taskType) {
        super(context);
        this.taskType = taskType;

        // Any type other than 2 gets a fixed log prefix string. Type 2 needs an AttributeTracker
        // in tag instead, because case 2 and trackUserAttribute cast tag to that class.
        if (taskType != 2) {

            NullChecks.checkParameterNotNull(context, "context");
            NullChecks.checkParameterNotNull(attribute, "deviceAttribute");
            this.payload = attribute;
            this.tag = "Core_TrackDeviceAttributeTask";
        } else {
            this.tag = new AttributeTracker(1);
            this.payload = attribute;

        }
    }

    @Override
    public boolean isAsync() {
        // Types 0 to 3 report false; only the campaign sync type 4, or an unrecognised value,
        // reports true.
        switch (taskType) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            default:
                return true;
        }
    }

    @Override
    public TaskResult execute() {
        switch (taskType) {
            case 0: {
                try {

                    AppLogger.verbose(this.tag + " execute() : Executing task.");

                    Context context = this.context;
                    NullChecks.checkNotNullMessage(context, "context");
                    SdkConfig config = SdkConfig.getInstance();
                    NullChecks.checkNotNullMessage(config, "SdkConfig.getConfig()");
                    ConfigManager configManager = CoreInstanceProvider.getCoreInstance(context, config);
                    // If the SDK is disabled, the result is returned untouched before any
                    // attribute is compared or saved.
                    if (!configManager.getFeatureStatus().isSdkEnabled) {
                        AppLogger.verbose(this.tag + " execute() : Sdk disabled.");
                        TaskResult taskResult = this.taskResult;
                        NullChecks.checkNotNullMessage(taskResult, "taskResult");
                        return taskResult;
                    }
                    // Only DEVICE attributes are handled here; other types return without sending
                    // anything.
                    if (((Attribute) this.payload).type != AttributeType.DEVICE) {
                        TaskResult taskResult = this.taskResult;
                        NullChecks.checkNotNullMessage(taskResult, "taskResult");
                        return taskResult;
                    }
                    // The saved copy is looked up by name and compared with this pair of name and
                    // value string, so a value 5 and a value "5" count as the same.
                    AttributeValue currentAttribute = new AttributeValue(((Attribute) this.payload).name, ((Attribute) this.payload).value.toString());
                    Context attributeContext = this.context;
                    NullChecks.checkNotNullMessage(attributeContext, "context");
                    SdkConfig attributeConfig = SdkConfig.getInstance();
                    NullChecks.checkNotNullMessage(attributeConfig, "SdkConfig.getConfig()");
                    ConfigManager attributeManager = CoreInstanceProvider.getCoreInstance(attributeContext, attributeConfig);
                    String attributeName = currentAttribute.name;
                    NullChecks.checkNotNullMessage(attributeName, "currentAttribute.name");
                    AttributeValue savedAttribute = attributeManager.repository.getAttribute(attributeName);
                    // Sends when nothing is saved under this name or the saved copy differs. After
                    // the dispatch the new pair is saved, so an identical later call takes the
                    // else branch and reports success false.
                    if (savedAttribute == null || !NullChecks.areEqual(savedAttribute, currentAttribute)) {
                        AppLogger.verbose(this.tag + " execute() : Device attribute will be sent to server " + ((Attribute) this.payload));
                        JSONObject deviceAttributePayload = new JSONObject();
                        deviceAttributePayload.put(((Attribute) this.payload).name, ((Attribute) this.payload).value);
                        TrackedEvent event = new TrackedEvent("EVENT_ACTION_DEVICE_ATTRIBUTE", deviceAttributePayload);
                        Context dispatchContext = this.context;
                        NullChecks.checkNotNullMessage(dispatchContext, "context");
                        // Lazily creates the shared EventDispatcher with double-checked locking,
                        // re-reading the field under the class lock.
                        EventDispatcher dispatcher = EventDispatcherHolder.dispatcher;
                        if (dispatcher == null) {
                            synchronized (EventDispatcherHolder.class) {
                                dispatcher = EventDispatcherHolder.dispatcher;
                                if (dispatcher == null) {
                                    dispatcher = new EventDispatcher(dispatchContext);
                                }
                                EventDispatcherHolder.dispatcher = dispatcher;
                            }
                        }
                        dispatcher.dispatch(event);
                        // Saving comes after dispatch. If dispatch throws, the value is not saved
                        // and the next call tries to send it again.
                        attributeManager.repository.saveDeviceAttribute(currentAttribute);
                        this.taskResult.success = true;
                    } else {
                        AppLogger.verbose(this.tag + " execute() : Device attribute already sent once will not be sent again.");
                        this.taskResult.success = false;
                    }
                    AppLogger.verbose(this.tag + " execute() : Completed Task.");
                } catch (Exception e) {
                    AppLogger.error(this.tag + " execute() : ", e);
                }
                // Reached both after normal completion and after a caught exception; in the caught
                // case success is left as the earlier steps set it.
                TaskResult taskResult = this.taskResult;
                NullChecks.checkNotNullMessage(taskResult, "taskResult");
                return taskResult;
            }
            case 1: {
                AppLogger.verbose(tag + " execution started");
                try {
                    // Without an app id no device add call is made, and the result is returned
                    // unchanged.
                    if (BundleLogger.isEmptyString(SdkConfig.getInstance().appId)) {
                        AppLogger.verbose(tag + " execute: Cannot make device add call, app id not present.");
                        TaskResult taskResult = this.taskResult;
                        NullChecks.checkNotNullMessage(taskResult, "taskResult");
                        return taskResult;
                    }
                    Context context = this.context;
                    NullChecks.checkNotNullMessage(context, "context");
                    // The SdkConfig passed at construction is used only if the shared
                    // ConfigManager does not exist yet. The add call itself uses the current
                    // SdkConfig.getInstance().
                    SdkConfig config = (SdkConfig) payload;
                    NullChecks.checkParameterNotNull(config, "config");
                    ConfigManager configManager = CoreInstanceProvider.coreInstance;
                    if (configManager == null) {
                        synchronized (CoreInstanceProvider.class) {
                            configManager = CoreInstanceProvider.coreInstance;
                            if (configManager == null) {
                                configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                            }
                            CoreInstanceProvider.coreInstance = configManager;

                        }
                    }
                    SdkConfig currentConfig = SdkConfig.getInstance();
                    NullChecks.checkNotNullMessage(currentConfig, "SdkConfig.getConfig()");
                    // The server response is forwarded to the dispatcher obtained from
                    // LifecycleTracker. Any exception along the way is logged, and this branch
                    // never sets taskResult.success.
                    DeviceAddResponse deviceAddResponse = configManager.remote.addDevice(currentConfig);
                    LifecycleTracker lifecycleTracker = LifecycleTracker.getInstance(this.context);
                    NullChecks.checkNotNullMessage(lifecycleTracker, "MoEDispatcher.getInstance(context)");
                    DeviceDispatcher dispatcher = lifecycleTracker.getDispatcher();
                    Context dispatchContext = this.context;
                    NullChecks.checkNotNullMessage(dispatchContext, "context");
                    dispatcher.send(dispatchContext, deviceAddResponse);

                } catch (Exception e) {
                    AppLogger.error(this.tag + " execute() : ", e);
                }

                AppLogger.verbose(tag + " execution completed");
                TaskResult taskResult = this.taskResult;
                NullChecks.checkNotNullMessage(taskResult, "taskResult");
                return taskResult;
            }
            case 2: {
                try {
                    AppLogger.verbose("Core_TrackAttributeTask executing Task : ");

                    Context context = this.context;
                    SdkConfig config = SdkConfig.getInstance();
                    NullChecks.checkParameterNotNull(context, "context");
                    NullChecks.checkParameterNotNull(config, "config");
                    ConfigManager configManager = CoreInstanceProvider.coreInstance;
                    if (configManager == null) {
                        synchronized (CoreInstanceProvider.class) {
                            configManager = CoreInstanceProvider.coreInstance;
                            if (configManager == null) {
                                configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                            }
                            CoreInstanceProvider.coreInstance = configManager;

                        }
                    }
                    Context remoteConfigContext = this.context;
                    RemoteConfigManager remoteConfigManager = RemoteConfigManager.instance;
                    // If remote config is not enabled for this app, the attribute is dropped
                    // without setting success.
                    if (!AppUtils.isRemoteConfigEnabled(remoteConfigContext, RemoteConfigManager.config, SdkConfig.getInstance())) {
                        return this.taskResult;
                    }
                    // Names in the remote blocklist are dropped before any caching or sending.
                    if (RemoteConfigManager.config.blockedUserAttributes.contains(((Attribute) this.payload).name)) {
                        AppLogger.warn("Core_TrackAttributeTask execute() User attribute blacklisted. " + ((Attribute) this.payload).toString());
                        return this.taskResult;
                    }

                    // Timestamp and location attributes skip the cache comparison entirely and are
                    // tracked every time.
                    if (((Attribute) this.payload).type == AttributeType.TIMESTAMP || ((Attribute) this.payload).type == AttributeType.LOCATION) {
                        AppLogger.verbose("Core_TrackAttributeTask execute() : No need to cache custom attributes, will track attribute.");
                        AttributeTracker attributeTracker = (AttributeTracker) this.tag;
                        attributeTracker.track(this.context, (Attribute) this.payload);
                        this.taskResult.success = true;
                        return this.taskResult;
                    }

                    String attributeName = ((Attribute) this.payload).name;
                    String attributeValue = ((Attribute) this.payload).value.toString();
                    char[] hexDigits = BundleLogger.charTable;
                    // The cache entry carries the value as a string, the current time and a hash
                    // of the value's bytes; shouldTrackAttribute compares all of these with the
                    // saved entry.
                    CachedAttribute attribute = new CachedAttribute(attributeName, attributeValue, System.currentTimeMillis(), BundleLogger.hash(BundleLogger.toBytes(((Attribute) this.payload).value)));
                    AppLogger.verbose("Core_TrackAttributeTask execute() : Will try to send attribute to server. Attribute: " + attribute);
                    // Read before the unique id branch, so both paths compare against the same
                    // saved entry. It is null when nothing is cached under this name.
                    CachedAttribute savedAttribute = configManager.repository.getCachedAttribute(attribute.name);
                    // The unique id keeps its raw string value, while every other attribute has
                    // its value passed through encodeValue first.
                    if (attribute.name.equals("USER_ATTRIBUTE_UNIQUE_ID")) {
                        // a unique id matching any configured pattern is rejected
                        boolean isValidUniqueId = true;
                        Set<String> uniqueIdPatterns = RemoteConfigManager.config.blockedUniqueIdRegex;
                        String uniqueIdValue = attribute.value;
                        if (uniqueIdPatterns != null) {
                            try {
                                Iterator<String> patterns = uniqueIdPatterns.iterator();
                                while (patterns.hasNext()) {
                                    // Pattern.matches requires the whole value to match the regex,
                                    // not just a substring; the first match ends the loop.
                                    if (Pattern.matches(patterns.next(), uniqueIdValue)) {
                                        isValidUniqueId = false;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                AppLogger.error("Core_MoECoreEvaluator isValidUniqueId() : Exception: ", e);
                            }
                        }

                        // A rejected unique id is neither sent nor cached, yet the task still
                        // reports success.
                        if (!isValidUniqueId) {
                            AppLogger.warn("Core_TrackAttributeTask execute() : Not a valid unique id. tracked value: " + attribute.value);
                            this.taskResult.success = true;
                            return this.taskResult;
                        }

                        String uniqueId = BundleLogger.getUniqueId(this.context);
                        // If a different unique id is stored, forceLogout(true) runs before the
                        // new id is tracked. With no stored id, or the same one, the id is only
                        // tracked.
                        if (uniqueId != null && !attribute.value.equals(uniqueId)) {
                            AppLogger.verbose("Core_TrackAttributeTask execute(): User Attribute Unique Id has changed will trigger force logout.");
                            LifecycleTracker.getInstance(this.context).forceLogout(true);
                            trackUserAttribute(attribute, savedAttribute);
                        } else {
                            trackUserAttribute(attribute, savedAttribute);
                        }
                        this.taskResult.success = true;
                        return this.taskResult;
                    }

                    // The saved entry was read before this step, and cacheAttribute later receives
                    // this same object, so the cache holds the encoded value that later calls are
                    // compared against.
                    attribute.value = BundleLogger.encodeValue(attribute.value);
                    if (savedAttribute != null) {
                        AppLogger.verbose("Core_TrackAttributeTask execute(): Saved user attribute: " + savedAttribute.toString());

                    }
                    trackUserAttribute(attribute, savedAttribute);
                    AppLogger.verbose("Core_TrackAttributeTask execute() : completed execution");

                } catch (Exception e) {
                    AppLogger.error("Core_TrackAttributeTask execute() : Exception ", e);
                }
                // Success is set here even when the try block threw. The early returns above
                // decide success on their own: true for timestamp, location and unique id paths,
                // unset for remote config or blocklist drops.
                this.taskResult.success = true;
                return this.taskResult;
            }
            case 3: {
                try {
                    AppLogger.verbose("PushBase_5.3.00_MoEPushWorkerTask execute() : Executing task.");
                    // Without an action name nothing runs and success is left unset.
                    if (BundleLogger.isEmptyString((String) this.tag)) {
                        return this.taskResult;
                    }
                    AppLogger.verbose("MoEPushWorkerTask: executing " + ((String) this.tag));


                    // Only the SHOW_NOTIFICATION action does any work, using the Bundle payload;
                    // any other non-empty action still ends with success true.
                    if (((String) this.tag).hashCode() == 1164413677 && ((String) this.tag).equals("SHOW_NOTIFICATION")) {
                        PushMessageHandler.getInstance().show(this.context, (Bundle) this.payload);
                    }

                    this.taskResult.success = true;
                    AppLogger.verbose("PushBase_5.3.00_MoEPushWorkerTask execute() : Completed Task.");
                } catch (Exception e) {
                    AppLogger.error("PushBase_5.3.00_MoEPushWorkerTask execute() : ", e);
                }
                return this.taskResult;
            }
            default: {
                try {
                    AppLogger.verbose(this.tag + " execute() : Executing Task");
                    Context context = this.context;
                    NullChecks.checkNotNullMessage(context, "context");

                    // Lazily creates the shared TriggerProcessor with double-checked locking. Its
                    // API client, storage and evaluator are built only by the first task that gets
                    // here.
                    TriggerProcessor campaignSyncManager = RttInstanceProvider.instance;
                    if (campaignSyncManager == null) {
                        synchronized (RttInstanceProvider.class) {
                            campaignSyncManager = RttInstanceProvider.instance;
                            if (campaignSyncManager == null) {
                                CampaignApiClient apiClient = new CampaignApiClient(new MoEngageEventTracker(3));
                                SdkConfig storeConfig = SdkConfig.getInstance();
                                NullChecks.checkNotNullMessage(storeConfig, "SdkConfig.getConfig()");
                                TriggerStorage campaignStore = new TriggerStorage(context, storeConfig);
                                ConditionEvaluator conditionEvaluator = new ConditionEvaluator(10);
                                SdkConfig syncConfig = SdkConfig.getInstance();
                                NullChecks.checkNotNullMessage(syncConfig, "SdkConfig.getConfig()");
                                campaignSyncManager = new TriggerProcessor(apiClient, campaignStore, conditionEvaluator, syncConfig);
                            }
                            RttInstanceProvider.instance = campaignSyncManager;
                        }
                    }
                    campaignSyncManager.syncCampaigns();
                    JobRequest jobRequest = (JobRequest) this.payload;
                    // jobComplete is reached only when syncCampaigns returns normally; a null
                    // JobRequest simply skips it.
                    if (jobRequest != null) {
                        jobRequest.jobService.jobComplete(jobRequest);
                    }
                    AppLogger.verbose(this.tag + " execute() : Completed Task");
                } catch (Exception e) {
                    AppLogger.error(this.tag + " execute() : ", e);
                }

                TaskResult taskResult = this.taskResult;
                NullChecks.checkNotNullMessage(taskResult, "taskResult");
                return taskResult;
            }
        }
    }

    @Override
    public String getTaskName() {
        // Unknown type values share the name of type 4, matching the default branch of execute.
        switch (this.taskType) {
            case 0:
                return "SET_DEVICE_ATTRIBUTES";
            case 1:
                return "DEVICE_ADD";
            case 2:
                return "TRACK_ATTRIBUTE";
            case 3:
                return "MOE_PUSH_WORKER_TASK";
            default:
                return "RTT_CAMPAIGN_SYNC";

        }
    }

    /**
     * The early return means USER_ATTRIBUTE_UNIQUE_ID goes only through saveUniqueAttribute, never
     * into repository.insertAttribute. Every other name goes only into repository.insertAttribute.
     */
    public void cacheAttribute(CachedAttribute attribute) {
        // Both branches lock on this class object, the same monitor execute uses, so whichever
        // path runs first creates the one shared ConfigManager.
        Class<CoreInstanceProvider> providerClass = CoreInstanceProvider.class;
        StringBuilder logMessage = new StringBuilder("Core_TrackAttributeTask cacheAttribute(): Will cache attribute: ");
        logMessage.append(attribute.toString());
        AppLogger.verbose(logMessage.toString());
        if (attribute.name.equals("USER_ATTRIBUTE_UNIQUE_ID")) {
            AppLogger.verbose("Core_TrackAttributeTask cacheAttribute(): Attribute to cache is USER_ATTRIBUTE_UNIQUE_ID will copy it to shared preference as well");
            Context context = this.context;
            SdkConfig config = SdkConfig.getInstance();
            NullChecks.checkParameterNotNull(context, "context");
            NullChecks.checkParameterNotNull(config, "config");
            ConfigManager configManager = CoreInstanceProvider.coreInstance;
            if (configManager == null) {
                synchronized (providerClass) {
                    configManager = CoreInstanceProvider.coreInstance;
                    if (configManager == null) {
                        configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                    }
                    CoreInstanceProvider.coreInstance = configManager;

                }
            }
            configManager.repository.saveUniqueAttribute(attribute);
            return;
        }

        Context context = this.context;
        SdkConfig config = SdkConfig.getInstance();
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        ConfigManager configManager = CoreInstanceProvider.coreInstance;
        if (configManager == null) {
            synchronized (providerClass) {
                configManager = CoreInstanceProvider.coreInstance;
                if (configManager == null) {
                    configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                }
                CoreInstanceProvider.coreInstance = configManager;

            }
        }
        NullChecks.checkParameterNotNull(attribute, "attribute");
        configManager.repository.insertAttribute(attribute);


    }

    /**
     * Returns true when either entry is null or when name, value or hash differ. Otherwise it
     * returns true only once the cached timestamp plus cacheTimeMillis is strictly below the new
     * timestamp. For example, with a cached time of 1000 and a cache time of 500, a new timestamp
     * of 1600 sends (1500 < 1600), while 1500 or 1400 does not.
     */
    public boolean shouldTrackAttribute(CachedAttribute attribute, CachedAttribute cacheAttribute, long cacheTimeMillis) {
        if (cacheAttribute != null && attribute != null) {
            if (!attribute.name.equals(cacheAttribute.name)) {
                return true;
            }
            if (!attribute.value.equals(cacheAttribute.value)) {
                return true;
            }
            if (!attribute.hash.equals(cacheAttribute.hash)) {
                return true;
            }
            return cacheAttribute.timestamp + cacheTimeMillis < attribute.timestamp;
        }
        return true;
    }

    public void trackUserAttribute(CachedAttribute attribute, CachedAttribute savedAttribute) throws JSONException {
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.instance;
        // The cache window is read from remote config on every call, so a changed
        // userAttributeCacheTime applies from the next comparison on.
        if (shouldTrackAttribute(attribute, savedAttribute, RemoteConfigManager.config.userAttributeCacheTime)) {
            AttributeTracker tracker = (AttributeTracker) this.tag;
            Context context = this.context;
            // The JSON that is sent uses the original Attribute's name and value, not the encoded
            // string held in the CachedAttribute.
            Attribute attribute1 = (Attribute) this.payload;
            NullChecks.checkParameterNotNull(attribute1, "attribute");

            JSONObject jSONObject = new JSONObject();
            jSONObject.put(attribute1.name, attribute1.value);

            tracker.trackJson(context, jSONObject);
            // Caching comes after trackJson, so an exception from put or trackJson leaves the old
            // entry in place and the next call tries again.
            cacheAttribute(attribute);
        } else {
            AppLogger.verbose("Core_TrackAttributeTask trackUserAttributeIfRequired() : Attribute Already tracked. " + "Will not be sent to server.");

        }
    }

    /**
     * Push worker task: tag holds the action name and payload holds the extras Bundle; no null
     * checks are made here.
     */
    public SdkTask(Context context, String action, Bundle extras) {
        super(context);
        taskType = 3;
        tag = action;
        payload = extras;
    }


    /**
     * Campaign sync task. The JobRequest may be null, in which case execute skips jobComplete.
     */
    public SdkTask(Context context, JobRequest jobRequest) {
        super(context);
        taskType = 4;

        NullChecks.checkParameterNotNull(context, "context");
        this.payload = jobRequest;
        this.tag = "RTT_1.2.00_CampaignSyncTask";
    }

    /**
     * Device add task. The config is kept in payload and used only if the shared ConfigManager
     * still has to be created.
     */
    public SdkTask(Context context, SdkConfig config) {
        super(context);
        taskType =  1;
        this.payload = config;
        this.tag = "Core_DeviceAddTask";
    }
}
