/*
 * Shows the category report list in a fragment whose view model is shared with the hosting
 * activity, because both lazy providers below take the store and factory from requireActivity().
 * onCreateView inflates the binding. onViewCreated then rebuilds the header rows, attaches the
 * lazily built group adapter and subscribes observers to the selected date and to two summary
 * streams. The search row sends typed text to the view model through CategorySearchListener, and
 * updateEmptyState reads the pending summary to choose between the list and an empty message. The
 * first getViewModel() call must happen while the fragment is attached, or requireActivity()
 * throws.
 */
package app.expensereport.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.binding.ReportOverviewBinding2;
import app.util2.NullChecks;
import app.chucker.coroutine.CallbackDispatcher;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SearchItem;
import app.callback.CallbackRouter;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import kotlin.jvm.internal.Reflection;

import app.expensereport.model.ExpenseEntry;
import app.expensereport.model.ExpenseSummary;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Group;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CategoryReportFragment extends HiltFragmentBase {
    public static final int initialTabIndex = 0;

    /**
     * Set in onCreateView; the methods below throw on a null binding, so they may only run after
     * the view has been created.
     */
    public ReportOverviewBinding2 binding;
    /**
     * Resolved on the first getValue(). The store and factory come from the activity, so every
     * fragment using these providers in the same activity gets the same ExpenseReportViewModel
     * instance; the creation extras come from this fragment.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(ExpenseReportViewModel.class),
            new ViewModelStoreProvider(this),
            this::getDefaultViewModelCreationExtras,
            new ActivityProvider(this)
    );

    public final Lazy adapterDelegate = LazyKt.lazy(CategoryAdapterFactory.INSTANCE);

    /**
     * Header rows built in onViewCreated; they are cleared there first so a recreated view does
     * not repeat the search and overview rows.
     */
    public List<Group> items = new ArrayList<>();

    /**
     * Both observers are built once per fragment instance and reused each time the view is
     * recreated.
     */
    public final Observer<Date> dateObserver = new CallbackRouter(this);
    public final Observer<ResponseWrapper<ExpenseSummary>> responseObserver = new CallbackDispatcher(this);

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) adapterDelegate.getValue();
    }

    public final ExpenseReportViewModel getViewModel() {
        return (ExpenseReportViewModel) viewModelDelegate.getValue();
    }

    /**
     * Sets the list and empty text from shouldShow, then lets the pending summary override the
     * list's visibility and the message. For example, a summary with an empty entry list hides the
     * list and shows the no-category text even when shouldShow is true. A null wrapper, data or
     * entry list counts as not empty, so the list stays visible with the no-match text.
     */
    public final void updateEmptyState(boolean shouldShow) {
        ReportOverviewBinding2 binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            // Ends the branch with an exception even if the helper returned normally.
            throw null;
        }
        if (shouldShow) {
            AppUtils.showView(binding.recyclerView);
            AppUtils.hideView(binding.emptyText);
        } else {
            // With shouldShow false the list's visibility is left as it was; only the text is
            // revealed here.
            AppUtils.showView(binding.emptyText);
        }

        ResponseWrapper<ExpenseSummary> wrapper = getViewModel().pendingSummaryLiveData.getValue();
        ExpenseSummary data;
        List<ExpenseEntry> entries;
        // Short-circuit evaluation stops at the first null, so getEntries() is only called on a
        // non-null summary.
        boolean categoriesEmpty = wrapper != null && (data = (ExpenseSummary) wrapper.getData()) != null
                && (entries = data.getEntries()) != null && entries.isEmpty();

        if (categoriesEmpty) {
            AppUtils.hideView(binding.recyclerView);
            binding.emptyText.setText(getString(R.string.label_no_category_added));
        } else {
            AppUtils.showView(binding.recyclerView);
            binding.emptyText.setText(getString(R.string.label_no_matching_category));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // Passing false keeps the inflated view detached; the fragment manager adds the returned
        // root to the container itself.
        binding = ReportOverviewBinding2.inflate(inflater, container, false);
        ConstraintLayout root = binding.root;
        NullChecks.checkNotNullMessage(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        items.clear();
        items.add(new SearchItem(new CategorySearchListener(this)));
        items.add(new OverviewRowItem(initialTabIndex));

        ReportOverviewBinding2 binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding.recyclerView.setAdapter(getAdapter());

        // The date observer follows the fragment lifecycle. Both summary streams follow the view
        // lifecycle and stop delivering once the view is destroyed, and the pending and paid
        // summaries share one observer.
        getViewModel().selectedDate.observe(this, dateObserver);
        getViewModel().pendingSummaryLiveData.observe(getViewLifecycleOwner(), responseObserver);
        getViewModel().paidSummaryLiveData.observe(getViewLifecycleOwner(), responseObserver);
    }

    /**
     * Lazy initializer for the adapter; it runs once, on the first getAdapter() call.
     */
    public static final class CategoryAdapterFactory extends Lambda implements Function0 {
        public static final CategoryAdapterFactory INSTANCE = new CategoryAdapterFactory();

        @Override
        public Object invoke() {
            return new GroupAdapter();
        }

        public CategoryAdapterFactory() {
            super(0);
        }
    }

    /**
     * Supplies the activity's ViewModelStore, so the view model outlives this fragment and is
     * shared with the activity.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the activity's default factory, which builds the shared view model when the store
     * does not hold one yet.
     */
    public static final class ActivityProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public ActivityProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
