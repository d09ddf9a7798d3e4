/*
 * Shows a VendorDetailFragment for the vendor id passed as the KEY_VENDOR_ID long extra, under a
 * toolbar titled vendor settings. A missing id finishes the activity without adding any fragment.
 */
package com.pelvonor.quatedex.vendor.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.ToolbarBinding;
import app.vendor.ui.InjectableActivity;
import app.vendor.ui.VendorDetailFragment;

import com.pelvonor.quatedex.R;

public final class VendorSettingsActivity extends InjectableActivity {
   public ToolbarBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ToolbarBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      String title = this.getString(R.string.title_vendor_settings);
      this.setupToolbar(this.binding.toolbarBinding.toolbar, title, true);
      // -1 is the default for a missing extra, so a passed id of exactly -1 is treated the same as
      // none.
      long longExtra = this.getIntent().getLongExtra("KEY_VENDOR_ID", -1L);
      if (longExtra != -1L) {
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         Fragment fragmentToShow = new VendorDetailFragment();
         Bundle arguments = new Bundle();
         arguments.putLong("KEY_VENDOR_ID", longExtra);
         fragmentToShow.setArguments(arguments);
         // Uses replace with no back-stack entry. On recreation onCreate runs again and swaps the
         // restored fragment for a new one built from the same extra.
         transaction.replace(R.id.container, fragmentToShow, "VendorSettingsFragment");
         transaction.commit();
      } else {
         this.finish();
      }

   }
}
