/*
 * Drives the sales home screen: a pager of sales tabs with a month switcher, or, when the stored
 * user config has no sales min entry date, an empty state listing help points. onCreate picks the
 * SALES help entry from a JSON help config in shared preferences, and onCreateView builds the
 * binding. onViewCreated resets the activity-scoped view model's filter, observes its two LiveData
 * and wires buttons, pager, tabs and the points list. onResume reloads the user config and
 * republishes the current filter. Every view method reads the binding field, which is valid only
 * between onCreateView and onDestroyView.
 */
package com.pelvonor.quatedex.sales.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;


import app.business.ui.AnalyticsLogger;

import base.BaseActivity;

import app.binding.ActionButtonsBinding;
import app.binding.EmptyPointsBinding;
import app.binding.SalesBinding;
import app.binding.TabsToolbarBinding;

import app.util2.NullChecks;

import app.business.model.Modules;
import app.business.model.SalesExpenseConfig;
import app.business.model.UserConfig;

import app.attachment.ui.OverviewRowItem;

import app.callback.JsonParser;

import app.sales.AllEntriesFilter;
import app.sales.EmptyStateConfig;
import app.sales.EmptyStates;
import app.sales.HelpConfig;
import app.sales.SaleEntryOverviewResponse;

import app.observers.ResponseObserver;

import sales.ActionClickListener;
import sales.AddSaleClickListener;
import sales.BaseFragment;
import sales.SalesPagerAdapter;
import sales.SalesTabsController;

