/*
 * Shows the items tab of a sales report: a search row and an overview row above a list, with a
 * message for empty results. As a HiltFragmentBase it is injected when attached. It shares the
 * activity-scoped SalesReportViewModel, sends typed search text to itemSearchQuery, and observes
 * the selected date and the full and filtered item reports. updateEmptyState decides which of list
 * and message are visible and chooses the message from whether the loaded item report is empty.
 * binding must be set by onCreateView before the other methods run.
 */
package app.receivable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel;

import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SearchItem;
import app.binding.ReportOverviewBinding2;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;
import app.util.AppUtils;
import app.util2.NullChecks;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import report.ReportData;
import report.SalesItemReportOverviewResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Group;

public final class ItemListFragment extends HiltFragmentBase {

    /**
     * Assigned in onCreateView; a null value makes every reader throw through NullChecks.
     */
    public ReportOverviewBinding2 binding;

    /**
     * Uses the activity's store and factory, so the same SalesReportViewModel instance backs the
     * activity and any other fragment that uses that store.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SalesReportViewModel.class),
            () -> this.requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> this.requireActivity().getDefaultViewModelProviderFactory());

    /**
     * Created lazily by the first getAdapter call.
     */
    public final Lazy adapter = LazyKt.lazy(() -> new GroupAdapter<>());

    /**
     * Holds the header rows built in onViewCreated, with search first and overview second.
     */
    public List<Group> items = new ArrayList<>();

    public static final int defaultValue = 0;

    public final Observer<Date> dateObserver = new ResponseObserver(this);

    /**
     * Observes both itemReport and filteredItemReport, so the latest emission from either one
     * decides what is displayed.
     */
    public final Observer<ResponseWrapper<SalesItemReportOverviewResponse>> responseObserver = new ResponseDispatcher(this);

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) adapter.getValue();
    }

    public final SalesReportViewModel getViewModel() {
        return (SalesReportViewModel) viewModel.getValue();
    }

    /**
     * Example: with shouldShow false and a loaded report of two items, both list and message are
     * shown with the no-matching-items text; a loaded report whose list is empty hides the list
     * and sets the no-items-added text.
     */
    public final void updateEmptyState(boolean shouldShow) {
        List<ReportData> list;
        SalesItemReportOverviewResponse data;
        ResponseWrapper<SalesItemReportOverviewResponse> wrapper;
        if (shouldShow) {
            ReportOverviewBinding2 reportOverviewBinding = binding;
            if (reportOverviewBinding != null) {
                AppUtils.showView(reportOverviewBinding.recyclerView);
                ReportOverviewBinding2 binding2 = binding;
                if (binding2 != null) {
                    AppUtils.hideView(binding2.emptyText);
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    // throw null guarantees the branch cannot continue, raising a
                    // NullPointerException should the helper return.
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            ReportOverviewBinding2 binding3 = binding;
            if (binding3 != null) {
                AppUtils.showView(binding3.emptyText);
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        }
        wrapper = getViewModel().itemReport.getValue();
        // Set only when a loaded report holds an empty item list
        int emptyList = 1;
        // A null wrapper, null data or null list counts as not empty, so the list stays visible.
        if (wrapper == null || (data = wrapper.getData()) == null
                || (list = data.getData()) == null || !list.isEmpty()) {
            emptyList = 0;
        }
        if (emptyList != 0) {
            ReportOverviewBinding2 reportOverviewBinding = binding;
            if (reportOverviewBinding != null) {
                AppUtils.hideView(reportOverviewBinding.recyclerView);
                ReportOverviewBinding2 binding5 = binding;
                if (binding5 != null) {
                    binding5.emptyText.setText(getString(R.string.label_no_items_added));
                    // Returns so the later branch cannot replace this message.
                    return;
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        }
        ReportOverviewBinding2 binding6 = binding;
        if (binding6 != null) {
            AppUtils.showView(binding6.recyclerView);
            ReportOverviewBinding2 binding7 = binding;
            if (binding7 != null) {
                binding7.emptyText.setText(getString(R.string.label_no_matching_items));
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(layoutinflater, "inflater");
        // Inflated without attaching, because the fragment manager inserts the root into the
        // container.
        binding = ReportOverviewBinding2.inflate(layoutinflater, viewgroup, false);
        ConstraintLayout root = binding.root;
        NullChecks.checkNotNullMessage(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        List<Group> listitem = items;
        // Forwards each search text to itemSearchQuery; the lambda returns Unit.INSTANCE as the
        // Kotlin function type expects.
        SearchItem searchitem = new SearchItem(s -> {
            String it = (String) s;
            getViewModel().itemSearchQuery.setValue(it);
            return Unit.INSTANCE;
        });
        // Clearing keeps a re-created view from duplicating the two header rows.
        listitem.clear();
        listitem.add(searchitem);
        List<Group> arraylist = items;
        OverviewRowItem overviewrowitem = new OverviewRowItem(0);
        arraylist.add(overviewrowitem);
        ReportOverviewBinding2 binding3 = binding;
        if (binding3 != null) {
            binding3.recyclerView.setAdapter(getAdapter());
            // selectedDate is observed with the fragment as owner; the two reports use the view
            // lifecycle owner and stop delivering once the view is destroyed.
            getViewModel().selectedDate.observe(this, dateObserver);
            getViewModel().itemReport.observe(getViewLifecycleOwner(), responseObserver);
            getViewModel().filteredItemReport.observe(getViewLifecycleOwner(), responseObserver);
            return;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }
}
