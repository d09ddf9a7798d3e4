package com.pelvonor.quatedex.salesCustomer.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.SearchBarBinding;
import app.baseui.binding.SearchToolbarBinding;
import app.carousel.ClickDispatcher;
import app.customer.SearchActivityBase;
import app.customer.SearchCustomerTextWatcher;
import app.customer.SearchSalesCustomerFragment;

import com.pelvonor.quatedex.R;

/**
 * Picks a sales customer for a sale or a payment: a search bar over SearchSalesCustomerFragment,
 * which returns the choice as the result.
 */
public final class SearchSalesCustomerActivity extends SearchActivityBase {
   public static final int NO_FLAGS = 0;
   public SearchToolbarBinding binding;
   public SearchSalesCustomerFragment searchFragment;
   public boolean isPaymentFlow;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = SearchToolbarBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      // A missing extra means the sale flow, which also offers the retail customer.
      isPaymentFlow = getIntent().getBooleanExtra("KEY_IS_PAYMENT_FLOW", false);
      setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.title_select_customer), true);
      binding.toolbarBinding.searchInput.setHint(getString(R.string.label_search_by_customer_name));
      // Runs before the text watcher is attached, so the clear icon starts out matching the text.
      onSearchChanged();
      binding.toolbarBinding.searchLayout.setEndIconOnClickListener(new ClickDispatcher(this));
      binding.toolbarBinding.searchInput.addTextChangedListener(new SearchCustomerTextWatcher(this));
      SearchSalesCustomerFragment fragment = new SearchSalesCustomerFragment();
      Bundle arguments = new Bundle();
      arguments.putBoolean("KEY_IS_PAYMENT_FLOW", isPaymentFlow);
      fragment.setArguments(arguments);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // No back-stack entry, so back leaves the activity directly.
      transaction.replace(R.id.container, fragment, "SearchSalesCustomerFragment");
      transaction.commit();
      searchFragment = fragment;
   }

   /**
    * The clear icon shows only while the search field holds text.
    */
   public final void onSearchChanged() {
      SearchBarBinding searchBar = binding.toolbarBinding;
      searchBar.searchLayout.setEndIconVisible(!TextUtils.isEmpty(String.valueOf(searchBar.searchInput.getText())));
   }
}
