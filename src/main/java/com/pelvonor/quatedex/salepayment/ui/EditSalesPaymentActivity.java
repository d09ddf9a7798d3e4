/*
 * Edits one sales payment whose id arrives as KEY_PAYMENT_ID, the extra that createIntent writes.
 * onCreate puts an EditSalesPaymentFragment carrying that id into R.id.container and keeps a
 * reference to it. The delete item on the toolbar menu then reaches through that fragment to its
 * SalesPaymentViewModel to start the deletion. Without the id extra, the screen shows an error
 * toast and finishes, and the fragment reference stays null, so delete does nothing.
 */
package com.pelvonor.quatedex.salepayment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.baseui.binding.ToolbarBinding;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;


import salepayment.balance.DeleteBalanceRequest;
import salepayment.ui.EditSalesPaymentFragment;
import salepayment.ui.GeneratedEditSalesPaymentActivity;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

public final class EditSalesPaymentActivity extends GeneratedEditSalesPaymentActivity {
    public ToolbarBinding binding;

    /**
     * Set only when onCreate commits the fragment, and null when the id extra is missing.
     */
    public EditSalesPaymentFragment paymentFragment;

    /**
     * Copy of the launch id; the delete path reads the fragment's own paymentId instead of this
     * field.
     */
    public Long paymentId;

    public static final Intent createIntent(Context context, long paymentId) {
        Intent intent = new Intent(context, EditSalesPaymentActivity.class);
        intent.putExtra("KEY_PAYMENT_ID", paymentId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((this.binding = ToolbarBinding.inflate(this.getLayoutInflater())).root);
        ToolbarBinding binding = this.binding;
        this.setupToolbar(binding.toolbarBinding.toolbar, this.getString(R.string.title_edit_sales_payment), true);
        if (this.getIntent().hasExtra("KEY_PAYMENT_ID")) {
            // The -1 default is used only if the extra exists but is not a long.
            Long paymentId = this.getIntent().getLongExtra("KEY_PAYMENT_ID", -1L);
            this.paymentId = paymentId;
            long resultPaymentId = paymentId;
            EditSalesPaymentFragment fragment = new EditSalesPaymentFragment();
            Bundle args = new Bundle();
            args.putLong("KEY_PAYMENT_ID", resultPaymentId);
            fragment.setArguments(args);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment, "EditSalesPaymentFragment");
            transaction.commit();
            this.paymentFragment = fragment;
        } else {
            Toast.makeText(this, this.getString(R.string.error_payment_id_not_found), 0).show();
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
        if (item.getItemId() == R.id.delete_payment) {
            Fragment fragment = this.paymentFragment;
            // isAdded skips the delete when the fragment is not attached to this activity.
            if (fragment != null && fragment.isAdded()) {
                EditSalesPaymentFragment paymentFragment = this.paymentFragment;
                if (paymentFragment != null) {
                    SalesPaymentViewModel viewModel = paymentFragment.getSalesPaymentViewModel();
                    Long fragmentPaymentId = paymentFragment.paymentId;
                    long paymentId = fragmentPaymentId;
                    // Show the loading state, then delete the payment in the view model's scope.
                    viewModel.deleteResponse.setValue(new ResponseWrapper.Loading<>(null, 1));
                    // Launching in viewModelScope ties the request to the view model's lifetime
                    // rather than to this menu callback, so it is cancelled when the view model is
                    // cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteBalanceRequest(viewModel, paymentId).invoke(continuation));
                }
            }
        }

        // Delete also falls through to super, and super's return value is passed back for every
        // item.
        return super.onOptionsItemSelected(item);
    }
}
