/*
 * Shows the item report list in a fragment that shares its view model with the hosting activity,
 * since the store and factory providers below both go through requireActivity(). onCreateView
 * inflates the binding. onViewCreated then rebuilds the search and overview header rows, attaches
 * the lazily built adapter and subscribes to the selected date and to two summary streams. Text
 * typed in the search row reaches the view model's title filter through ItemSearchListener, and
 * updateEmptyState uses the expense summary to pick between the list and an empty message. The
 * view model must first be read while the fragment is attached, or requireActivity() throws.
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

public final class ItemReportFragment extends HiltFragmentBaseD {
    public static final int initialTabIndex = 0;

    /**
     * Assigned in onCreateView; every method here throws if it runs before that.
     */
    public ReportOverviewBinding2 binding;
    /**
     * Created on the first getValue() from the activity's store and factory, so this fragment and
     * the activity share one ExpenseReportViewModel; the creation extras come from the fragment.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(ExpenseReportViewModel.class),
            new ItemViewModelStoreProvider(this),
            this::getDefaultViewModelCreationExtras,
            new ItemActivityProvider(this)
    );

    public final Lazy adapterDelegate = LazyKt.lazy(ItemAdapterFactory.INSTANCE);

    /**
     * Rebuilt from scratch in onViewCreated, so a view recreated after a back-stack return gets
     * exactly two header rows again.
     */
    public List<Group> items = new ArrayList<>();

    /**
     * These observer objects live as long as the fragment and are reattached to each new view.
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
     * First sets the list and empty text from shouldShow, then the expense summary decides the
     * list's final visibility and the message. For example, a summary whose entry list is empty
     * hides the list and shows the no-items text whatever shouldShow was. A null wrapper, data or
     * entry list is treated as non-empty, so the list is shown with the no-matching-items text.
     */
    public final void updateEmptyState(boolean shouldShow) {
        ReportOverviewBinding2 binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            // The explicit throw makes the branch end in an exception even if the helper returned.
            throw null;
        }
        if (shouldShow) {
            AppUtils.showView(binding.recyclerView);
            AppUtils.hideView(binding.emptyText);
        } else {
            // shouldShow false reveals the text but leaves the list's visibility unchanged at this
            // point.
            AppUtils.showView(binding.emptyText);
        }

        ResponseWrapper<ExpenseSummary> wrapper = getViewModel().expenseSummaryLiveData.getValue();
        ExpenseSummary data;
        List<ExpenseEntry> entries;
        // The chain stops at the first null, so getEntries() never runs on a missing summary.
        boolean itemsEmpty = wrapper != null && (data = (ExpenseSummary) wrapper.getData()) != null
                && (entries = data.getEntries()) != null && entries.isEmpty();

        if (itemsEmpty) {
            AppUtils.hideView(binding.recyclerView);
            binding.emptyText.setText(getString(R.string.label_no_items_added));
        } else {
            AppUtils.showView(binding.recyclerView);
            binding.emptyText.setText(getString(R.string.label_no_matching_items));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // false defers attaching; the fragment manager inserts the returned root into the
        // container.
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
        items.add(new SearchItem(new ItemSearchListener(this)));
        items.add(new OverviewRowItem(initialTabIndex));

        ReportOverviewBinding2 binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding.recyclerView.setAdapter(getAdapter());

        // The date observer is tied to the fragment lifecycle. The two summary streams are tied to
        // the view lifecycle, so they stop delivering after onDestroyView, and the expense and
        // filtered summaries both go to the same observer.
        getViewModel().selectedDate.observe(this, dateObserver);
        getViewModel().expenseSummaryLiveData.observe(getViewLifecycleOwner(), responseObserver);
        getViewModel().filteredSummaryLiveData.observe(getViewLifecycleOwner(), responseObserver);
    }

    /**
     * Lazy initializer that builds the adapter once, on the first getAdapter() call.
     */
    public static final class ItemAdapterFactory extends Lambda implements Function0 {
        public static final ItemAdapterFactory INSTANCE = new ItemAdapterFactory();

        @Override
        public Object invoke() {
            return new GroupAdapter();
        }

        public ItemAdapterFactory() {
            super(0);
        }
    }

    /**
     * Returns the activity's ViewModelStore, which scopes the view model to the activity rather
     * than to this fragment.
     */
    public static final class ItemViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }

        public ItemViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the activity's default factory, used only when the shared store holds no
     * ExpenseReportViewModel yet.
     */
    public static final class ItemActivityProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public ItemActivityProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
