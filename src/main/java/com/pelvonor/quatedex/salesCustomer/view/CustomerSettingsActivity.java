package com.pelvonor.quatedex.salesCustomer.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.ToolbarBinding;
import app.customer.CustomerDetailFragment;
import app.customer.CustomerSettingsActivityBase;

import com.pelvonor.quatedex.R;

/**
 * A customer's details, to edit one field at a time or delete the customer: hosts
 * CustomerDetailFragment for the id passed as KEY_CUSTOMER_ID.
 */
public final class CustomerSettingsActivity extends CustomerSettingsActivityBase {
   public ToolbarBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = ToolbarBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.title_customer_settings), true);
      // -1 marks a missing customer id; the activity then finishes without showing any fragment.
      long customerId = getIntent().getLongExtra("KEY_CUSTOMER_ID", -1L);
      if (customerId != -1L) {
         Fragment fragment = new CustomerDetailFragment();
         Bundle arguments = new Bundle();
         arguments.putLong("KEY_CUSTOMER_ID", customerId);
         fragment.setArguments(arguments);
         FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
         transaction.replace(R.id.container, fragment, "CustomerSettingsFragment");
         transaction.commit();
      } else {
         finish();
      }
   }
}
