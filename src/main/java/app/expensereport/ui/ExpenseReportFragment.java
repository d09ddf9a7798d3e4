/*
 * Shows an expense report as a list backed by a Groupie adapter and a view model shared with the
 * host activity. onCreateView stores the binding. onViewCreated then rebuilds the header rows,
 * attaches the adapter, and subscribes observers to the selected date and to two report results.
 * The header rows are a search row, whose text goes to the view model, and an overview row.
 * updateEmptyState toggles the list and the empty text, and picks the empty message from the
 * current report result. The view model and the adapter are both created lazily on first access.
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

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel;

import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SearchItem;
import app.binding.ReportOverviewBinding2;
import app.callback.CallbackRouter;
import app.util2.NullChecks;
import app.chucker.coroutine.CallbackDispatcher;
import app.expensereport.model.ExpenseEntry;
import app.expensereport.model.ExpenseReportDetail;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Group;

public final class ExpenseReportFragment extends HiltFragmentBaseS {
    public static final int DEFAULT_ARG = 0;
    public ReportOverviewBinding2 binding;
    /**
     * The store and the factory come from requireActivity(), so the view model is scoped to the
     * activity and shared with anything else that asks that store for the same class. The creation
     * extras come from this fragment. The view model is resolved on the first getViewModel call,
     * which fails with IllegalStateException if the fragment is not attached.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ExpenseReportViewModel.class), new ViewModelStoreProducer(this), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(this));
    /**
     * One adapter per fragment instance. AdapterFactory builds it on the first getAdapter call,
     * and it is kept for the fragment's whole life, including when the view is recreated.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    public List<Group> items = new ArrayList<>();
    /**
     * Both observers are built once per fragment, so each observe call registers the same
     * instance. responseObserver is registered on two different LiveData.
     */
    public final Observer<Date> dateObserver = new CallbackRouter(this);
    public final Observer<ResponseWrapper<ExpenseReportDetail>> responseObserver = new CallbackDispatcher(this);

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        // The cast is unchecked here, but AdapterFactory returns nothing other than a
        // GroupAdapter.
        return (GroupAdapter) adapter$delegate.getValue();
    }

    public final ExpenseReportViewModel getViewModel() {
        return (ExpenseReportViewModel) viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        ReportOverviewBinding2 inflate = ReportOverviewBinding2.inflate(inflater, container, false);
        this.binding = inflate;
        ConstraintLayout root = inflate.root;
        NullChecks.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // items lives on the fragment rather than the view, so clearing it first stops the header
        // rows from piling up each time the view is recreated.
        items.clear();
        items.add(new SearchItem(new SearchQueryHandler(this)));
        items.add(new OverviewRowItem(Integer.valueOf(0)));
        ReportOverviewBinding2 bottomSheetTransactionOverviewBinding22 = this.binding;
        if (bottomSheetTransactionOverviewBinding22 != null) {
            bottomSheetTransactionOverviewBinding22.recyclerView.setAdapter(getAdapter());
            // This observer has the fragment itself as owner, so it follows the fragment lifecycle
            // rather than the view lifecycle used by the two below.
            getViewModel().selectedDate.observe(this, dateObserver);
            // The report and its search results feed the same observer, so whichever updates last
            // decides what the list shows.
            getViewModel().pendingDetailsLiveData.observe(getViewLifecycleOwner(), responseObserver);
            getViewModel().groupedDetailsLiveData.observe(getViewLifecycleOwner(), responseObserver);
            // Normal exit. The lines below run only when binding is still null.
            return;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * Sets visibility in two passes. The first pass uses hasEntries: true shows the list and hides
     * the empty text, while false shows the empty text and leaves the list as it is. The second
     * pass always runs and sets the list visibility again, so its choice wins over the first.
     */
    public final void updateEmptyState(boolean hasEntries) {
        if (hasEntries) {
            ReportOverviewBinding2 bottomSheetTransactionOverviewBinding2 = this.binding;
            if (bottomSheetTransactionOverviewBinding2 != null) {
                AppUtils.showView(bottomSheetTransactionOverviewBinding2.recyclerView);
                ReportOverviewBinding2 bottomSheetTransactionOverviewBinding22 = this.binding;
                if (bottomSheetTransactionOverviewBinding22 != null) {
                    AppUtils.hideView(bottomSheetTransactionOverviewBinding22.emptyText);
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            ReportOverviewBinding2 bottomSheetTransactionOverviewBinding23 = this.binding;
            if (bottomSheetTransactionOverviewBinding23 != null) {
                AppUtils.showView(bottomSheetTransactionOverviewBinding23.emptyText);
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        }
        // Reads the current report result. It may be null before any load.
        ResponseWrapper<ExpenseReportDetail> wrapper = getViewModel().pendingDetailsLiveData.getValue();
        ExpenseReportDetail summary;
        List<ExpenseEntry> entries;
        // true only when a loaded summary holds an empty list of expenses
        boolean noExpenseAdded = true;
        // A null anywhere along wrapper, data or items, or a non-empty list, clears the flag.
        // Example: data holding items [] keeps the flag true, while items [e1], or no data yet,
        // sets it false.
        if (wrapper == null || (summary = wrapper.getData()) == null || (entries = summary.getItems()) == null || !entries.isEmpty()) {
            noExpenseAdded = false;
        }
        // For an empty loaded report, the list is hidden and the message says no expense was
        // added, even when hasEntries was true.
        if (noExpenseAdded) {
            ReportOverviewBinding2 bottomSheetTransactionOverviewBinding24 = this.binding;
            if (bottomSheetTransactionOverviewBinding24 != null) {
                AppUtils.hideView(bottomSheetTransactionOverviewBinding24.recyclerView);
                ReportOverviewBinding2 bottomSheetTransactionOverviewBinding25 = this.binding;
                if (bottomSheetTransactionOverviewBinding25 != null) {
                    bottomSheetTransactionOverviewBinding25.emptyText.setText(getString(R.string.label_no_expense_added));
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            // Otherwise the list is shown and the empty text gets the no-match message. Whether
            // that text is visible still depends on the first pass.
            ReportOverviewBinding2 bottomSheetTransactionOverviewBinding26 = this.binding;
            if (bottomSheetTransactionOverviewBinding26 != null) {
                AppUtils.showView(bottomSheetTransactionOverviewBinding26.recyclerView);
                ReportOverviewBinding2 bottomSheetTransactionOverviewBinding27 = this.binding;
                if (bottomSheetTransactionOverviewBinding27 != null) {
                    bottomSheetTransactionOverviewBinding27.emptyText.setText(getString(R.string.label_no_matching_expense));
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        }
    }

    /**
     * Shared stateless instance. Each invoke makes a new GroupAdapter, and the lazy calls it once
     * per fragment.
     */
    public static final class AdapterFactory extends Lambda implements Function0 {
        public static final AdapterFactory INSTANCE = new AdapterFactory();

        @Override
        public Object invoke() {
            return new GroupAdapter<>();
        }

        public AdapterFactory() {
            super(0);
        }
    }

    /**
     * Supplies the activity's ViewModelStore to the view model lazy, which is what scopes the view
     * model to the activity.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }

        public ViewModelStoreProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the activity's default view model factory, to match the activity-scoped store.
     */
    public static final class ViewModelFactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public ViewModelFactoryProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