import app.util.AppUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class SalesFragment extends BaseFragment {
    public static final int START_TAB = 0;
    /**
     * Help entry for the sales module, chosen in onCreate; it stays null unless the stored help
     * config yields an entry of type SALES, and then onViewCreated adds no points.
     */
    public EmptyStateConfig salesModule;
    /**
     * Assigned in onCreateView and cleared in onDestroyView. Every read checks it and throws an uninitialized-property
     * error rather than a bare NullPointerException.
     */
    public SalesBinding binding;
    /**
     * Scoped to the host activity's ViewModelStore, so it outlives this fragment's views. Any
     * fragment of the same activity asking for ZalraTroViewModel gets the same instance. It is
     * created on the first getViewModel().
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ZalraTroViewModel.class),
            new SalesFragment$ViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras, new SalesFragment$ViewModelFactoryProvider(this));
    /**
     * Adapter for the empty-state points list; it belongs to the fragment rather than the view, so
     * it survives onDestroyView and is reused by the next view.
     */
    public final Lazy entries = LazyKt.lazy(SalesFragment$EntryListFactory.INSTANCE);
    /**
     * Parsed from KEY_USER_CONFIG in both onViewCreated and onResume; may be null, and every read
     * walks it null-safely.
     */
    public UserConfig userConfig;

    /**
     * The first call runs EntryListFactory; later calls return the same adapter.
     */
    public final GroupAdapter<GroupieViewHolder> getEntries() {
        return (GroupAdapter<GroupieViewHolder>) entries.getValue();
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView; it runs on every page
     * selection, including the initial one after the adapter is set.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateEmptyState();
        }
    };

    /**
     * The first call fetches or creates the view model in the activity's store, so the fragment
     * must be attached by then.
     */
    public final ZalraTroViewModel getViewModel() {
        return (ZalraTroViewModel) viewModel.getValue();
    }

    /**
     * Switches to the empty-state layout: hides the progress bar, pager, sales summary, tabs and
     * month switcher, and shows the empty-state view. Each step re-reads binding and throws if the
     * view is gone, so call it only while the view exists.
     */
    public final void updateVisibility() {
        SalesBinding binding1 = binding;
        if (binding1 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.hideView(binding1.progressBar);
        SalesBinding binding2 = binding;
        if (binding2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.showView(binding2.emptyState.rootView);
        SalesBinding binding3 = binding;
        if (binding3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.hideView(binding3.viewPager);
        SalesBinding binding4 = binding;
        if (binding4 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.hideView(binding4.toolbarLayout.salesSection.rootView);
        SalesBinding binding5 = binding;
        if (binding5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.hideView(binding5.toolbarLayout.tabs);
        SalesBinding binding6 = binding;
        if (binding6 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.hideView(binding6.toolbarLayout.monthSwitcher.root);
    }

    /**
     * Only makes the month switcher visible; a page selection after updateVisibility therefore
     * shows the switcher again.
     */
    public final void updateEmptyState() {
        SalesBinding binding1 = binding;
        if (binding1 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.showView(binding1.toolbarLayout.monthSwitcher.root);
    }

    /**
     * Attached in onViewCreated to the view model's dateRangeLiveData with the view lifecycle
     * owner, so it stops receiving when the view is destroyed.
     */
    public final Observer<AllEntriesFilter> stateObserver = new ResponseObserver(this);
    /**
     * Built with 1 and observing salesEntriesLiveData; the same class built with 0 is the tab
     * configuration strategy passed to TabLayoutMediator in onViewCreated.
     */
    public final Observer<ResponseWrapper<SaleEntryOverviewResponse>> responseObserver = new SalesTabsController(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        // Mode 0 is Context.MODE_PRIVATE; the same preferences file holds the user config read
        // later.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPREFERENCES", 0);
        String json = sharedPreferences.getString("KEY_HELP_CONFIG", null);
        HelpConfig helpConfig = (HelpConfig) JsonParser.fromJson(json, HelpConfig.class);
        salesModule = null;
        // Pick the empty-state help entry that belongs to the sales module
        if (helpConfig != null) {
            EmptyStates emptyStates = helpConfig.getEmptyStates();
            List<EmptyStateConfig> salesList = emptyStates == null ? null : emptyStates.getSales();
            if (salesList != null) {
                Iterator<EmptyStateConfig> iterator = salesList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    EmptyStateConfig next = iterator.next();
                    // The first matching entry wins and the loop stops, so any later SALES entries
                    // are ignored.
                    if (next.getType() == com.pelvonor.quatedex.common.model.Module.SALES) {
                        salesModule = next;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View v = inflater.inflate(R.layout.fragment_sales, container, false);
        // id always holds the child currently sought, so when a lookup fails the exception names
        // it; for example, if view_pager is absent, the nested ifs fall through with id equal to
        // R.id.view_pager.
        int id = R.id.btn_container;
        View childAt = ViewBindings.findChildViewById(v, R.id.btn_container);
        if (childAt != null) {
            ActionButtonsBinding bind = ActionButtonsBinding.bind(childAt);
            id = R.id.layout_toolbar;
            View childAt1 = ViewBindings.findChildViewById(v, R.id.layout_toolbar);
            if (childAt1 != null) {
                TabsToolbarBinding bind2 = TabsToolbarBinding.bind(childAt1);
                id = R.id.progress_bar;
                ProgressBar childAt2 = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progress_bar);
                if (childAt2 != null) {
                    id = R.id.view_empty_state;
                    View childAt3 = ViewBindings.findChildViewById(v, R.id.view_empty_state);
                    if (childAt3 != null) {
                        EmptyPointsBinding bind3 = EmptyPointsBinding.bind(childAt3);
                        id = R.id.view_pager;
                        ViewPager2 childAt4 = (ViewPager2) ViewBindings.findChildViewById(v, R.id.view_pager);
                        if (childAt4 != null) {
                            // The layout root must be a CoordinatorLayout, otherwise this cast
                            // throws ClassCastException.
                            CoordinatorLayout root = (CoordinatorLayout) v;
                            binding = new SalesBinding(root, bind, bind2, childAt2, bind3, childAt4);
                            NullChecks.checkNotNullMessage(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ";
        throw new NullPointerException(message + v.getResources().getResourceName(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SalesBinding binding1 = binding;
        if (binding1 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Detaching the adapter before dropping the binding means the fragment-scoped adapter no
        // longer has the destroyed RecyclerView registered as an observer.
        binding1.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        binding1.emptyState.pointsList.setAdapter(null);
        // From here until the next onCreateView, any method that reads binding throws an
        // uninitialized-property error.
        binding = null;
    }

    @Override
    public void onResume() {
        // Runs each time the screen returns to the foreground and keeps the user's chosen filter
        // instead of resetting it as onViewCreated does.
        super.onResume();
        Context context = requireContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPREFERENCES", 0);
        String json = sharedPreferences.getString("KEY_USER_CONFIG", null);
        userConfig = (UserConfig) JsonParser.fromJson(json, UserConfig.class);

        ZalraTroViewModel vm = getViewModel();
        UserConfig uc = userConfig;
        String minEntryDate = null;
        if (uc != null) {
            Modules mo = uc.getModules();
            SalesExpenseConfig se = null;
            if (mo != null) {
                se = mo.getSales();
            }
            if (se != null) {
                minEntryDate = se.getMinEntryDate();
            }
        }

        // null when the user config, its modules or its sales entry is missing.
        vm.invoiceNumber = minEntryDate;
        ZalraTroViewModel vm1 = getViewModel();
        MutableLiveData<AllEntriesFilter> currentState = vm1.dateRangeState;
        boolean onlyPayment = false;
        AllEntriesFilter value = currentState.getValue();
        // Each field of the existing filter is read separately; a missing filter gives false for
        // both flags and the current time as the date.
        onlyPayment = value == null ? false : value.onlyPaymentEntries;

        Date dt = null;
        AllEntriesFilter value1 = currentState.getValue();
        if (value1 != null) {
            dt = value1.date;
        }

        boolean onlyInvoices = false;
        AllEntriesFilter filter = currentState.getValue();
        onlyInvoices = filter == null ? false : filter.onlyInvoicesEntries;
        // On first show, onViewCreated has just stored today with both flags false, so this
        // republishes the same values; after a return with payments only and a March date
        // selected, those values are kept. setValue notifies observers even when the values are
        // unchanged.
        AllEntriesFilter currentFilter = new AllEntriesFilter(null, onlyPayment, dt == null ? Calendar.getInstance().getTime() : dt, onlyInvoices, 1);
        currentState.setValue(currentFilter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Logged on every view creation, including when returning from the back stack.
        AnalyticsLogger.instance.trackEvent(requireContext(), "Viewed Sales Home Page", null, false, false);

        // The view model is shared with the activity, so this discards a filter left by an earlier
        // view or another fragment: it clears invoiceNumber and sets today's date with both flags
        // off.
        getViewModel().invoiceNumber = null;
        getViewModel().dateRangeState.setValue(new AllEntriesFilter(null, false, Calendar.getInstance().getTime(), false, 1));
        // Tied to the view lifecycle owner, so a recreated view does not stack a second pair of
        // observers.
        getViewModel().dateRangeLiveData.observe(getViewLifecycleOwner(), stateObserver);
        getViewModel().salesEntriesLiveData.observe(getViewLifecycleOwner(), responseObserver);

        Context context = requireContext();
        String json = context.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null);
        userConfig = (UserConfig) JsonParser.fromJson(json, UserConfig.class);

    //views
        SalesBinding binding1 = binding;
        if (binding1 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        setupToolbar(binding1.toolbarLayout.toolbar, getString(R.string.title_sales), false);

        SalesBinding binding2 = binding;
        if (binding2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding2.actionButtons.addSaleExpenseButton.setText(getString(R.string.label_add_sales));

        SalesBinding binding3 = binding;
        if (binding3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Both listener classes are reused for several buttons, each built with this fragment and
        // a different integer from 0 to 3.
        binding3.actionButtons.addSaleExpenseButton.setOnClickListener(new AddSaleClickListener(this, 0));

        SalesBinding binding4 = binding;
        if (binding4 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding4.actionButtons.addPaymentButton.setOnClickListener(new ActionClickListener(this, 0));

        SalesBinding binding5 = binding;
        if (binding5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding5.toolbarLayout.salesSection.tvTitle.setText(getString(R.string.label_yet_to_receive_till_date));

        SalesBinding binding6 = binding;
        if (binding6 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding6.toolbarLayout.monthSwitcher.previousButton.setOnClickListener(new AddSaleClickListener(this, 1));

        SalesBinding binding7 = binding;
        if (binding7 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding7.toolbarLayout.monthSwitcher.nextButton.setOnClickListener(new ActionClickListener(this, 1));

        SalesBinding binding8 = binding;
        if (binding8 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding8.toolbarLayout.salesSection.btnSalesItems.setOnClickListener(new AddSaleClickListener(this, 2));

        SalesBinding binding9 = binding;
        if (binding9 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding9.toolbarLayout.salesSection.btnCustomers.setOnClickListener(new ActionClickListener(this, 2));

        SalesBinding binding10 = binding;
        if (binding10 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ViewPager2 vp = binding10.viewPager;
        BaseActivity requireActivity = (BaseActivity) requireActivity();

        // Built from the host activity rather than this fragment.
        vp.setAdapter(new SalesPagerAdapter(requireActivity));

        SalesBinding binding11 = binding;
        if (binding11 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Registered after setAdapter, so the first page selection reaches the listener.
        binding11.viewPager.registerOnPageChangeCallback(pageChangeListener);

        SalesBinding binding12 = binding;
        if (binding12 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TabLayout tabs = binding12.toolbarLayout.tabs;
        ViewPager2 vp1 = binding12.viewPager;
        // attach must come after setAdapter: TabLayoutMediator reads the pager's adapter on attach
        // and throws if none is set.
        TabLayoutMediator layoutMediator = new TabLayoutMediator(tabs, vp1, new SalesTabsController(this, 0));
        layoutMediator.attach();

        SalesBinding binding14 = binding;
        if (binding14 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding14.emptyState.imageView.setOnClickListener(new ActionClickListener(this, 3));

        SalesBinding binding15 = binding;
        if (binding15 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding15.toolbarLayout.salesSection.btnReports.setOnClickListener(new AddSaleClickListener(this, 3));

        SalesBinding binding16 = binding;
        if (binding16 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The adapter outlives the view, so it is cleared before refilling; without the clear,
        // each recreated view would append the points again.
        binding16.emptyState.pointsList.setAdapter(getEntries());

        getEntries().clear();
        EmptyStateConfig salesConfig = salesModule;
        Iterable points = salesConfig == null ? null : salesConfig.getPoints();
        if (points != null) {
            Iterator iterator = points.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object point = iterator.next();
                // Each point is cast to String, so a non-String element throws ClassCastException.
                getEntries().add(new OverviewRowItem((String) point));
            }
        }

        SalesBinding binding17 = binding;
        if (binding17 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The adapter was set a few lines above, so the first branch is the usual one.
        RecyclerView.Adapter adapter = binding17.emptyState.pointsList.getAdapter();
        Unit result = null;
        if (adapter == null) {
            result = null;
        } else {
            // Signals one insertion at position 0, whatever number of points was added.
            adapter.notifyItemInserted(0);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            SalesBinding binding18 = binding;
            if (binding18 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            // Reached only when the list has no adapter, and then the entries adapter is attached.
            binding18.emptyState.pointsList.setAdapter(getEntries());
        }
        // Same null-safe walk to the sales min entry date as in onResume.
        UserConfig uc = userConfig;
        String invoiceNumber = null;
        if (uc != null) {
            Modules mo = uc.getModules();
            SalesExpenseConfig se = null;
            if (mo != null) {
                se = mo.getSales();
            }
            if (se != null) {
                invoiceNumber = se.getMinEntryDate();
            }
        }

        // Without a sales value in the user config only the empty state is shown
        if (invoiceNumber == null) {
            updateVisibility();
        }
    }
}
