/*
 * Shows a sales list in one of the modes ALL_ENTRIES, PAYMENTES or INVOICES. The mode is passed in
 * through newInstance and read lazily from the arguments. On view creation and on each resume,
 * applyFetchFilters checks the mode against the view model's current date-range filter and may
 * call updateDateRangeFlags. The fragment observes the view model's filter and sales-entry
 * LiveData through two observers built with this fragment. renderSalesList rebuilds the single
 * GroupAdapter from a Success response. The view model comes from the host activity's store, so
 * other fragments of that activity share it.
 */
package sales;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;

import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.TransactionEntryAdapter;
import base.BaseFragment;
import app.binding.AllEntriesFragmentBinding;
import kotlin.collections.CollectionsKt;
import admin.injection.ListEntry;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;
import app.sales.AllEntriesFilter;
import app.sales.EntryOverview;
import app.sales.SaleEntryOverviewResponse;
import app.sales.SalesOverview;
import app.util.AppUtils;
import app.util2.NullChecks;

import java.io.Serializable;
import java.util.ArrayList;
import com.xwray.groupie.Section;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.core.content.ContextCompat;

public final class SalesHomeFragment extends BaseFragment {
    /**
     * Set in onCreateView. Code that reads it while it is still null throws through
     * throwUninitialized.
     */
    public AllEntriesFragmentBinding binding;
    /**
     * The store comes from the activity and the factory is the activity's default, so every
     * fragment of that activity created this way gets the same ZalraTroViewModel instance.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ZalraTroViewModel.class),
            new FragmentViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras, new ActivityOwnerProvider(this));
    /**
     * Assigned in the constructor, whose provider reads KEY_SALES_MODE from the arguments on first
     * access.
     */
    public final Lazy salesMode$delegate;
    /**
     * One GroupAdapter exists per fragment. It is created on the first getAdapter call and reused
     * across renders, which only clear and refill it.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    public static final int REQUEST_NONE = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Both observers are built in the constructor with this fragment and attached to the view
     * model's LiveData in onViewCreated.
     */
    public final Observer<AllEntriesFilter> entrySummaryObserver;

    public final Observer<ResponseWrapper<SaleEntryOverviewResponse>> responseObserver;

    public final ZalraTroViewModel getViewModel() {
        return (ZalraTroViewModel) viewModel$delegate.getValue();
    }

