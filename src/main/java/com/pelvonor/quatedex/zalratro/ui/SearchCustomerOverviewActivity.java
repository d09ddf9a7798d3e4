/*
 * Shows customers with their balances in a ReportFragment placed in R.id.container.
 * KEY_SHOW_OVERVIEW picks the mode. Overview mode hides the search footer and uses the content
 * toolbar and its reports button. Search mode hides the content and sets up the footer's search
 * field, clear icon and text watcher. The fragment learns the mode through KEY_IS_SEARCH_FLOW, and
 * onResume reloads the summary through ZalraTroViewModel each time the screen shows.
 */
package com.pelvonor.quatedex.zalratro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;

import app.binding.ContentFrameBinding;
import app.entry.HiltActivityBase;
import app.entry.SearchCustomerBalanceListener;
import app.entry.SearchCustomerTextWatcher;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import sales.ReportFragment;
import zalratro.CustomerSalesOverviewCoroutineKt;

/**
 * The customers with their balances. Opened with the overview it shows what is yet to receive
 * above the list, whose first row searches; opened without it, it is that search.
 */
public final class SearchCustomerOverviewActivity extends HiltActivityBase {
    public static final Companion Companion = new Companion();
    public ContentFrameBinding binding;
    public ReportFragment reportFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // A missing extra counts as false, so the default is the search mode.
        boolean showOverview = getIntent().getBooleanExtra("KEY_SHOW_OVERVIEW", false);
        if (showOverview) {
            // Each mode hides the other mode's view and sets up its own toolbar, so both toolbars
            // never show together.
            AppUtils.hideView(binding.footer.root);
            setupToolbar(binding.contentBinding.toolbar, getString(R.string.label_customers), true);
            binding.contentBinding.overviewSection.btnReports.setOnClickListener(new app.carousel.ClickDispatcher(this));
        } else {
            AppUtils.hideView(binding.contentBinding.rootView);
            setupToolbar(binding.footer.toolbar, null, true);
            binding.footer.searchInput.setHint(getString(R.string.label_search_by_customer_name));
            // Runs before the watcher is added, so the clear icon matches the field's starting
            // text, which is hidden when empty.
            updateSearchState();
            binding.footer.searchLayout.setEndIconOnClickListener(new app.clicklisteners.ClickDispatcher(this));
            binding.footer.searchInput.addTextChangedListener(new SearchCustomerTextWatcher(this));
        }
        ReportFragment fragment = new ReportFragment();
        Bundle arguments = new Bundle();
        // The fragment's search flag is always the inverse of the overview flag.
        arguments.putBoolean("KEY_IS_SEARCH_FLOW", !showOverview);
        fragment.setArguments(arguments);
        // Set on the instance, not in the arguments, before the transaction is committed.
        fragment.countListener = new SearchCustomerBalanceListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "ReportFragment").commit();
        reportFragment = fragment;
    }

    /**
     * Reloads the balances each time the screen shows, so a payment recorded meanwhile counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        // ViewModelProvider(this) returns the activity-scoped instance, the same one on every
        // resume.
        ZalraTroViewModel viewModel = new ViewModelProvider(this).get(ZalraTroViewModel.class);
        // Loading is posted on the main thread before the launch, so observers show progress
        // before the request starts.
        viewModel.getSummaryResponse().setValue(new ResponseWrapper.Loading<>());
        // Runs in viewModelScope, so it is cancelled when the view model is cleared, not when the
        // activity pauses.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CustomerSalesOverviewCoroutineKt.customerSalesOverviewCoroutine(viewModel, continuation));
    }

    /**
     * The clear icon shows only while the search field holds text.
     */
    public final void updateSearchState() {
        // TextUtils.isEmpty treats both null and zero-length text as empty.
        binding.footer.searchLayout.setEndIconVisible(!TextUtils.isEmpty(binding.footer.searchInput.getText()));
    }

    public static final class Companion {
        public final Intent buildIntent(Context context, boolean showOverview) {
            return new Intent(context, SearchCustomerOverviewActivity.class).putExtra("KEY_SHOW_OVERVIEW", showOverview);
        }
    }
}
