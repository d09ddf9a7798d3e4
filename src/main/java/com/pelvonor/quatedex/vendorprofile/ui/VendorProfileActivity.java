/*
 * Screen for one vendor: it inflates a toolbar layout, titles it, and places a
 * VendorExpenseFragment for the vendor id taken from the KEY_VENDOR_ID intent extra. The id is
 * kept in a late-initialized delegate and reused when the settings menu item opens
 * VendorSettingsActivity. Without the extra, the activity shows a short toast and finishes.
 */
package com.pelvonor.quatedex.vendorprofile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import app.util2.NullChecks;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.vendor.ui.VendorSettingsActivity;

import app.baseui.binding.ToolbarBinding;
import app.delegate.LateInitProperty;
import app.party.VendorExpenseFragment;
import app.party.VendorProfileBaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class VendorProfileActivity extends VendorProfileBaseActivity {

    /**
     * Property metadata handed to the vendorId delegate on every getValue and setValue.
     */
    public static final KProperty[] PROPERTIES = {new MutablePropertyReference1Impl(VendorProfileActivity.class, "vendorId", "getVendorId()J", 0)};

    public static final Companion Companion = new Companion(null);
    public ToolbarBinding binding;
    public final ReadWriteProperty vendorIdDelegate = new LateInitProperty<>();

    public static final class Companion {

        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBinding toolbarBindingInflate = ToolbarBinding.inflate(getLayoutInflater());
        this.binding = toolbarBindingInflate;
        if (toolbarBindingInflate == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        setContentView(toolbarBindingInflate.root);
        ToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        setupToolbar(toolbarBinding.toolbarBinding.toolbar, getString(R.string.title_vendor_profile), true);
        // If the extra exists but is not a long, getLongExtra returns -1 and that value is used as
        // the id.
        if (getIntent().hasExtra("KEY_VENDOR_ID")) {
            this.vendorIdDelegate.setValue(this, PROPERTIES[0], getIntent().getLongExtra("KEY_VENDOR_ID", -1L));
            FragmentTransaction fragmentTransactionBeginTransaction = getSupportFragmentManager().beginTransaction();
            VendorExpenseFragment.Companion companion = VendorExpenseFragment.Companion;
            long vendorId = ((Number) this.vendorIdDelegate.getValue(this, PROPERTIES[0])).longValue();
            companion.getClass();
            VendorExpenseFragment vendorExpenseFragment = new VendorExpenseFragment();
            // The fragment receives the id under the same KEY_VENDOR_ID key that the intent used.
            Bundle bundle = new Bundle();
            bundle.putLong("KEY_VENDOR_ID", vendorId);
            vendorExpenseFragment.setArguments(bundle);
            // This runs on every onCreate, including recreation, so any fragment restored in
            // container is replaced by a new one.
            fragmentTransactionBeginTransaction.replace(R.id.container, vendorExpenseFragment, "VendorProfileFragment");
            fragmentTransactionBeginTransaction.commit();
            return;
        }
        // 0 is Toast.LENGTH_SHORT; finishing here means the menu code below never runs with an
        // unset id.
        Toast.makeText(this, getString(R.string.error_vendor_id_not_found), 0).show();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        NullChecks.checkParameterNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.customer_vendor_profile_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NullChecks.checkParameterNotNull(item, "item");
        if (item.getItemId() == R.id.customer_vendor_settings) {
            // vendorId was set in onCreate, since the activity finishes when the extra is absent.
            long vendorId = ((Number) this.vendorIdDelegate.getValue(this, PROPERTIES[0])).longValue();
            Intent intent = new Intent(this, VendorSettingsActivity.class);
            intent.putExtra("KEY_VENDOR_ID", vendorId);
            startActivity(intent);
        }
        // The superclass result is returned even when the settings item was handled here.
        return super.onOptionsItemSelected(item);
    }
}
