/*
 * Shows a toolbar titled for an expense payment and puts AddIxmeRenFragment in the container,
 * passing it the expense entry id from the intent as its only argument; an intent lacking that
 * extra gets a short toast and the activity finishes without a form.
 */
package com.pelvonor.quatedex.ixmeren.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.ToolbarBinding;
import app.ixmeren.AddIxmeRenFragment;
import app.ixmeren.AddIxmeRenHiltActivity;

import com.pelvonor.quatedex.R;

/**
 * Records a payment against one expense entry; it cannot work without that entry's id.
 */
public final class AddIxmeRenAgainstEntryActivity extends AddIxmeRenHiltActivity {
    public ToolbarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((this.binding = ToolbarBinding.inflate(this.getLayoutInflater())).root);
        this.setupToolbar(this.binding.toolbarBinding.toolbar, this.getString(R.string.title_add_expense_payment), true);
        if (!this.getIntent().hasExtra("KEY_EXPENSE_ENTRY_ID")) {
            Toast.makeText(this, this.getString(R.string.error_expense_entry_not_found), Toast.LENGTH_SHORT).show();
            this.finish();
        } else {
            Fragment fragment = new AddIxmeRenFragment();
            Bundle args = new Bundle();
            // The key's presence is checked above, so -1 is only the fallback getLongExtra gives
            // when the extra is not a long.
            args.putLong("KEY_EXPENSE_ENTRY_ID", this.getIntent().getLongExtra("KEY_EXPENSE_ENTRY_ID", -1L));
            fragment.setArguments(args);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            // With no saved-state check, a recreated activity replaces its restored fragment with
            // a new one built from the same intent.
            transaction.replace(R.id.container, fragment, "AddIxmeRenFragment");
            transaction.commit();
        }
    }
}
