/*
 * Opens the edit form for one expense payment whose id arrives as KEY_PAYMENT_ID, and deletes that
 * payment from the toolbar menu. createIntent writes the id, and onCreate copies it into
 * EditIxmeRenFragment's arguments and keeps the fragment. onOptionsItemSelected later reads the
 * fragment's view model and paymentId through that kept reference. Delete therefore depends on
 * onCreate having found the extra; without it the activity finishes and the reference stays null.
 */
package com.pelvonor.quatedex.ixmeren.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

import app.baseui.binding.ToolbarBinding;
import app.ixmeren.EditIxmeRenFragment;
import app.ixmeren.EditIxmeRenHiltActivity;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import quatedex.ixmeren.balance.DeleteBalanceRequestJob;

/**
 * Edits one expense payment and offers deleting it from the menu.
 */
public final class EditIxmeRenActivity extends EditIxmeRenHiltActivity {
    public ToolbarBinding binding;

    public EditIxmeRenFragment paymentFragment;

    /**
     * The id goes in as a long. onCreate checks only that the key is present, not its value, so
     * any id, even -1, gets a form.
     */
    public static final Intent createIntent(Context context, long paymentId) {
        Intent intent = new Intent(context, EditIxmeRenActivity.class);
        intent.putExtra("KEY_PAYMENT_ID", paymentId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((this.binding = ToolbarBinding.inflate(this.getLayoutInflater())).root);
        this.setupToolbar(this.binding.toolbarBinding.toolbar, this.getString(R.string.title_edit_expense_payment), true);
        // A missing payment id ends the screen with a short toast instead of showing an empty form.
        if (this.getIntent().hasExtra("KEY_PAYMENT_ID")) {
            EditIxmeRenFragment fragment = new EditIxmeRenFragment();
            Bundle args = new Bundle();
            // hasExtra has just confirmed the key, so -1 is only the default that the getter
            // requires.
            args.putLong("KEY_PAYMENT_ID", this.getIntent().getLongExtra("KEY_PAYMENT_ID", -1L));
            fragment.setArguments(args);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, "EditIxmeRenFragment");
            transaction.commit();
            // Kept so the delete menu action can reach the fragment's view model and payment id.
            this.paymentFragment = fragment;
        } else {
            Toast.makeText(this, this.getString(R.string.error_payment_id_not_found), Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.delete_payment_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete runs in the view model's scope; the fragment shows its progress and result.
        EditIxmeRenFragment fragment = this.paymentFragment;
        // isAdded guards the reference that was kept before commit. Until the transaction attaches
        // the fragment, or after it is removed, a delete tap does nothing beyond the super call.
        if (item.getItemId() == R.id.delete_payment && fragment != null && fragment.isAdded()) {
            IxmeRenViewModel viewModel = fragment.getIxmeRenViewModel();
            long paymentId = fragment.paymentId;
            // Loading is posted before the launch, so the fragment shows progress before the job
            // can set its own outcome.
            viewModel.deleteResponse.setValue(new ResponseWrapper.Loading<>());
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new DeleteBalanceRequestJob(viewModel, paymentId).invoke(c));
        }
        // Every item, delete included, also goes to super, so the base class still sees each
        // selection.
        return super.onOptionsItemSelected(item);
    }
}
