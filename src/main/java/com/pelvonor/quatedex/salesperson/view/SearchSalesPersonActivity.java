package com.pelvonor.quatedex.salesperson.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import app.baseui.binding.SearchBarBinding;
import app.baseui.binding.SearchToolbarBinding;
import app.carousel.ClickDispatcher;
import app.item.delete.HiltSearchSalesPersonActivity;
import app.item.delete.SearchActivityTextWatcher;
import app.item.delete.SearchSalesPersonFragment;

import com.pelvonor.quatedex.R;

/**
 * Picks a salesperson for a sale entry: a search bar over SearchSalesPersonFragment, which returns
 * the choice (or none) under KEY_SALES_PERSON.
 */
public final class SearchSalesPersonActivity extends HiltSearchSalesPersonActivity {
   public SearchToolbarBinding binding;
   public SearchSalesPersonFragment searchFragment;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = SearchToolbarBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.title_select_salesperson), true);
      binding.toolbarBinding.searchInput.setHint(getString(R.string.hint_type_salesperson_name));
      // Runs before the text watcher is attached, so the clear icon starts out matching the text.
      onSearchTextChanged();
      binding.toolbarBinding.searchLayout.setEndIconOnClickListener(new ClickDispatcher(this));
      binding.toolbarBinding.searchInput.addTextChangedListener(new SearchActivityTextWatcher(this));
      SearchSalesPersonFragment fragment = new SearchSalesPersonFragment();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // No back-stack entry, so back leaves the activity directly.
      transaction.replace(R.id.container, fragment, "SearchSalesPersonFragment");
      transaction.commit();
      searchFragment = fragment;
   }

   /**
    * The clear icon shows only while the search field holds text.
    */
   public final void onSearchTextChanged() {
      SearchBarBinding searchBar = binding.toolbarBinding;
      searchBar.searchLayout.setEndIconVisible(!TextUtils.isEmpty(String.valueOf(searchBar.searchInput.getText())));
   }
}
