/*
 * Shows the expenses home screen: a toolbar with tabs, a month switcher and a summary section, a
 * ViewPager2 of expense pages, and an empty-state panel listing tutorial points. Its
 * ExpenseEntryViewModel lives in the hosting activity's store, so it outlives this fragment's
 * views. onCreate picks the expense empty-state entry from the stored help config; onViewCreated
 * binds listeners, resets the view model's filter to today, observes two of its streams and fills
 * the tutorial list; onResume reloads the user config, rebuilds the filter and asks the view model
 * to fetch the vendors' overview. With no minimum entry date in the user config, the empty-state
 * panel replaces the pager.
 */
package com.pelvonor.quatedex.expenses.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import app.observers.ExpenseActionClickListener;
import app.observers.ExpensePagerAdapter;
import app.observers.ExpensesClickListener;
import app.observers.ExpensesTabObserver;
import app.observers.ResponseObserver;
import app.observers.HiltExpensesFragmentBase;

import app.binding.ActionButtonsBinding;
import app.binding.EmptyPointsBinding;
import app.binding.ExpensesBinding;
import app.binding.TabsToolbarBinding;

import app.sales.AllEntriesFilter;
import app.sales.EmptyStateConfig;
import app.sales.EmptyStates;
import app.sales.ExpenseEntryOverview;
import app.sales.HelpConfig;


import app.attachment.ui.OverviewRowItem;

import app.business.model.Modules;
import app.business.model.SalesExpenseConfig;
import app.business.model.UserConfig;

import app.business.ui.AnalyticsLogger;

import app.callback.JsonParser;

