/*
 * Groups several unrelated helpers behind one class whose four Object slots each constructor fills
 * differently, so each method casts the slots it reads and only works on an instance built the
 * matching way. A context-built instance clears HTML campaign assets and syncs campaign meta
 * through a repository and a controller that must be placed in second and third before use; after
 * a successful sync it runs pending in-app work on the controller. An intent-helper instance
 * routes deep links through handlers read from second and third. Integer-built instances hold
 * pools and maps used for list recycling and dependency ordering. The repository-built instance
 * forwards repository calls, and the throwable-built instance records an exception chain.
 */
package solver;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.core.SolverVariable;
import androidx.core.util.Pools;

import app.inapp2.InAppMarshallingHelper;
import app.inapp3.InAppSdkHolder;
import app.inapp3.ShowOnStartTask;
import app.model.CachedResponse;
import app.model.ResultSet;
import app.sdkconfig.SdkConfig;
import app.storage.FileManager;
import app.util.AppUtils;
import app.util.DeepLinkHandler;
import campaign.ContentType;
import campaign.InAppCampaign;
import events.EventBus;
import inapp.InAppHelper;
import jobs.Job;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import sdkcontext.SdkContext;
import logging.AppLogger;
import meta.CampaignMetaRequest;
import meta.CampaignMetaResponse;
import model.DeviceType;
import model.TrackedEvent;
import pushamp.local.LocalRepository;
import pushamp.remote.RemoteRepository;
import remoteconfig.RemoteConfig;
import provider.SdkConfigProvider;
import sdk.InAppSdk;
import network.BaseRequest;
import v2.SdkRetryPolicy;
import sdk.status.FeatureStatus;
import utils.BundleLogger;
import trace.StackTraceTrimmer;

import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.quatedex.ixmeren.ui.IxmeRenActivity;
import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.pelvonor.quatedex.salepayment.ui.SalesPaymentActivity;
import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;
import com.moengage.inapp.internal.InAppController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.text.StringsKt;

