/*
 * Opens a sales-payment form for one existing sale entry. The launch intent must carry
 * KEY_SALE_ENTRY_ID, and onCreate hands that id to a SalesPaymentFragment placed in
 * R.id.container. Without the extra, the activity shows an error toast and finishes instead.
 */
package com.pelvonor.quatedex.salepayment.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.baseui.binding.ToolbarBinding;

import com.pelvonor.quatedex.R;

import salepayment.ui.GeneratedAddSalesPaymentActivity;
import salepayment.ui.SalesPaymentFragment;
import androidx.fragment.app.FragmentTransaction;

public final class AddSalesPaymentAgainstEntryActivity extends GeneratedAddSalesPaymentActivity {
    public ToolbarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((this.binding = ToolbarBinding.inflate(this.getLayoutInflater())).root);
        ToolbarBinding binding = this.binding;
        this.setupToolbar(binding.toolbarBinding.toolbar, this.getString(R.string.title_add_sales_payment), true);
        // Only the key's presence is checked, so if the extra is present but not a long, the -1
        // default below is passed on to the fragment.
        if (!this.getIntent().hasExtra("KEY_SALE_ENTRY_ID")) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, this.getString(R.string.error_sale_entry_not_found), 0).show();
            this.finish();
        } else {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            long saleEntryId = this.getIntent().getLongExtra("KEY_SALE_ENTRY_ID", -1L);
            Fragment fragment = new SalesPaymentFragment();
            Bundle args = new Bundle();
            args.putLong("KEY_SALE_ENTRY_ID", saleEntryId);
            fragment.setArguments(args);
            // replace, not add, swaps out any fragment already in the container, and no back stack
            // entry is recorded.
            transaction.replace(R.id.container, fragment, "SalesPaymentFragment");
            transaction.commit();
        }
    }
}
