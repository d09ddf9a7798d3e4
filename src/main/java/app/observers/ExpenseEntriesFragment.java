/*
 * Shows expense entries as a scrolling list of collapsible groups, one per overview, fed from a
 * view model shared with the host activity. onViewCreated builds four fixed header items (a
 * spacer, a row, the payments-only filter toggle, another row), attaches the single GroupAdapter
 * and registers two observers on the view lifecycle. bindEntries rebuilds everything after those
 * four headers from a successful response and pushes the whole list to the adapter. It therefore
 * needs onViewCreated to have run first. Tapping an entry opens a vendor sheet, a non-vendor sheet
 * or the payment editor depending on which fields the entry carries.
 */
package app.observers;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import admin.injection.ListEntry;
import app.analytics6.AnalyticsManager;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.TransactionEntryAdapter;
import app.binding.AllEntriesFragmentBinding;
import app.callback.CallbackRouter;
import app.callback.JsonParser;
import app.business.model.Business;
import app.business.model.UserInfo;
import app.business.model.UserConfig;
import app.expense.ui.EntryDetailsBottomSheet;
import app.expense.ui.ExpenseEntryBottomSheet;
import app.sales.AllEntriesFilter;
import app.sales.Expense;
import app.sales.ExpenseEntryOverview;
import app.sales.ExpenseEntryOverview2;
import app.sales.ExpenseOverview;
import base.BaseFragment;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.ixmeren.ui.EditIxmeRenActivity;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExpenseEntriesFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolved through the activity's ViewModelStore and factory, so the fragment shares one
     * ExpenseEntryViewModel with the activity and its other fragments; created on first getValue.
     */
    public final Lazy viewModel;
    /**
     * One GroupAdapter per fragment, kept across view recreation and reattached in onViewCreated.
     */
    public final Lazy adapter;
    /**
     * Indexes 0 to 3 are the headers from onViewCreated; bindEntries replaces everything after
     * them.
     */
    public List<Group> entryItems;
    public TransactionEntryAdapter filterToggleItem;
    public AllEntriesFragmentBinding binding;
    public final Observer<AllEntriesFilter> entryTypeObserver;
    /**
     * Both observers are built once here, so the same instances are registered again each time the
     * view is recreated.
     */
    public final Observer<ResponseWrapper<ExpenseEntryOverview>> entriesObserver;

    public ExpenseEntriesFragment() {
        super();
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpenseEntryViewModel.class), () -> {
            return this.requireActivity().getViewModelStore();
        }, this::getDefaultViewModelCreationExtras, () -> {
            return this.requireActivity().getDefaultViewModelProviderFactory();
        });
        this.adapter = LazyKt.lazy(() -> {
            return new GroupAdapter<>();
        });
        this.entryItems = new ArrayList<Group>();
        this.entryTypeObserver = new CallbackRouter(this);
        this.entriesObserver = new ResponseObserver(this);
    }

    public final ExpenseEntryViewModel getViewModel() {
        return (ExpenseEntryViewModel) this.viewModel.getValue();
    }

    public final void bindEntries(ResponseWrapper.Success<ExpenseEntryOverview> response) {
        Integer noPadding = 0;
        // Keep the header items added in onViewCreated and rebuild the rest
        this.entryItems = new ArrayList<>(this.entryItems.subList(0, 4));
        ExpenseEntryOverview data = response.getData();
        // With no data or no overview list only the headers remain, and the adapter is still
        // updated so older rows disappear.
        if (data != null) {
            Iterable overviews = data.getOverview();
            if (overviews != null) {
                int index = 0;
                for (Object item : overviews) {
                    int nextIndex = index + 1;
                    // The index is an int counter; if it wraps past Integer.MAX_VALUE it turns
                    // negative and throwIndexOverflow raises an exception instead of going on with
                    // a bad index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ExpenseOverview expenseOverview = (ExpenseOverview) item;
                    // 10 is 8 + 2, so the date format takes its default and onToggle is null,
                    // while bit 4 is clear and the expanded argument is kept. Only the first
                    // overview therefore starts expanded.
                    ExpenseOverviewItem overviewItem = new ExpenseOverviewItem(expenseOverview, null, index == 0, null, 10);
                    ExpandableGroup expandableGroup = new ExpandableGroup(overviewItem);
                    // The 24-dimen spacer is added once, ahead of the first group only.
                    if (index == 0) {
                        Context context = this.getContext();
                        Resources resources;
                        Integer padding;
                        // Without a context, for example after detaching, the padding is null
                        // rather than throwing.
                        if (context != null && (resources = context.getResources()) != null) {
                            padding = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_24);
                        } else {
                            padding = null;
                        }
                        this.entryItems.add(new ListEntry(padding, null, 2));
                    }
                    ArrayList children = new ArrayList<>();
                    Iterable entries = expenseOverview.getEntries();
                    if (entries != null) {
                        int entryIndex = 0;
                        for (Object childItem : entries) {
                            int nextEntryIndex = entryIndex + 1;
                            if (entryIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ExpenseEntryOverview2 expenseEntryOverview2 = (ExpenseEntryOverview2) childItem;
                            // Runs at click time and tries three cases in order: a non-empty
                            // vendor name with an id, then a non-empty expense name with an id,
                            // then a payment id. An entry matching none of them ignores the tap.
                            Function0<Unit> onEntryClick = () -> {
                                String vendorName = expenseEntryOverview2.getVendorName();
                                if (vendorName != null && vendorName.length() != 0 && expenseEntryOverview2.getId() != null) {
                                    long entryId = expenseEntryOverview2.getId();
                                    // Boxed from a primitive, so it is never null and KEY_ENTRY_ID
                                    // is always put.
                                    Long entryIdExtra = entryId;
                                    ExpenseEntryBottomSheet sheet = new ExpenseEntryBottomSheet();
                                    Bundle arguments = new Bundle();
                                    // KEY_ENTRY is put only when the freshly constructed sheet
                                    // already holds a non-null formData.
                                    Expense entry = sheet.formData;
                                    if (entry != null) {
                                        arguments.putParcelable("KEY_ENTRY", entry);
                                    }
                                    if (entryIdExtra != null) {
                                        arguments.putLong("KEY_ENTRY_ID", entryIdExtra);
                                    }
                                    arguments.putBoolean("KEY_ALLOW_ENTRY_OPS", true);
                                    sheet.setArguments(arguments);
                                    // Saving from this sheet opens the add-payment-against-entry
                                    // screen; dismissing it opens the entry editor.
                                    sheet.callback = new IxmeRenCallback(this, entryId);
                                    sheet.show(this.getChildFragmentManager(), "VendorExpenseEntryDetailBottomSheet");
                                } else {
                                    String expenseName = expenseEntryOverview2.getExpenseName();
                                    if (expenseName != null && expenseName.length() != 0 && expenseEntryOverview2.getId() != null) {
                                        long entryId = expenseEntryOverview2.getId();
                                        Long entryIdExtra = entryId;
                                        EntryDetailsBottomSheet sheet = new EntryDetailsBottomSheet();
                                        Bundle arguments = new Bundle();
                                        if (entryIdExtra != null) {
                                            arguments.putLong("KEY_ENTRY_ID", entryIdExtra);
                                        }
                                        arguments.putBoolean("KEY_ALLOW_ENTRY_OPS", true);
                                        sheet.setArguments(arguments);
                                        // Confirming this sheet opens the add/edit entry screen
                                        // for the same id.
                                        sheet.listener = new AddEntryCallback(this, entryId);
                                        sheet.show(this.getChildFragmentManager(), "NonVendorExpenseEntryDetailBottomSheet");
                                    } else if (expenseEntryOverview2.getPaymentId() != null) {
                                        Context fragmentContext = this.requireContext();
                                        // getPaymentId was checked non-null just above, so
                                        // unboxing here does not throw.
                                        this.startActivity(EditIxmeRenActivity.createIntent(fragmentContext, expenseEntryOverview2.getPaymentId().longValue()));
                                    }
                                }
                                return Unit.INSTANCE;
                            };
                            children.add(new TransactionEntryAdapter(expenseEntryOverview2, false, onEntryClick, 2));
                            // A white 16-dimen spacer closes each group after its last child. For
                            // example, with three entries it follows index 2; an empty entry list
                            // gets no spacer.
                            if (entryIndex == CollectionsKt.getLastIndex(expenseOverview.getEntries())) {
                                Context context = this.getContext();
                                Resources resources;
                                Integer padding;
                                if (context != null && (resources = context.getResources()) != null) {
                                    padding = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                                } else {
                                    padding = null;
                                }
                                // Unlike the padding lookup above, requireContext throws when no
                                // context is attached.
                                Integer white = ContextCompat.getColor(this.requireContext(), R.color.white);
                                children.add(new ListEntry(padding, white));
                            }
                            entryIndex = nextEntryIndex;
                        }
                    }
                    expandableGroup.addAll(children);
                    // Each group sits between two zero-padding rows and is followed by a 16-dimen
                    // spacer.
                    this.entryItems.add(new OverviewRowItem(noPadding));
                    this.entryItems.add(expandableGroup);
                    this.entryItems.add(new OverviewRowItem(noPadding));
                    Context context = this.getContext();
                    Resources resources;
                    Integer padding;
                    if (context != null && (resources = context.getResources()) != null) {
                        padding = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                    } else {
                        padding = null;
                    }
                    this.entryItems.add(new ListEntry(padding, null, 2));
                    index = nextIndex;
                }
            }
        }
        ((GroupAdapter) this.adapter.getValue()).update(this.entryItems, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is kept so onViewCreated can reach the RecyclerView.
        this.binding = AllEntriesFragmentBinding.inflate(inflater, viewGroup, false);
        ConstraintLayout root = this.binding.rootView;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = this.getContext();
        Resources resources;
        Integer padding;
        if (context != null && (resources = context.getResources()) != null) {
            padding = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_24);
        } else {
            padding = null;
        }
        // A recreated view starts over with exactly four headers, matching the subList(0, 4) that
        // bindEntries keeps.
        this.entryItems = new ArrayList<Group>();
        this.entryItems.add(new ListEntry(padding, null, 2));
        Integer noPadding = 0;
        this.entryItems.add(new OverviewRowItem(noPadding));
        AllEntriesFilter allEntriesFilter = this.getViewModel().dueDateLiveData.getValue();
        // The toggle starts unchecked when dueDateLiveData holds no filter yet.
        boolean bl = allEntriesFilter == null ? false : allEntriesFilter.onlyPaymentEntries;
        Function1<Boolean, Unit> onFilterToggled = checked -> {
            boolean onlyPayments = checked;
            Context fragmentContext = this.requireContext();
            HashMap map = new HashMap<>();
            // Business name and id are added to the event only when the stored user config, its
            // user and its business are all present; a missing key leaves the map with just
            // entry_type.
            UserConfig userConfig = (UserConfig) JsonParser.fromJson(fragmentContext.getSharedPreferences("MyPREFERENCES", 0)
                    .getString("KEY_USER_CONFIG", null), UserConfig.class);
            if (userConfig != null) {
                UserInfo user = userConfig.getUserInfo();
                if (user != null) {
                    Business business = user.getBusiness();
                    if (business != null) {
                        map.put("business_name", business.getName());
                        map.put("business_id", business.getId());
                    }
                }
            }
            map.put("entry_type", "expense");
            AnalyticsManager.INSTANCE.trackEvent("Clicked Filter Payment Entries", map, false, false);
            ExpenseEntryViewModel model = this.getViewModel();
            // A new filter object is written rather than the old one being changed, so observers
            // of filterLiveData are notified.
            MutableLiveData<AllEntriesFilter> filterLiveData = model.filterLiveData;
            AllEntriesFilter previous = filterLiveData.getValue();
            AllEntriesFilter current;
            // Only the payments-only flag changes. The query and date are carried over from the
            // current filter, or null when there is none.
            filterLiveData.setValue(new AllEntriesFilter(previous == null ? null : previous.query, onlyPayments,
                    (current = model.filterLiveData.getValue()) != null ? current.date : null, false, 8));
            return Unit.INSTANCE;
        };
        TransactionEntryAdapter transactionEntryAdapter = new TransactionEntryAdapter(bl, onFilterToggled);
        this.filterToggleItem = transactionEntryAdapter;
        this.entryItems.add(transactionEntryAdapter);
        Integer bottomPadding = 0;
        this.entryItems.add(new OverviewRowItem(bottomPadding));
        AllEntriesFragmentBinding allEntriesFragmentBinding = this.binding;
        // The adapter is attached before the observers are registered, so the first delivered
        // response renders into an attached adapter.
        allEntriesFragmentBinding.rvAllEntries.setAdapter((GroupAdapter) this.adapter.getValue());
        // Registered on the view lifecycle owner, so both observers are removed when the view is
        // destroyed.
        this.getViewModel().dueDateLiveData.observe(this.getViewLifecycleOwner(), this.entryTypeObserver);
        this.getViewModel().expenseEntryMapped.observe(this.getViewLifecycleOwner(), this.entriesObserver);
    }
}
