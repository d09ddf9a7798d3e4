/*
 * Hosts an AddVendorFragment under a toolbar and passes it the vendor and source given through
 * createIntent. createIntent and onCreate share the KEY_VENDOR and KEY_SOURCE extras, which
 * onCreate copies into the fragment's arguments. On recreation the fragment is found by tag and
 * reused. Otherwise a new one is added and put on the back stack. In both cases it gets a fresh
 * AddVendorContactListener, and a back-stack listener keeps the toolbar title updated.
 */
package com.pelvonor.quatedex.vendor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.ToolbarBinding;
import app.customer.ToolbarTitleUpdater;
import app.sales.CustomerVendor;
import app.vendor.ui.AddVendorActivityBase;
import app.vendor.ui.AddVendorContactListener;
import app.vendor.ui.AddVendorFragment;

import com.pelvonor.quatedex.R;

public final class AddVendorActivity extends AddVendorActivityBase {
   public static final int STABILITY;
   public ToolbarBinding binding;
   public AddVendorFragment addVendorFragment;

   static {
      STABILITY = 0;
   }

   /**
    * onCreate reads both values back under the same keys.
    */
   public static final Intent createIntent(Context context, CustomerVendor vendor, String source) {
      Intent intent = new Intent(context, AddVendorActivity.class);
      intent.putExtra("KEY_VENDOR", vendor);
      intent.putExtra("KEY_SOURCE", source);
      return intent;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ToolbarBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      this.setupToolbar(this.binding.toolbarBinding.toolbar, (String)null, true);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      fragmentManager.addOnBackStackChangedListener(new ToolbarTitleUpdater(this));
      CustomerVendor vendor = (CustomerVendor)this.getIntent().getParcelableExtra("KEY_VENDOR");
      Intent intent = this.getIntent();
      // Stays null when there is no intent, and the fragment then gets a null KEY_SOURCE.
      String source = null;
      if (intent != null) {
         source = intent.getStringExtra("KEY_SOURCE");
      }

      // The tag matches the one used in add below. A fragment the FragmentManager restored after
      // recreation is found here, so a second one is not added.
      AddVendorFragment fragment = (AddVendorFragment) fragmentManager.findFragmentByTag("AddVendorFragment");
      if (fragment != null) {
         // Restored with the activity: keep it and its back-stack entry, and give it a new listener.
         fragment.toolbarListener = new AddVendorContactListener(this);
         this.addVendorFragment = fragment;
         return;
      }
      fragment = new AddVendorFragment();
      Bundle progressDialog = new Bundle();
      progressDialog.putParcelable("KEY_VENDOR", vendor);
      progressDialog.putString("KEY_SOURCE", source);
      fragment.setArguments(progressDialog);
      fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // The listener is set on a field, not through arguments, so it does not survive recreation.
      // That is why the restored branch above assigns it again.
      fragment.toolbarListener = new AddVendorContactListener(this);
      transaction.add(R.id.container, fragment, "AddVendorFragment");
      // Changes to this entry fire the ToolbarTitleUpdater registered above.
      transaction.addToBackStack("AddVendorFragment");
      transaction.commit();
      this.addVendorFragment = fragment;
   }
}