    public final Serializable getSalesMode() {
        return (Serializable) salesMode$delegate.getValue();
    }

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) adapter$delegate.getValue();
    }

    /**
     * The outcome depends on the mode names exactly as spelled. ALL_ENTRIES fetches (false, false)
     * when the filter is null or either only-flag is set; with both flags false it fetches
     * nothing. PAYMENTES fetches (true, false) only when a filter exists and onlyPaymentEntries is
     * false. INVOICES fetches (false, true) only when a filter exists and onlyInvoicesEntries is
     * false.
     */
    public final void applyFetchFilters() {
        // Modes are compared by their String.valueOf text. A null mode becomes "null" and matches
        // none of the three names, so nothing is fetched.
        if (NullChecks.areEqual(String.valueOf(getSalesMode()), "ALL_ENTRIES")) {
            AllEntriesFilter filter = getViewModel().dateRangeLiveData.getValue();
            if ((filter == null || filter.onlyPaymentEntries ? 0 : 1) == 0) {
                getViewModel().updateDateRangeFlags(false, false);
                return;
            }
            // Reaching here means the filter was non-null with onlyPaymentEntries false. It is
            // read again to test onlyInvoicesEntries.
            AllEntriesFilter currentFilter = getViewModel().dateRangeLiveData.getValue();
            if ((currentFilter == null || currentFilter.onlyInvoicesEntries ? 0 : 1) == 0) {
                getViewModel().updateDateRangeFlags(false, false);
                return;
            }
        }
        // This test and the INVOICES one are separate ifs, but a mode's text can equal only one
        // name, so at most one branch acts.
        if (NullChecks.areEqual(String.valueOf(getSalesMode()), "PAYMENTES")) {
            AllEntriesFilter filter = getViewModel().dateRangeLiveData.getValue();
            if ((filter == null || filter.onlyPaymentEntries ? 0 : 1) != 0) {
                getViewModel().updateDateRangeFlags(true, false);
                return;
            }
        }
        if (NullChecks.areEqual(String.valueOf(getSalesMode()), "INVOICES")) {
            AllEntriesFilter filter = getViewModel().dateRangeLiveData.getValue();
            if ((filter == null || filter.onlyInvoicesEntries ? 0 : 1) != 0) {
                getViewModel().updateDateRangeFlags(false, true);
            }
        }
    }

    public final void renderSalesList(ResponseWrapper.Success response) {
        // Starts from an empty adapter, so each response replaces the whole list rather than
        // appending to it.
        getAdapter().clear();
        SaleEntryOverviewResponse data = (SaleEntryOverviewResponse) response.getData();
        // Always 0 here, and both dividers around each section receive this value.
        Integer dividerOffset = 0;
        if (data != null) {
            Iterable overviews = data.getOverview();
            if (overviews != null) {
                int index = 0;
                for (Object overviewObject : overviews) {
                    int nextIndex = index + 1;
                    // index turns negative only after an int overflow past Integer.MAX_VALUE
                    // items. throwIndexOverflow then throws, so the throw null is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SalesOverview overview = (SalesOverview) overviewObject;
                    // The third argument marks only the first overview's header as first.
                    SaleExpenseEntryItem header = new SaleExpenseEntryItem(overview, null, index == 0, null, 10);
                    Section section = new Section(header);
                    // A keyline_dimen_24 spacer goes in only before the first section. Without a
                    // context, the spacing passed is null.
                    if (index == 0) {
                        GroupAdapter<GroupieViewHolder> itemAdapter = getAdapter();
                        Context context = getContext();
                        Resources resources;
                        Integer space;
                        if (context != null && (resources = context.getResources()) != null) {
                            space = resources.getDimensionPixelOffset(com.pelvonor.quatedex.R.dimen.keyline_dimen_24);
                        } else {
                            space = null;
                        }
                        itemAdapter.add(new ListEntry(space, null, 2));
                    }
                    ArrayList list = new ArrayList<>();
                    Iterable entries = overview.getEntries();
                    if (entries != null) {
                        int entryIndex = 0;
                        for (Object entryObject : entries) {
                            int nextEntryIndex = entryIndex + 1;
                            if (entryIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            EntryOverview entry = (EntryOverview) entryObject;
                            // Each row gets its own click handler, bound to its EntryOverview and
                            // this fragment.
                            SaleItemClickHandler clickHandler = new SaleItemClickHandler(entry, this);
                            list.add(new TransactionEntryAdapter(entry, false, clickHandler, 2));
                            // The last entry of a section is followed by a white spacer.
                            if (entryIndex == CollectionsKt.getLastIndex(overview.getEntries())) {
                                // Example: with three entries getLastIndex gives 2, so the white
                                // spacer follows only the entry at index 2. An empty list adds no
                                // spacer.
                                Context context = getContext();
                                Resources resources;
                                Integer space;
                                if (context != null && (resources = context.getResources()) != null) {
                                    space = resources.getDimensionPixelOffset(com.pelvonor.quatedex.R.dimen.keyline_dimen_16);
                                } else {
                                    space = null;
                                }
                                Integer color = ContextCompat.getColor(requireContext(), com.pelvonor.quatedex.R.color.white);
                                list.add(new ListEntry(space, color));
                            }
                            entryIndex = nextEntryIndex;
                        }
                    }
                    // For each overview the adapter receives, in order, a divider, the section
                    // (header plus rows), a second divider and a keyline_dimen_16 spacer. Example:
                    // two overviews give 1 + 2 * 4 = 9 top-level groups, counting the top spacer.
                    section.addAll(list);
                    getAdapter().add(new OverviewRowItem(dividerOffset));
                    getAdapter().add(section);
                    getAdapter().add(new OverviewRowItem(dividerOffset));
                    GroupAdapter<GroupieViewHolder> itemAdapter = getAdapter();
                    Context context = getContext();
                    Resources resources;
                    Integer space;
                    if (context != null && (resources = context.getResources()) != null) {
                        space = resources.getDimensionPixelOffset(com.pelvonor.quatedex.R.dimen.keyline_dimen_16);
                    } else {
                        space = null;
                    }
                    itemAdapter.add(new ListEntry(space, null, 2));
                    index = nextIndex;
                }
            }
        }
        GroupAdapter<GroupieViewHolder> itemAdapter = getAdapter();
        AllEntriesFragmentBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // If the RecyclerView already has an adapter, it is told of an insertion at position 0.
        // The rebuilt adapter is set only when none is attached.
        RecyclerView.Adapter currentAdapter = binding.rvAllEntries.getAdapter();
        Unit result;
        if (currentAdapter == null) {
            result = null;
        } else {
            currentAdapter.notifyItemInserted(0);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            AllEntriesFragmentBinding currentBinding = this.binding;
            if (currentBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            currentBinding.rvAllEntries.setAdapter(itemAdapter);
        }
    }

    @java.lang.Override()
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // Stores the binding before returning its root, since later methods depend on it.
        ConstraintLayout root = (binding = AllEntriesFragmentBinding.inflate(inflater, container, false)).rootView;
        NullChecks.checkExpressionNotNull(root, "binding.root");
        return root;
    }

    @java.lang.Override()
    public void onResume() {
        super.onResume();
        // Runs again on every resume, so returning to the screen reapplies the mode against the
        // current filter. On first display it runs after the call in onViewCreated.
        applyFetchFilters();
    }

    public SalesHomeFragment() {
        super();
        final class SalesModeProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireArguments throws when the fragment has no arguments, so instances must
                // come from newInstance or otherwise be given KEY_SALES_MODE.
                return SalesHomeFragment.this.requireArguments().getSerializable("KEY_SALES_MODE");
            }

            public SalesModeProvider() {
                super(0);
            }
        }
        salesMode$delegate = AppUtils.lazy(new SalesModeProvider());
        entrySummaryObserver = new ResponseObserver(this);
        responseObserver = new ResponseDispatcher(this);
    }

    @java.lang.Override()
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        applyFetchFilters();
        // Observing with the view lifecycle owner stops delivery when the view is destroyed and
        // starts it again for a recreated view.
        getViewModel().dateRangeLiveData.observe(getViewLifecycleOwner(), entrySummaryObserver);
        getViewModel().salesEntriesLiveData.observe(getViewLifecycleOwner(), responseObserver);
        AllEntriesFragmentBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // Attaches the lazily created adapter, so renderSalesList later finds an adapter and only
        // notifies it.
        binding.rvAllEntries.setAdapter(getAdapter());
    }

    public static final sales.SalesHomeFragment newInstance(com.pelvonor.quatedex.sales.ui.SalesFilter salesMode) {
        SalesHomeFragment fragment = new SalesHomeFragment();
        Bundle bundle = new Bundle();
        // The mode goes under KEY_SALES_MODE, the key the lazy salesMode provider reads back.
        bundle.putSerializable("KEY_SALES_MODE", salesMode);
        fragment.setArguments(bundle);
        return fragment;
    }
}
