/*
 * Applies edits from the business-details bottom sheet to the settings fragment's UserConfig: an
 * employer change renames the user, and a business change replaces the business. Both handlers
 * then serialize the whole UserConfig to JSON with Gson, store it in shared preferences and redraw
 * the settings.
 */
package app.settings.hilt;

import android.content.Context;

import app.business.model.Business;
import app.business.model.OnboardEmployer;
import app.business.model.User;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.util2.NullChecks;

import com.google.gson.Gson;
import com.pelvonor.quatedex.settings.ui.SettingsFragment;

public final class ConfigCallback implements EditBusinessDetailsBottomSheet.OnDetailsChangedListener {

    public final SettingsFragment fragment;

    public ConfigCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmployerChanged(OnboardEmployer onboardEmployerResponse) {
        // Each step is skipped when userConfig, its UserInfo or its User is null, and the new name
        // is then silently not applied.
        UserConfig userConfig = fragment.userConfig;
        User user = null;
        UserInfo userInfo = userConfig == null ? null : userConfig.getUserInfo();
        if (userInfo != null) {
            user = userInfo.getUser();
        }
        if (user != null) {
            user.setName(onboardEmployerResponse.getName());
        }
        SettingsFragment this$0 = fragment;
        UserConfig userConfig1 = this$0.userConfig;
        if (userConfig1 != null) {
            Context requireContext = this$0.requireContext();
            NullChecks.checkNotNullMessage(requireContext, "requireContext()");
            String json = new Gson().toJson(userConfig1);
            // apply() queues the write and returns at once. With no UserConfig nothing is stored,
            // yet populateSettings still runs.
            requireContext.getSharedPreferences("MyPREFERENCES", 0).edit().putString("KEY_USER_CONFIG", json).apply();
        }
        fragment.populateSettings();
    }

    @Override
    public void onBusinessChanged(Business business) {
        UserInfo userInfo;
        UserConfig userConfig = this.fragment.userConfig;
        if (userConfig == null) {
            userInfo = null;
        } else {
            userInfo = userConfig.getUserInfo();
        }
        if (userInfo != null) {
            // Replaces the whole Business object, not individual fields.
            userInfo.setBusiness(business);
        }
        SettingsFragment this$0 = this.fragment;
        UserConfig userConfig1 = this$0.userConfig;
        if (userConfig1 != null) {
            Context requireContext = this$0.requireContext();
            NullChecks.checkNotNullMessage(requireContext, "requireContext()");
            String json = new Gson().toJson(userConfig1);
            requireContext.getSharedPreferences("MyPREFERENCES", 0).edit().putString("KEY_USER_CONFIG", json).apply();
        }
        this.fragment.populateSettings();
    }
}
