/*
 * Shows one customer's profile. onCreate reads the customer id from the launching intent, stores
 * it in a late-init delegate, and hosts a CustomerProfileFragment whose arguments carry the same
 * id under the same key; without the extra it shows an error toast and finishes. The options menu
 * adds a settings item that opens CustomerSettingsActivity with the stored id. That menu path
 * reads the delegate, so it relies on onCreate having taken the branch that set it.
 */
package com.pelvonor.quatedex.customerprofile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.baseui.binding.ToolbarBinding;
import app.customerprofile.CustomerProfileFragment;
import app.customerprofile.InjectableActivity;
import app.delegate.LateInitProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.util2.NullChecks;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.salesCustomer.view.CustomerSettingsActivity;

import java.util.Objects;
import androidx.fragment.app.FragmentTransaction;

public final class CustomerProfileActivity extends InjectableActivity {
   /**
    * Holds the property reference for customerId; the static block fills it, and it is passed to
    * the delegate on every get and set.
    */
   public static final KProperty[] properties = new KProperty[]{null};
   public static final CustomerProfileActivity.Companion companion = new CustomerProfileActivity.Companion((DefaultConstructorMarker)null);
   public ToolbarBinding binding;
   /**
    * Holds the customer id; only onCreate sets it, and only when the intent carries
    * KEY_CUSTOMER_ID.
    */
   public final ReadWriteProperty customerIdDelegate = new LateInitProperty<>();

   static {
      KProperty property = Reflection.property1(new PropertyReference1Impl(CustomerProfileActivity.class, "customerId", "getCustomerId()J", 0));
      properties[0] = property;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ToolbarBinding inflatedBinding = ToolbarBinding.inflate(this.getLayoutInflater());
      this.binding = inflatedBinding;
      this.setContentView(inflatedBinding.root);
      ToolbarBinding currentBinding = this.binding;
      if (currentBinding == null) {
         NullChecks.throwUninitializedProperty("binding");
      }

      this.setupToolbar(currentBinding.toolbarBinding.toolbar, this.getString(R.string.title_customer_profile), true);
      if (this.getIntent().hasExtra("KEY_CUSTOMER_ID")) {
         // hasExtra was checked first, so -1 comes back only if the extra holds a value that is
         // not a long.
         long customerId = this.getIntent().getLongExtra("KEY_CUSTOMER_ID", -1L);
         ReadWriteProperty delegate = this.customerIdDelegate;
         KProperty[] delegateProperties = properties;
         delegate.setValue(this, delegateProperties[0], customerId);
         FragmentManager supportFragmentManager = this.getSupportFragmentManager();
         FragmentTransaction transaction = supportFragmentManager.beginTransaction();
         CustomerProfileFragment.Companion fragmentCompanion = CustomerProfileFragment.Companion;
         // The id is read back through the delegate, so the fragment receives exactly the value
         // that was stored.
         long fragmentCustomerId = ((Number)this.customerIdDelegate.getValue(this, delegateProperties[0])).longValue();
         Objects.requireNonNull(fragmentCompanion);
         // The fragment is built directly here; its only input is the arguments bundle set below.
         Fragment fragment = new CustomerProfileFragment();
         Bundle arguments = new Bundle();
         arguments.putLong("KEY_CUSTOMER_ID", fragmentCustomerId);
         fragment.setArguments(arguments);
         // replace with a fixed tag swaps out any fragment already in R.id.container, so a
         // recreated activity does not stack a second profile fragment on top.
         transaction.replace(R.id.container, fragment, "CustomerProfileFragment");
         transaction.commit();
      } else {
         // Duration 0 is Toast.LENGTH_SHORT; the activity then finishes because there is no
         // customer to show.
         Toast.makeText(this, this.getString(R.string.error_customer_id_not_found), 0).show();
         this.finish();
      }

   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      NullChecks.checkParameterNotNull(menu, "menu");
      this.getMenuInflater().inflate(R.menu.customer_vendor_profile_menu, menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      NullChecks.checkParameterNotNull(item, "item");
      if (item.getItemId() == R.id.customer_vendor_settings) {
         long customerId = ((Number)this.customerIdDelegate.getValue(this, properties[0])).longValue();
         Intent intent = new Intent(this, CustomerSettingsActivity.class);
         intent.putExtra("KEY_CUSTOMER_ID", customerId);
         this.startActivity(intent);
      }

      // Every item, including the settings one handled above, still goes to the superclass
      // handler.
      return super.onOptionsItemSelected(item);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