import app.util.AppUtils;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import java.util.Calendar;
import java.util.Date;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ExpensesFragment extends HiltExpensesFragmentBase {
    public static final int FIRST_PAGE;
    public static final int firstTab = 0;
    /**
     * The store and the factory both come from the activity, while creation extras come from this
     * fragment; the view model is created on the first getExpenseViewModel call, which must come
     * after attachment because requireActivity throws otherwise.
     */
    public final Lazy expenseViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ExpenseEntryViewModel.class), new ViewModelStoreProvider(this),
            this::getDefaultViewModelCreationExtras,
            new DefaultFactoryProvider(this));
    /**
     * Created once per fragment instance on first use and reused every time the view is recreated.
     */
    public final Lazy itemsAdapter$delegate = LazyKt.lazy(ItemsAdapterFactory.INSTANCE);
    public ExpensesBinding binding;
    public UserConfig userConfig;
    public EmptyStateConfig expenseModule;
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            ExpensesFragment fragment = ExpensesFragment.this;
            int firstPage = ExpensesFragment.FIRST_PAGE;
            // Any page change re-checks whether the month switcher should show.
            fragment.updateAddButton();
        }
    };
    /**
     * Kept as fields so the same observer instances are registered against each new view lifecycle
     * in onViewCreated.
     */
    public final Observer<AllEntriesFilter> filterObserver = new ResponseObserver(this);
    public final Observer<ResponseWrapper<ExpenseEntryOverview>> resultObserver = new ExpensesTabObserver(this, 1);

    static {
        FIRST_PAGE = 0;
    }
    
    public ExpensesFragment() {
        super();
    }
    
    public final ExpenseEntryViewModel getExpenseViewModel() {
        return (ExpenseEntryViewModel) expenseViewModel$delegate.getValue();
    }
    
    public final GroupAdapter<GroupieViewHolder> getItemsAdapter() {
        return (GroupAdapter) itemsAdapter$delegate.getValue();
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPREFERENCES", 0);
        EmptyStateConfig found = null;
        HelpConfig helpConfig = (HelpConfig) JsonParser.fromJson(sharedPreferences.getString("KEY_HELP_CONFIG", null),
                HelpConfig.class);
        // If the config, its empty states or the expense list is missing, expenseModule stays null
        // and onViewCreated adds no tutorial points.
        if (helpConfig != null) {
            EmptyStates emptyStates = helpConfig.getEmptyStates();
            if (emptyStates != null) {
                Iterable configs = emptyStates.getExpense();
                if (configs != null) {
                    // pick the first empty-state entry that belongs to the expense module
                    for (Object item : configs) {
                        EmptyStateConfig config = (EmptyStateConfig) item;
                        if (config.getType() == Module.EXPENSE) {
                            found = config;
                            break;
                        }
                    }
                }
            }
        }
        expenseModule = found;
    }
    
    @java.lang.Override()
    public void onCreateOptionsMenu(@org.jetbrains.annotations.NotNull()
    android.view.Menu menu, @org.jetbrains.annotations.NotNull()
    android.view.MenuInflater inflater) {
        inflater.inflate(R.menu.sales_expense_menu, menu);
        // The item uses an action view, whose clicks don't reach onOptionsItemSelected, so the
        // listener is set on the view itself.
        menu.findItem(R.id.manage_items).getActionView().setOnClickListener(new ExpensesClickListener(this, 0));
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to the container.
        View view = inflater.inflate(R.layout.fragment_expenses, container, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one: if progress_bar is absent, the message names R.id.progress_bar.
        int id = R.id.btn_container;
        View btnContainer = ViewBindings.findChildViewById(view, R.id.btn_container);
        if (btnContainer != null) {
            ActionButtonsBinding actionButtons = ActionButtonsBinding.bind(btnContainer);
            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
            if (layoutToolbar != null) {
                TabsToolbarBinding toolbar = TabsToolbarBinding.bind(layoutToolbar);
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (progressBar != null) {
                    id = R.id.view_empty_state;
                    View emptyStateView = ViewBindings.findChildViewById(view, R.id.view_empty_state);
                    if (emptyStateView != null) {
                        EmptyPointsBinding emptyState = EmptyPointsBinding.bind(emptyStateView);
                        id = R.id.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null) {
                            // The layout's root must be a CoordinatorLayout, or this cast throws.
                            CoordinatorLayout root = (CoordinatorLayout) view;
                            binding = new ExpensesBinding(root, actionButtons, toolbar, progressBar, emptyState, viewPager);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // This is the same pageChangeListener instance registered on binding.viewPager in
        // onViewCreated. binding is not cleared here and keeps the old views until onCreateView
        // runs again.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        // The shared adapter lets go of the old list, and onViewCreated attaches it again.
        binding.emptyState.pointsList.setAdapter(null);
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPREFERENCES", 0);
        // Re-read on every resume so changes saved while the screen was away are picked up.
        userConfig = (UserConfig) JsonParser.fromJson(sharedPreferences.getString("KEY_USER_CONFIG", null),
                UserConfig.class);
        ExpenseEntryViewModel viewModel = getExpenseViewModel();
        UserConfig config = userConfig;
        Modules modules;
        SalesExpenseConfig expenseConfig;
        String configId;
        // configId becomes the expense module's minimum entry date, or null if the config, its
        // modules or the expense entry is missing.
        if (config != null && (modules = config.getModules()) != null
                && (expenseConfig = modules.getExpense()) != null) {
            configId = expenseConfig.getMinEntryDate();
        } else {
            configId = null;
        }
        // The minimum entry date is stored in selectedVendor.
        viewModel.selectedVendor = configId;
        ExpenseEntryViewModel entryViewModel = getExpenseViewModel();
        MutableLiveData<AllEntriesFilter> filter = entryViewModel.filterLiveData;
        // keep the current toggle and date, reset the rest of the filter
        AllEntriesFilter current = filter.getValue();
        boolean enabled = current == null ? false : current.onlyPaymentEntries;
        AllEntriesFilter latest = entryViewModel.filterLiveData.getValue();
        Date date = latest != null ? latest.date : null;
        // For example, a previous filter with onlyPaymentEntries true and date 5 March becomes
        // (null, true, 5 March, false, 9); with no previous filter it is (null, false, now, false,
        // 9). current and latest are read from the same LiveData with no write in between, so they
        // are the same object.
        filter.setValue(new AllEntriesFilter(null, enabled, date == null ? Calendar.getInstance().getTime() : date, false, 9));
        // configId and the filter are both written before the vendors' balances are loaded.
        getExpenseViewModel().fetchVendorExpensesOverview();
    }
    
    @java.lang.Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsLogger logger = AnalyticsLogger.instance;
        Context context = requireContext();
        // Logged on each view creation, not on each resume.
        AnalyticsLogger.trackEvent$default(logger, context, "Viewed Expenses Home Page", null, false, false, 28);
        ExpenseEntryViewModel viewModel = getExpenseViewModel();
        String configId = null;
        // onViewCreated runs before onResume, so after the view is recreated onResume sees this
        // fresh filter: the earlier toggle and date are dropped, and today is used.
        viewModel.selectedVendor = null;
        MutableLiveData<AllEntriesFilter> filter = viewModel.filterLiveData;
        Date time = Calendar.getInstance().getTime();
        filter.setValue(new AllEntriesFilter(null, false, time, false, 9));
        // Bound to the view lifecycle, so these observations end with the view and are not stacked
        // up when it is recreated.
        getExpenseViewModel().dueDateLiveData.observe(getViewLifecycleOwner(), filterObserver);
        getExpenseViewModel().expenseEntryMapped.observe(getViewLifecycleOwner(), resultObserver);
        Context prefsContext = requireContext();
        // Read here as well because onResume has not run yet and the empty-state check at the end
        // needs it.
        userConfig = (UserConfig) JsonParser.fromJson(
                prefsContext.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null),
                UserConfig.class);
        setupToolbar(binding.toolbarLayout.toolbar, getString(R.string.title_expenses), false);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        binding.actionButtons.addSaleExpenseButton.setText(getString(R.string.label_add_expense));
        binding.actionButtons.addSaleExpenseButton.setOnClickListener(new ExpenseActionClickListener(this, 0));
        binding.actionButtons.addPaymentButton.setOnClickListener(new ExpensesClickListener(this, 1));
        binding.toolbarLayout.salesSection.tvTitle.setText(getString(R.string.label_yet_to_pay_till_date));
        binding.toolbarLayout.monthSwitcher.previousButton.setOnClickListener(new ExpenseActionClickListener(this, 1));
        binding.toolbarLayout.monthSwitcher.nextButton.setOnClickListener(new ExpensesClickListener(this, 2));
        ViewPager2 viewPager = binding.viewPager;
        BaseActivity activity = (BaseActivity) requireActivity();
        viewPager.setAdapter(new ExpensePagerAdapter(activity));
        // Balanced by the unregister in onDestroyView.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        TabLayout tabLayout = binding.toolbarLayout.tabs;
        ViewPager2 pager = binding.viewPager;
        ExpensesTabObserver tabStrategy = new ExpensesTabObserver(this, 0);
        // The pager's adapter must be set before attach, which throws if the ViewPager2 has none.
        new TabLayoutMediator(tabLayout, pager, tabStrategy).attach();
        ShapeableImageView tutorialImage = binding.emptyState.imageView;
        Context imageContext = requireContext();
        tutorialImage.setImageDrawable(ContextCompat.getDrawable(imageContext, R.drawable.manage_expense_tutorial));
        binding.emptyState.imageView.setOnClickListener(new ExpensesClickListener(this, 3));
        binding.toolbarLayout.salesSection.btnReports.setOnClickListener(new ExpenseActionClickListener(this, 2));
        binding.emptyState.pointsList.setAdapter(getItemsAdapter());
        // Clears the points added for a previous view, since the adapter outlives the view and
        // would otherwise show them twice.
        getItemsAdapter().clear();
        EmptyStateConfig module = expenseModule;
        if (module != null) {
            Iterable points = module.getPoints();
            if (points != null) {
                for (String point : (Iterable<String>) points) {
                    getItemsAdapter().add(new OverviewRowItem(point));
                }
            }
        }
        // The adapter was set just above, so the first branch is the one taken; it notifies
        // position 0 only, and the else branch attaches the adapter only if the list has none.
        RecyclerView.Adapter adapter = binding.emptyState.pointsList.getAdapter();
        Unit notified;
        if (adapter == null) {
            notified = null;
        } else {
            adapter.notifyItemInserted(0);
            notified = Unit.INSTANCE;
        }
        if (notified == null) {
            binding.emptyState.pointsList.setAdapter(getItemsAdapter());
        }
        UserConfig config = userConfig;
        if (config != null) {
            Modules modules = config.getModules();
            if (modules != null) {
                SalesExpenseConfig expenseConfig = modules.getExpense();
                if (expenseConfig != null) {
                    configId = expenseConfig.getMinEntryDate();
                }
            }
        }
        // Only a missing minimum entry date switches to the empty-state layout; otherwise the
        // views stay as inflated.
        if (configId == null) {
            updateEmptyState();
        }
    }
    
    /**
     * Swaps the main content for the tutorial panel; page changes can show the month switcher
     * again through updateAddButton.
     */
    public final void updateEmptyState() {
        AppUtils.hideView(binding.progressBar);
        AppUtils.showView(binding.emptyState.rootView);
        AppUtils.hideView(binding.viewPager);
        AppUtils.hideView(binding.toolbarLayout.salesSection.rootView);
        AppUtils.hideView(binding.toolbarLayout.tabs);
        AppUtils.hideView(binding.toolbarLayout.monthSwitcher.root);
    }
    
    /**
     * The month switcher shows only on the first page, index 0, and is hidden on every other page.
     */
    public final void updateAddButton() {
        if (binding.viewPager.getCurrentItem() == 0) {
            AppUtils.showView(binding.toolbarLayout.monthSwitcher.root);
        } else {
            AppUtils.hideView(binding.toolbarLayout.monthSwitcher.root);
        }
    }
}
