/*
 * Shows the salesperson list under a titled toolbar. The result-setter listener handed to the
 * fragment lets changes made in the list mark this activity's result for its caller.
 */
package com.pelvonor.quatedex.salesperson.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.ToolbarBinding;
import app.item.delete.HiltManageSalesPersonsActivity;
import app.item.delete.ManageSalesPersonsFragment;
import app.item.delete.ManageSalesPersonsResultSetter;

import com.pelvonor.quatedex.R;

/**
 * Manages the salespersons: hosts ManageSalesPersonsFragment, and reports RESULT_OK to its caller
 * once a salesperson is added, edited or deleted.
 */
public final class ManageSalesPersonsActivity extends HiltManageSalesPersonsActivity {
   public ToolbarBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = ToolbarBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.text_salespersons), true);
      ManageSalesPersonsFragment fragment = new ManageSalesPersonsFragment();
      // The listener is set before commit. Each onCreate builds a new fragment, and replace swaps
      // it in for any fragment restored into the container, so the shown fragment carries this
      // listener.
      fragment.listener = new ManageSalesPersonsResultSetter(this);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.container, fragment, "ManageSalesPersonsFragment");
      transaction.commit();
   }
}