public class InAppManager implements LocalRepository, RemoteRepository {
    // The meaning of these slots depends on the constructor that was used.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Stores the context in fourth and a log tag in first; second (the repository) and third (the
     * controller) are left null, and the sync and cache methods throw until they are set.
     */
    public InAppManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.fourth = context;
        this.first = "InApp_5.2.1_AppOpenJob";
    }

    /**
     * Reads the "intentFlag" query parameter: "newTask" adds FLAG_ACTIVITY_NEW_TASK,
     * "clearTopOrTask" adds the combined flag value below, and anything else, including a missing
     * parameter, leaves the intent unchanged. The same intent is returned.
     */
    public Intent addIntentFlags(Intent intent, Uri uri) {
        String queryParameter = uri.getQueryParameter("intentFlag");
        if (Intrinsics.areEqual((Object) queryParameter, (Object) "newTask")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (Intrinsics.areEqual((Object) queryParameter, (Object) "clearTopOrTask")) {
            intent.addFlags(67141632);
        }
        return intent;
    }

    /**
     * Registers a node in the dependency map held in second with a null dependency list; a key
     * that already exists keeps its list.
     */
    public void ensureKey(Object obj) {
        if (((SimpleArrayMap) this.second).indexOfKey(obj) < 0) {
            ((SimpleArrayMap) this.second).put(obj, null);
        }
    }

    /**
     * Collects the campaign ids of every stored campaign whose content type is HTML, then deletes
     * the "<id>/html" folder for each through a FileManager built on the stored context.
     */
    public void clearHtmlAssetsCache() {
        LogHelper.appendAndLog(new StringBuilder(), (String) this.first, " clearHtmlAssetsCache() : clearing html assets folder ...");
        InAppSdk repository = (InAppSdk) this.second;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        Iterable campaigns = repository.localRepository.getAllCampaigns();
        ArrayList htmlCampaigns = new ArrayList<>();
        for (Object next : campaigns) {
            if (((InAppCampaign) next).campaignMeta.contentType == ContentType.HTML) {
                htmlCampaigns.add(next);
            }
        }
        Collection campaignIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(htmlCampaigns, 10));
        Iterator iterator = htmlCampaigns.iterator();
        while (iterator.hasNext()) {
            campaignIds.add(((InAppCampaign) iterator.next()).campaignMeta.campaignId);
        }
        // Turning the ids into a set means a campaign id that appears twice is deleted only once.
        Set uniqueIds = CollectionsKt.toSet(campaignIds);
        FileManager fileManager = new FileManager((Context) this.fourth);
        for (String str : (Set<String>) uniqueIds) {
            AppLogger.info("InApp_5.2.1_InAppImageManager deleteHtmlAssetsForCampaignIds() : campaignId: " + str);
            fileManager.deleteFolder(str + "/html");
        }
    }

    // Depth-first visit that appends each node after its dependencies.
    public void visitDependency(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already in the output list are skipped, so a shared dependency is emitted once.
        // The hash set holds the nodes on the current path. Example: A→[B], B→[C] yields C, B, A;
        // adding C→[A] makes the visit reach A again while it is still on the path, which throws.
        if (!arrayList.contains(obj)) {
            if (hashSet.contains(obj)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            hashSet.add(obj);
            // Dependencies are read from the map in second; a node with no entry or a null list is
            // treated as a leaf.
            ArrayList arrayList2 = (ArrayList) ((SimpleArrayMap) this.second).getOrDefault(obj, null);
            if (arrayList2 != null) {
                int size = arrayList2.size();
                for (int i = 0; i < size; i++) {
                    visitDependency(arrayList2.get(i), arrayList, hashSet);
                }
            }
            // The node leaves the path set before it is appended, so reaching it again later
            // through another branch is not mistaken for a cycle.
            hashSet.remove(obj);
            arrayList.add(obj);
        }
    }

    /**
     * Takes a list from the pool in first and falls back to a new list when the pool is empty.
     */
    public ArrayList getStoredList() {
        ArrayList list = (ArrayList) ((Pools.Pool) this.first).acquire();
        return list == null ? new ArrayList() : list;
    }

    /**
     * Checks run in order and the first one that applies decides the route. A missing path or a
     * scheme other than quatedex, http or https sends the home intent to the handler in third. A
     * logged-out user gets the onboarding intent. Otherwise the first path fragment found picks a
     * task stack for the handler in second, and a path matching none of them does nothing. A null
     * handler skips the hand-off silently.
     */
    public void handleDeepLink(Context context, Intent intent, boolean isLoggedIn) {
        Uri data = intent.getData();
        if ((data != null ? data.getPath() : null) == null) {
            DeepLinkHandler handler = (DeepLinkHandler) this.third;
            if (handler != null) {
                handler.handle(null, ((InAppMarshallingHelper) this.first).getHomeIntent(context));
            }
            return;
        }
        if (!Intrinsics.areEqual((Object) data.getScheme(), (Object) "quatedex")
                && !Intrinsics.areEqual((Object) data.getScheme(), (Object) "http")
                && !Intrinsics.areEqual((Object) data.getScheme(), (Object) "https")) {
            DeepLinkHandler handler = (DeepLinkHandler) this.third;
            if (handler != null) {
                handler.handle(null, ((InAppMarshallingHelper) this.first).getHomeIntent(context));
            }
            return;
        }
        // Onboarding is the only route that applies the link's intentFlag query parameter.
        if (!isLoggedIn) {
            DeepLinkHandler handler = (DeepLinkHandler) this.third;
            if (handler != null) {
                Objects.requireNonNull((InAppMarshallingHelper) this.first);
                Intent onboardingIntent = new Intent(context, OnboardingActivity.class);
                addIntentFlags(onboardingIntent, data);
                handler.handle(null, onboardingIntent);
            }
            return;
        }
        // Matching uses substring containment, so "/app/sales-entry/new" matches "/sales-entry/",
        // while "/sales/" only matches paths containing that exact segment.
        String path = data.getPath();
        if (path != null && StringsKt.contains(path, "/dashboard/", false)) {
            DeepLinkHandler handler = (DeepLinkHandler) this.second;
            if (handler != null) {
                // Handlers in second receive a task stack builder and a null intent, whereas the
                // handler in third receives a null builder and an intent.
                handler.handle(TaskStackBuilder.create(context).addNextIntentWithParentStack(
                        ((InAppMarshallingHelper) this.first).getHomeIntent(context)), null);
            }
        } else if (path != null && StringsKt.contains(path, "/sales/", false)) {
            DeepLinkHandler handler = (DeepLinkHandler) this.second;
            if (handler != null) {
                TaskStackBuilder builder = TaskStackBuilder.create(context);
                Objects.requireNonNull((InAppMarshallingHelper) this.first);
                Intent homeIntent = new Intent(context, HomeActivity.class);
                // Page id 1 opens the home screen on the sales page; the expense route below uses
                // 2.
                homeIntent.putExtra("KEY_PAGE_ID", 1);
                handler.handle(builder.addNextIntentWithParentStack(homeIntent), null);
            }
        } else if (path != null && StringsKt.contains(path, "/sales-entry/", false)) {
            DeepLinkHandler handler = (DeepLinkHandler) this.second;
            if (handler != null) {
                TaskStackBuilder builder = TaskStackBuilder.create(context);
                Objects.requireNonNull((InAppMarshallingHelper) this.first);
                handler.handle(builder.addNextIntentWithParentStack(AddEditSaleEntryActivity.Companion.createIntent$default(
                        AddEditSaleEntryActivity.Companion, context, false, "deeplink", null, null, null, 56)), null);
            }
        } else if (path != null && StringsKt.contains(path, "/sales-payment/", false)) {
            DeepLinkHandler handler = (DeepLinkHandler) this.second;
            if (handler != null) {
                TaskStackBuilder builder = TaskStackBuilder.create(context);
                Objects.requireNonNull((InAppMarshallingHelper) this.first);
                handler.handle(builder.addNextIntentWithParentStack(
                        SalesPaymentActivity.Companion.buildIntent(context, "deeplink", null, null)), null);
            }
        } else if (path != null && StringsKt.contains(path, "/expense/", false)) {
            DeepLinkHandler handler = (DeepLinkHandler) this.second;
            if (handler != null) {
                TaskStackBuilder builder = TaskStackBuilder.create(context);
                Objects.requireNonNull((InAppMarshallingHelper) this.first);
                Intent homeIntent = new Intent(context, HomeActivity.class);
                homeIntent.putExtra("KEY_PAGE_ID", 2);
                handler.handle(builder.addNextIntentWithParentStack(homeIntent), null);
            }
        } else if (path != null && StringsKt.contains(path, "/expense-entry/", false)) {
            DeepLinkHandler handler = (DeepLinkHandler) this.second;
            if (handler != null) {
                TaskStackBuilder builder = TaskStackBuilder.create(context);
                Objects.requireNonNull((InAppMarshallingHelper) this.first);
                handler.handle(builder.addNextIntentWithParentStack(AddEditExpenseEntryActivity.Companion.createIntent$default(
                        AddEditExpenseEntryActivity.Companion, context, false, "deeplink", null, null, null, 56)), null);
            }
        } else if (path != null && StringsKt.contains(path, "/expense-payment/", false)) {
            DeepLinkHandler handler = (DeepLinkHandler) this.second;
            if (handler != null) {
                TaskStackBuilder builder = TaskStackBuilder.create(context);
                Objects.requireNonNull((InAppMarshallingHelper) this.first);
                handler.handle(builder.addNextIntentWithParentStack(
                        IxmeRenActivity.Companion.createIntent(context, "deeplink", null, null)), null);
            }
        }
    }

    /**
     * Requires the SDK feature to be enabled, the app and push-amp remote flags both on, and data
     * tracking not opted out; all four are read through the repository in second.
     */
    public boolean canShowInApp() {
        return ((LocalRepository) this.second).getFeatureStatus().isSdkEnabled && getRemoteConfig().isAppEnabled
                && getRemoteConfig().isPushAmpEnabled && !((LocalRepository) this.second).isDataTrackingOptedOut();
    }

    /**
     * Clears the list before returning it to the pool so the next getStoredList caller receives it
     * empty.
     */
    public void saveList(ArrayList arrayList) {
        arrayList.clear();
        ((Pools.Pool) this.first).release(arrayList);
    }

    /**
     * Compares against the stored last sync time plus 900. Example: last sync 1000 gives true for
     * 1901 and false for 1900.
     */
    public boolean isSyncDue(long j) {
        InAppSdk repository = (InAppSdk) this.second;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        return repository.localRepository.getLastSyncTime() + 900L < j;
    }

    /**
     * Fetches campaign meta, stores the result, and on success runs work the controller had
     * deferred. Pending events on the controller are cleared at the end whether or not the sync
     * succeeded.
     */
    public void syncMeta() {
        LogHelper.appendAndLog(new StringBuilder(), (String) this.first, " syncMeta() : fetching camapign meta ...");
        InAppSdk repository = (InAppSdk) this.second;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        DeviceType deviceType = AppUtils.getDeviceType((Context) this.fourth);
        boolean synced;
        try {
            AppLogger.verbose(repository.tag + " fetchCampaignMeta() : Fetching in-app campaign meta");
            // A disabled module counts as a failed sync, so none of the post-sync work runs.
            if (repository.isModuleEnabled()) {
                CampaignMetaRequest request = new CampaignMetaRequest(repository.getBaseRequest(), deviceType);
                CampaignMetaResponse response = repository.remoteRepository.fetchCampaignMeta(request);
                AppLogger.verbose(repository.tag + " fetchInAppCampaignMeta() : Sync Success: " + response.isSuccessful);
                AppLogger.verbose(repository.tag + " fetchInAppCampaignMeta() : Sync Interval: " + response.syncInterval);
                AppLogger.verbose(repository.tag + " fetchInAppCampaignMeta() : Global Delay: " + response.globalDelay);
                long currentTime = BundleLogger.currentTimeSeconds();
                if (response.isSuccessful) {
                    // The sync time is recorded before the campaigns are stored, using the
                    // seconds-based clock.
                    repository.localRepository.setLastSyncTime(currentTime);
                    List<InAppCampaign> campaigns = response.campaigns;
                    // A null campaign list from the response is stored as an empty list.
                    List list = campaigns == null ? EmptyList.INSTANCE : campaigns;
                    repository.localRepository.addOrUpdateCampaigns(list);
                    long syncInterval = response.syncInterval;
                    // A non-positive sync interval keeps the stored one, but a global delay of
                    // zero is stored, because only negative delays are ignored.
                    if (syncInterval > 0L) {
                        repository.localRepository.setSyncInterval(syncInterval);
                    }
                    long globalDelay = response.globalDelay;
                    if (globalDelay >= 0L) {
                        repository.localRepository.setGlobalDelay(globalDelay);
                    }
                    synced = true;
                } else {
                    synced = false;
                }
            } else {
                synced = false;
            }
        } catch (Exception e) {
            AppLogger.error(repository.tag + " fetchCampaignMeta():  ", e);
            synced = false;
        }
        if (synced) {
            InAppSdk repository2 = (InAppSdk) this.second;
            if (repository2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
            repository2.localRepository.deleteExpiredCampaigns();
            InAppSdk repository3 = (InAppSdk) this.second;
            if (repository3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
            repository3.updateCache();
            InAppController controller = (InAppController) this.third;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            Context context = (Context) this.fourth;
            Class<InAppSdkHolder> holderClass = InAppSdkHolder.class;
            AppLogger.verbose("InApp_5.2.1_InAppController onSyncSuccess() : Sync successful will try to process pending showInApp if required.");
            // Sets the controller's flag and notifies its observable before the pending requests
            // are replayed.
            controller.b = true;
            controller.h.notifyChanged();
            AppLogger.verbose("InApp_5.2.1_InAppController onSyncSuccess() : Lifecycle callbacks is opted out, will check if explicit calls are pending.");
            // A pending show request from before the sync is retried here. The flag is reset
            // afterwards, even if the attempt failed or was deferred again.
            if (controller.c) {
                InAppHelper helper = InAppHelper.getInstance();
                Intrinsics.checkParameterIsNotNull(context, "context");
                try {
                    AppLogger.verbose(helper.tag + " showInApp() : Inside showInApp() will try to show in-app if possible.");
                    SdkConfig config = SdkConfig.getConfig();
                    Intrinsics.checkExpressionValueIsNotNull(config, "SdkConfig.getConfig()");
                    InAppSdk sdk = InAppSdkHolder.instance;
                    if (sdk == null) {
                        // Double-checked creation of the shared SDK instance under the holder
                        // class lock, so concurrent callers end up using one instance.
                        synchronized (holderClass) {
                            sdk = InAppSdkHolder.instance;
                            if (sdk == null) {
                                sdk = new InAppSdk(new SdkContext(context, config), new SdkConfigProvider(), new SdkRetryPolicy(14));
                            }
                            InAppSdkHolder.instance = sdk;
                        }
                    }
                    if (!sdk.isModuleEnabled()) {
                        AppLogger.verbose(helper.tag + " showInApp() : InApp Module is disabled. Cannot show in-app.");
                    } else {
                        InAppController instance = InAppController.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(instance, "InAppController.getInstance()");
                        // While the controller still cannot show in-apps, the request is marked
                        // pending again rather than dropped.
                        if (!instance.h()) {
                            AppLogger.verbose(helper.tag
                                    + " showInApp() : Either campaign sync is pending or campaign cannot be shown because of global delay.");
                            InAppController.getInstance().c = true;
                        } else {
                            AppLogger.verbose(helper.tag + " showInApp() : Will try to show in-app");
                            InAppController.getInstance().l(context);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.error(helper.tag + " showInApp() : ", e);
                }
                controller.c = false;
            }
            // Pending self-handled requests follow the same retry path but are run as an event bus
            // job rather than shown directly.
            if (controller.d) {
                InAppHelper helper = InAppHelper.getInstance();
                Intrinsics.checkParameterIsNotNull(context, "context");
                try {
                    AppLogger.verbose(helper.tag
                            + " getSelfHandledInApp() : Inside getSelfHandledInApp() will try to return in-app if possible.");
                    SdkConfig config = SdkConfig.getConfig();
                    Intrinsics.checkExpressionValueIsNotNull(config, "SdkConfig.getConfig()");
                    InAppSdk sdk = InAppSdkHolder.instance;
                    if (sdk == null) {
                        synchronized (holderClass) {
                            sdk = InAppSdkHolder.instance;
                            if (sdk == null) {
                                sdk = new InAppSdk(new SdkContext(context, config), new SdkConfigProvider(), new SdkRetryPolicy(14));
                            }
                            InAppSdkHolder.instance = sdk;
                        }
                    }
                    if (!sdk.isModuleEnabled()) {
                        AppLogger.verbose(helper.tag + " getSelfHandledInApp() : InApp Module is disabled. Cannot show in-app.");
                    } else {
                        InAppController instance = InAppController.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(instance, "InAppController.getInstance()");
                        if (!instance.h()) {
                            AppLogger.verbose(helper.tag
                                    + " getSelfHandledInApp() : Either campaign sync is pending or campaign cannot be shown because of global delay.");
                            InAppController.getInstance().d = true;
                        } else {
                            AppLogger.verbose(helper.tag + " getSelfHandledInApp() : Will try to return self handled in-app.");
                            Objects.requireNonNull(InAppController.getInstance());
                            EventBus.getInstance().execute(new Job("INAPP_SHOW_SELF_HANDLED_TASk", true, new ShowOnStartTask(context)));
                        }
                    }
                } catch (Exception e) {
                    AppLogger.error(helper.tag + " getSelfHandledInApp() : ", e);
                }
                controller.d = false;
            }
            InAppController pendingController = (InAppController) this.third;
            if (pendingController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            // Each tracked event kept on the controller is replayed through it with the stored
            // context after the pending requests.
            for (TrackedEvent event : pendingController.g) {
                InAppController eventController = (InAppController) this.third;
                if (eventController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                eventController.m((Context) this.fourth, event);
            }
        }
        InAppController controller = (InAppController) this.third;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        AppLogger.verbose("InApp_5.2.1_InAppController clearPendingEvents() : Will clear pending events.");
        // Runs on both success and failure, so events gathered before a failed sync are dropped
        // rather than replayed later.
        controller.g.clear();
    }

    /**
     * Stores the local repository in second, the remote repository in third and the config in
     * fourth; every overridden repository method forwards to one of those two slots.
     */
    public InAppManager(LocalRepository localRepository, RemoteRepository remoteRepository, SdkConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.second = localRepository;
        this.third = remoteRepository;
        this.fourth = config;
        this.first = "PushAmp_3.2.00_PushAmpRepository";
    }

    /**
     * Only first is set; handleDeepLink also reads its handlers from second and third, which stay
     * null unless assigned elsewhere.
     */
    public InAppManager(InAppMarshallingHelper intentHelper) {
        this.first = intentHelper;
    }

    /**
     * Kind 1 sets up list recycling and dependency ordering, kind 2 sets up the four map slots,
     * and any other value sets up three pools of 256 plus a 32-slot SolverVariable array.
     */
    public InAppManager(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                this.first = new Pools.SimplePool<>(256);
                this.second = new Pools.SimplePool<>(256);
                this.third = new Pools.SimplePool<>(256);
                this.fourth = new SolverVariable[32];
                return;
            }
            this.first = new ArrayMap<>();
            this.second = new SparseArray<>();
            this.third = new LongSparseArray<>();
            this.fourth = new ArrayMap<>();
            return;
        }
        // A pool of 10 for getStoredList and saveList, the dependency map for ensureKey and
        // visitDependency, and a list and a set whose use is not shown here.
        this.first = new Pools.SimplePool<>(10);
        this.second = new SimpleArrayMap<>();
        this.third = new ArrayList<>();
        this.fourth = new HashSet<>();
    }

    // Captures a throwable and its causes with a trimmed stack trace.
    public InAppManager(Throwable throwable, StackTraceTrimmer trimmer) {
        // The message may be null, and the class name and trimmed stack trace are stored alongside
        // it.
        this.first = throwable.getLocalizedMessage();
        this.second = throwable.getClass().getName();
        this.third = trimmer.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Each cause is wrapped recursively, so fourth links to the next level of the chain and is
        // null at the innermost throwable.
        this.fourth = cause != null ? new InAppManager(cause, trimmer) : null;
    }

    /**
     * Forwards to the local repository in second, as do the other local-repository overrides
     * below.
     */
    @Override
    public FeatureStatus getFeatureStatus() {
        return ((LocalRepository) this.second).getFeatureStatus();
    }

    @Override
    public void clearData() {
        ((LocalRepository) this.second).clearData();
    }

    @Override
    public BaseRequest getBaseRequest() {
        return ((LocalRepository) this.second).getBaseRequest();
    }

    @Override
    public boolean isDataTrackingOptedOut() {
        return ((LocalRepository) this.second).isDataTrackingOptedOut();
    }

    @Override
    public long getLastSyncTime() {
        return ((LocalRepository) this.second).getLastSyncTime();
    }

    @Override
    public ResultSet fetchCampaigns(CachedResponse cachedResponse) {
        return ((RemoteRepository) this.third).fetchCampaigns(cachedResponse);
    }

    @Override
    public void setLastSyncTime(long time) {
        ((LocalRepository) this.second).setLastSyncTime(time);
    }

    @Override
    public RemoteConfig getRemoteConfig() {
        return ((LocalRepository) this.second).getRemoteConfig();
    }

    @Override
    public long getSyncInterval() {
        return ((LocalRepository) this.second).getSyncInterval();
    }
}
