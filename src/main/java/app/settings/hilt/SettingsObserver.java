/*
 * Reacts to LiveData results for the settings screen, with kind choosing the handler. Kind 0
 * handles a result that ends the user's session, and any other kind handles a loaded profile. Both
 * handlers show the progress bar while loading, hide it on success or error, and toast a mapped
 * message on error. On session end it clears stored login state, posts a LOGOUT lifecycle event,
 * runs a clearing task and restarts at SplashActivity. On a profile it merges business, name and
 * phone into the stored UserConfig, redraws the list and sends the admin count to the analytics
 * trackers.
 */
package app.settings.hilt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import app.analytics6.AnalyticsManager;
import app.business.model.Business;
import app.business.model.User;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;
import app.util2.NullChecks;


import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.settings.ui.SettingsFragment;
import com.pelvonor.quatedex.splash.SplashActivity;
import com.moe.pushlibrary.MoEHelper;

import events.EventBus;

import kotlin.Pair;

import logging.AppLogger;

import people.PeopleUpdate;

import platform.ClearTask;
import platform.EventTracker;
import platform.PrefsHolder;
import platform.SessionStore;
import platform.TaskExecutor;

import app.profile.UserProfile;

import tracking.LifecycleEvent;
import lifecycle.LifecycleTracker;

import java.util.Objects;
import kotlin.collections.MapsKt;

public final class SettingsObserver implements Observer {

