/*
 * Hosts ZalraTroFragment full screen. onCreate copies the launch extras into the fragment's
 * arguments on the first creation only, and Companion builds the launching intent. Optional values
 * are dropped there by a bit mask.
 */
package com.pelvonor.quatedex.zalratro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.entry.HiltZalraTroActivity;
import app.entry.ZalraTroFragment;

/**
 * The wholesale sale entry screen: it hosts the entry form, for a new entry or, in the edit flow,
 * for the stored entry with the given id.
 */
public final class AddEditSaleEntryActivity extends HiltZalraTroActivity {
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment with its arguments, so adding
        // it again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        Bundle arguments = new Bundle();
        arguments.putString("KEY_SOURCE", intent.getStringExtra("KEY_SOURCE"));
        arguments.putBoolean("KEY_IS_EDIT_FLOW", intent.getBooleanExtra("KEY_IS_EDIT_FLOW", false));
        // A missing id arrives as -1L, so the fragment always gets a long, with -1 meaning no id.
        arguments.putLong("KEY_SALE_ENTRY_ID", intent.getLongExtra("KEY_SALE_ENTRY_ID", -1L));
        arguments.putLong("KEY_CUSTOMER_ID", intent.getLongExtra("KEY_CUSTOMER_ID", -1L));
        arguments.putString("KEY_CUSTOMER_NAME", intent.getStringExtra("KEY_CUSTOMER_NAME"));
        ZalraTroFragment fragment = new ZalraTroFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, "ZalraTroFragment").commit();
    }

    public static final class Companion {
        /**
         * Set bits of defaultsMask drop the optional arguments: 8 the sale entry id, 16 the
         * customer id, 32 the customer name.
         */
        public static Intent createIntent$default(Companion companion, Context context, boolean isEditFlow, String source,
                Long saleEntryId, Long customerId, String customerName, int defaultsMask) {
            Intent intent = new Intent(context, AddEditSaleEntryActivity.class);
            intent.putExtra("KEY_IS_EDIT_FLOW", isEditFlow);
            intent.putExtra("KEY_SOURCE", source);
            // An id is added only when it is non-null and its bit is clear. For example, mask 24
            // (8 | 16) drops both ids, and onCreate then passes -1 for each.
            if (saleEntryId != null && (defaultsMask & 8) == 0) {
                intent.putExtra("KEY_SALE_ENTRY_ID", saleEntryId.longValue());
            }
            if (customerId != null && (defaultsMask & 16) == 0) {
                intent.putExtra("KEY_CUSTOMER_ID", customerId.longValue());
            }
            // The name has no null check, so with bit 32 clear a null name is stored as a null
            // string extra.
            if ((defaultsMask & 32) == 0) {
                intent.putExtra("KEY_CUSTOMER_NAME", customerName);
            }
            return intent;
        }
    }
}
