package app.receivable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import base.BaseFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import report.SalespersonReportOverviewResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

/**
 * Salesperson tab of the sales report: each salesperson's entry count and sales amount for the
 * month, with a search row above them. It shares the activity's SalesReportViewModel with the other
 * tabs.
 */
public final class ReportListFragment extends BaseFragment {

    public static final int defaultValue = 0;

    public ReportOverviewBinding2 binding;

    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SalesReportViewModel.class),
            () -> this.requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> this.requireActivity().getDefaultViewModelProviderFactory());

    public final Lazy adapter = LazyKt.lazy(() -> new GroupAdapter<>());

    /** The search row and the overview row come first; the report rows follow them. */
    public List<Group> items = new ArrayList<>();

    public final Observer<Date> dateObserver = new ResponseObserver(this);

    public final Observer<ResponseWrapper<SalespersonReportOverviewResponse>> responseObserver = new ResponseDispatcher(this);

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) adapter.getValue();
    }

    public final SalesReportViewModel getViewModel() {
        return (SalesReportViewModel) viewModel.getValue();
    }

    /**
     * Shows the list, or the empty text when shouldShow is false. While the month's report itself
     * is empty the list stays hidden under "no salesperson added"; otherwise the empty text says
     * that the search matched nobody.
     */
    public final void updateEmptyState(boolean shouldShow) {
        if (shouldShow) {
            AppUtils.showView(binding.recyclerView);
            AppUtils.hideView(binding.emptyText);
        } else {
            AppUtils.showView(binding.emptyText);
        }
        ResponseWrapper<SalespersonReportOverviewResponse> wrapper = getViewModel().salespersonReport.getValue();
        SalespersonReportOverviewResponse data = wrapper == null ? null : wrapper.getData();
        if (data != null && data.getData() != null && data.getData().isEmpty()) {
            AppUtils.hideView(binding.recyclerView);
            binding.emptyText.setText(getString(R.string.label_no_salesperson_added));
            return;
        }
        AppUtils.showView(binding.recyclerView);
        binding.emptyText.setText(getString(R.string.label_no_matching_salesperson));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReportOverviewBinding2.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items.clear();
        // Every change of the search text goes to the salesperson search query.
        items.add(new SearchItem(query -> {
            getViewModel().salespersonSearchQuery.setValue(query);
            return Unit.INSTANCE;
        }));
        items.add(new OverviewRowItem(0));
        binding.recyclerView.setAdapter(getAdapter());
        getViewModel().selectedDate.observe(this, dateObserver);
        getViewModel().salespersonReport.observe(getViewLifecycleOwner(), responseObserver);
        getViewModel().filteredSalespersonReport.observe(getViewLifecycleOwner(), responseObserver);
    }
}
