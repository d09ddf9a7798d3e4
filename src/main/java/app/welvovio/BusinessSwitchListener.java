/*
 * One click listener class serves two dashboard controls, and type decides which. For type 0 it
 * reads the user config JSON from the MyPREFERENCES shared preferences and parses it with Gson. If
 * that yields a business list, it shows a WelvoVioFragment sheet wired to a
 * ChangeBusinessListener. For any other type it asks the dashboard fragment to shift its month.
 */
package app.welvovio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;

import java.io.Serializable;
import java.util.List;

import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;

/**
 * Type 0 opens the business sheet from the saved user config. Any other type moves the dashboard
 * one month back (shiftMonth(false)).
 */
public final class BusinessSwitchListener implements View.OnClickListener {
   public final int type;
   public final DashboardFragment fragment;

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            DashboardFragment fragment = this.fragment;
            int companion = DashboardFragment.COMPANION;
            Context context = fragment.requireContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPREFERENCES", 0);
            List<Business> businesses = null;
            // A missing key gives null, and Gson returns null for null input, so each step of the
            // userConfig, userInfo, businesses chain is null-checked instead of throwing.
            String json = sharedPreferences.getString("KEY_USER_CONFIG", null);
            UserConfig userConfig = new Gson().fromJson(json, UserConfig.class);
            if (userConfig != null) {
               UserInfo userInfo = userConfig.getUserInfo();
               if (userInfo != null) {
                  businesses = userInfo.getAllBusinesses();
               }
            }
            // the sheet is only offered when the saved config lists businesses
            if (businesses != null) {
               WelvoVioFragment sheet = new WelvoVioFragment();
               Bundle bundle = new Bundle();
               // The list goes into the arguments as a Serializable, so its runtime class must
               // implement Serializable or this cast throws ClassCastException.
               bundle.putSerializable("KEY_BUSINESSES", (Serializable) businesses);
               sheet.setArguments(bundle);
               // Set directly on the instance before show; only the arguments bundle, not this
               // field, is restored when the system recreates a fragment.
               sheet.listener = new ChangeBusinessListener(sheet, fragment);
               sheet.show(fragment.getChildFragmentManager(), "ChangeBusinessBottomSheetFragment");
            }
            return;
         }
         default: {
            DashboardFragment fragment = this.fragment;
            int companion = DashboardFragment.COMPANION;
            fragment.shiftMonth(false);
            return;
         }
      }
   }

   public BusinessSwitchListener(DashboardFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }
}
