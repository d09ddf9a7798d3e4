/*
 * Walks the fragment's cached userConfig to its business and sets the saved address there. It then
 * writes the whole config back as JSON under KEY_USER_CONFIG in MyPREFERENCES and redraws the
 * settings.
 */
package com.pelvonor.quatedex.settings.ui;

import android.content.Context;

import app.attachment.ui.AddAddressBottomSheet;
import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.sales.Address;

import com.google.gson.Gson;

/**
 * Applies the address saved from the settings' address sheet to the cached config, saves it and
 * re-renders the settings.
 */
public final class AddressUpdateListener implements AddAddressBottomSheet.OnAddressSavedListener {
    public final SettingsFragment fragment;

    public AddressUpdateListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressSaved(Address address) {
        UserConfig userConfig = fragment.userConfig;
        UserInfo userInfo = userConfig == null ? null : userConfig.getUserInfo();
        Business business = userInfo == null ? null : userInfo.getBusiness();
        // A null config, user info or business skips both the update and the save, but
        // populateSettings below still runs.
        if (business != null) {
            business.setAddress(address);
            Context context = fragment.requireContext();
            // Mode 0 is Context.MODE_PRIVATE, and apply writes to disk asynchronously.
            context.getSharedPreferences("MyPREFERENCES", 0).edit().putString("KEY_USER_CONFIG", new Gson().toJson(userConfig)).apply();
        }
        fragment.populateSettings();
    }
}
