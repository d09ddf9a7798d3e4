package com.pelvonor.quatedex.ixmeren.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.ToolbarBinding;
import app.ixmeren.HiltActivityBase;
import app.ixmeren.IxmeRenFragment;

import com.pelvonor.quatedex.R;

/**
 * Pays a vendor, against its pending entries or its total balance, optionally preset to one
 * vendor.
 */
public final class IxmeRenActivity extends HiltActivityBase {

    public static final Companion Companion = new Companion();

    public ToolbarBinding binding;

    public static final class Companion {
        /**
         * The vendor name is written only together with a vendor id; a name alone is dropped.
         */
        public final Intent createIntent(Context context, String source, Long vendorId, String vendorName) {
            Intent intent = new Intent(context, IxmeRenActivity.class);
            intent.putExtra("KEY_SOURCE", source);
            if (vendorId != null) {
                intent.putExtra("KEY_VENDOR_ID", vendorId.longValue());
                intent.putExtra("KEY_VENDOR_NAME", vendorName);
            }
            return intent;
        }

        /**
         * The default-argument form: bits 4 and 8 of the mask leave the vendor id and name unset.
         */
        public static Intent newIntentDefault(Companion companion, Context context, String source, Long vendorId, String vendorName, int mask) {
            return companion.createIntent(context, source, (mask & 4) != 0 ? null : vendorId, (mask & 8) != 0 ? null : vendorName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((this.binding = ToolbarBinding.inflate(this.getLayoutInflater())).root);
        this.setupToolbar(this.binding.toolbarBinding.toolbar, this.getString(R.string.title_add_expense_payment), true);
        // -1 marks no vendor, so the fragment then lets the user pick one.
        long vendorId = this.getIntent().getLongExtra("KEY_VENDOR_ID", -1L);
        String source = this.getIntent().getStringExtra("KEY_SOURCE");
        IxmeRenFragment fragment = vendorId != -1L
                ? IxmeRenFragment.Companion.newInstance(source, vendorId, this.getIntent().getStringExtra("KEY_VENDOR_NAME"))
                : IxmeRenFragment.Companion.newInstance(source, null, null);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "IxmeRenFragment");
        transaction.commit();
    }
}