    /**
     * 0 selects the session-ending handler; every other value falls through to the profile
     * handler.
     */
    public final int kind;

    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SettingsFragment this$0 = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                int i = SettingsFragment.DEFAULT_ZERO;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                // A null value, or any ResponseWrapper subtype other than these three, matches no
                // branch and is ignored.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    this$0.getHelper().showProgressBar();
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    this$0.getHelper().hideProgressBar();
                    Context requireContext = this$0.requireContext();
                    NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                    // Login data in preferences is cleared before the analytics logout and the
                    // navigation below.
                    UserSessionPrefs.clearSession(requireContext);
                    AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
                    // If INSTANCE is unset the handler stops here by throwing; the throw null
                    // makes that certain even if throwUninitializedProperty returns.
                    if (analyticsManager == null) {
                        NullChecks.throwUninitializedProperty("INSTANCE");
                        throw null;
                    }
                    MoEHelper moEHelper = analyticsManager.moEHelper;
                    // The LOGOUT event is posted only when moEHelper.b is set, with
                    // IS_FORCE_LOGOUT false in its bundle. A failure to post is logged and does
                    // not stop the steps that follow.
                    if (moEHelper.b != null) {
                        LifecycleTracker tracker = moEHelper.a;
                        Objects.requireNonNull(tracker);
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("IS_FORCE_LOGOUT", false);
                            EventBus.getInstance().post(new LifecycleEvent(tracker.context, "LOGOUT", bundle));
                        } catch (Exception e) {
                            AppLogger.error("Core_MoEDispatcher logoutUser() ", e);
                        }
                    }
                    SharedPreferences preferences = PrefsHolder.preferences;
                    // Clearing runs on the executor, so it may still be in progress when the
                    // splash screen starts.
                    TaskExecutor.getExecutor().execute(new ClearTask());
                    SessionStore.setCurrent(null);
                    // Ends by starting SplashActivity; nothing after this touches the fragment.
                    Intent intent = new Intent(this$0.getContext(), SplashActivity.class);
                    intent.addFlags(268468224);
                    this$0.startActivity(intent);
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    this$0.getHelper().hideProgressBar();
                    Context context = this$0.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext2 = this$0.requireContext();
                    NullChecks.checkNotNullMessage(requireContext2, "requireContext()");
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext2, ((ResponseWrapper.Error) responseWrapper).error, null, 4), 0).show();
                    return;
                } else {
                    return;
                }
            }
            default: {
                SettingsFragment this$0 = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                int i = SettingsFragment.DEFAULT_ZERO;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    this$0.getHelper().showProgressBar();
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    this$0.getHelper().hideProgressBar();
                    Context requireContext = this$0.requireContext();
                    NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                    // The UserConfig is reloaded from preferences instead of reused, so changes
                    // held only in memory are replaced by the stored copy before the profile is
                    // merged in.
                    this$0.userConfig = UserSessionPrefs.getUserConfig(requireContext);
                    UserConfig userConfig = this$0.userConfig;
                    UserInfo userInfo = userConfig == null ? null : userConfig.getUserInfo();
                    if (userInfo != null) {
                        UserProfile data = (UserProfile) responseWrapper.getData();
                        Business business = data == null ? null : data.getBusiness();
                        // The response's business goes through checkNotNull before it replaces the
                        // stored one; with no UserInfo this whole step is skipped.
                        NullChecks.checkNotNull(business);
                        userInfo.setBusiness(business);
                    }

                    Context requireContext2 = this$0.requireContext();
                    NullChecks.checkNotNullMessage(requireContext2, "requireContext()");
                    // Name and phone are copied from the profile only for non-admin users; admins
                    // keep their stored values.
                    if (!UserSessionPrefs.isAdmin(requireContext2)) {
                        UserConfig userConfig2 = this$0.userConfig;
                        User user = null;
                        UserInfo userInfo2 = userConfig2 == null ? null : userConfig2.getUserInfo();
                        User user2 = userInfo2 == null ? null : userInfo2.getUser();
                        if (user2 != null) {
                            user2.setName(((UserProfile) responseWrapper.getData()).getName());
                        }
                        UserConfig userConfig3 = this$0.userConfig;
                        UserInfo userInfo3 = userConfig3 == null ? null : userConfig3.getUserInfo();
                        if (userInfo3 != null) {
                            user = userInfo3.getUser();
                        }
                        if (user != null) {
                            user.setPhone(((UserProfile) responseWrapper.getData()).getPhone());
                        }
                    }
                    // The profile is kept on the fragment so the admin count below can be read
                    // from it.
                    this$0.profileResponse = (UserProfile) responseWrapper.getData();
                    UserConfig userConfig4 = this$0.userConfig;
                    if (userConfig4 != null) {
                        Context requireContext3 = this$0.requireContext();
                        NullChecks.checkNotNullMessage(requireContext3, "requireContext()");
                        // The merged UserConfig is saved only if one was found in preferences.
                        UserSessionPrefs.saveUserConfig(requireContext3, userConfig4);
                    }
                    this$0.populateSettings();
                    AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
                    if (analyticsManager == null) {
                        NullChecks.throwUninitializedProperty("INSTANCE");
                        throw null;
                    }
                    UserProfile profileResponse = this$0.profileResponse;
                    String valueOf;
                    // Example: a profile with 3 admins gives "3", and a null profile gives "0".
                    // toString never returns null here, so only a missing profile selects the
                    // fallback.
                    if (profileResponse == null || (valueOf = Integer.valueOf(profileResponse.getTotalAdmins()).toString()) == null) {
                        valueOf = "0";
                    }
                    PeopleUpdate peopleUpdate = new PeopleUpdate();
                    // The same total_admins value goes to three trackers: a people update under
                    // $set, moEHelper.m as a map, and EventTracker as a bundle.
                    peopleUpdate.put("$set", "total_admins", valueOf);
                    analyticsManager.peopleTracker.identify(peopleUpdate);
                    analyticsManager.moEHelper.m(MapsKt.mapOf(new Pair<>("total_admins", valueOf)));
                    EventTracker.setUserProperties(BundleKt.bundleOf(new Pair<>("total_admins", valueOf)), null);
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    // The error path hides the progress bar and shows a short toast with the
                    // message ErrorMessages maps from the error; the stored UserConfig is left as
                    // it was.
                    this$0.getHelper().hideProgressBar();
                    Context context2 = this$0.getContext();
                    ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
                    Context requireContext5 = this$0.requireContext();
                    NullChecks.checkNotNullMessage(requireContext5, "requireContext()");
                    Toast.makeText(context2, ErrorMessages.getErrorMessage(errorMessages2, requireContext5, ((ResponseWrapper.Error) responseWrapper).error, null, 4), 0).show();
                }
                return;
            }
        }
    }


}
