package com.pelvonor.quatedex.salesCustomer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.ToolbarBinding;
import app.customer.AddCustomerFragment;
import app.customer.ContactFragmentLauncher;
import app.customer.InjectableActivity;
import app.customer.ToolbarTitleUpdater;
import app.sales.CustomerVendor;

import com.pelvonor.quatedex.R;

/**
 * Adds a sales customer: hosts AddCustomerFragment, over which the contact picker opens.
 */
public final class AddSalesCustomerActivity extends InjectableActivity {
   public ToolbarBinding binding;
   public AddCustomerFragment addCustomerFragment;

   /**
    * Customer and source may be null. onCreate passes both to the fragment under the same keys.
    */
   public static Intent createIntent(Context context, CustomerVendor customer, String source) {
      Intent intent = new Intent(context, AddSalesCustomerActivity.class);
      intent.putExtra("KEY_SALES_CUSTOMER", customer);
      intent.putExtra("KEY_SOURCE", source);
      return intent;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = ToolbarBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      // The fragment sets the title when it resumes.
      setupToolbar(binding.toolbarBinding.toolbar, null, true);
      FragmentManager fragmentManager = getSupportFragmentManager();
      fragmentManager.addOnBackStackChangedListener(new ToolbarTitleUpdater(this));
      AddCustomerFragment fragment = (AddCustomerFragment) fragmentManager.findFragmentByTag("AddCustomerFragment");
      if (fragment != null) {
         // Restored with the activity: keep it and its back-stack entry, and give it a new listener.
         fragment.listener = new ContactFragmentLauncher(this);
         addCustomerFragment = fragment;
         return;
      }
      fragment = new AddCustomerFragment();
      Bundle arguments = new Bundle();
      arguments.putParcelable("KEY_SALES_CUSTOMER", getIntent().getParcelableExtra("KEY_SALES_CUSTOMER"));
      arguments.putString("KEY_SOURCE", getIntent().getStringExtra("KEY_SOURCE"));
      fragment.setArguments(arguments);
      // Set before commit, so the listener is in place before the fragment is attached.
      fragment.listener = new ContactFragmentLauncher(this);
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, fragment, "AddCustomerFragment");
      // The form is the first back-stack entry; the contact picker goes on top of it.
      transaction.addToBackStack("AddCustomerFragment");
      transaction.commit();
      addCustomerFragment = fragment;
   }

   @Override
   public void onBackPressed() {
      // Back from the form closes the screen rather than leaving it empty; from the contact picker
      // it returns to the form.
      if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
         finish();
      } else {
         super.onBackPressed();
      }
   }
}
