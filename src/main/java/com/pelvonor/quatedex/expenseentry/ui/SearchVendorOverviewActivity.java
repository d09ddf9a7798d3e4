package com.pelvonor.quatedex.expenseentry.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import app.attachment.ui.ViewClickListener;
import app.baseui.binding.SearchToolbarBinding;
import app.expense.ui.GeneratedComponentActivity;
import app.expense.ui.SearchTextWatcher;
import app.observers.SearchVendorFragment;

/**
 * Searches the vendors with their balances: a search bar over SearchVendorFragment in its search
 * flow, opened from the search row of the expenses tab's vendor list.
 */
public final class SearchVendorOverviewActivity extends GeneratedComponentActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public SearchToolbarBinding binding;
    public SearchVendorFragment searchVendorFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbarBinding.toolbar, null, true);
        binding.toolbarBinding.searchInput.setHint(getString(R.string.label_search_by_vendor_name));
        // Runs before the text watcher is attached, so the clear icon starts out matching the text.
        onQueryChanged();
        binding.toolbarBinding.searchLayout.setEndIconOnClickListener(new ViewClickListener(this));
        binding.toolbarBinding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        SearchVendorFragment fragment = new SearchVendorFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("KEY_IS_SEARCH_FLOW", true);
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "SearchVendorFragment").commit();
        searchVendorFragment = fragment;
    }

    /**
     * Reloads the balances each time the screen shows, so a payment recorded meanwhile counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        new ViewModelProvider(this).get(ExpenseEntryViewModel.class).fetchVendorExpensesOverview();
    }

    /**
     * The clear icon shows only while the search field holds text.
     */
    public final void onQueryChanged() {
        binding.toolbarBinding.searchLayout.setEndIconVisible(!TextUtils.isEmpty(binding.toolbarBinding.searchInput.getText()));
    }
}
