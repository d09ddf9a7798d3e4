/*
 * Shows an expense report in a RecyclerView driven by a Groupie adapter, with a search row and an
 * overview row prepared when the view is created. The view model is shared with the hosting
 * activity, whose store and factory come through ViewModelStoreProvider and ActivityProvider.
 * Search text reaches the view model via VendorSearchHandler. Two response streams feed a single
 * observer, and updateEmptyState switches between the list and an empty-state message.
 */
package app.expensereport.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SearchItem;
import app.binding.ReportOverviewBinding2;
import app.callback.CallbackRouter;
import app.chucker.coroutine.CallbackDispatcher;
import app.expensereport.model.ExpenseEntry;
import app.expensereport.model.ExpenseReportDetail;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Group;

public final class ExpenseReportFragment2 extends HiltFragmentBaseV {

    public ReportOverviewBinding2 binding;
    /**
     * Created lazily, so the activity lookups run on the first getViewModel call, which must come
     * while the fragment is attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ExpenseReportViewModel.class),
            new ViewModelStoreProvider(this),
            this::getDefaultViewModelCreationExtras,
            new ActivityProvider(this));
    /**
     * Built from AdapterFactory, so one GroupAdapter is created on the first getAdapter call and
     * reused after that.
     */
    public final Lazy adapter;
    /**
     * onViewCreated clears this list before adding its two rows, so a recreated view again starts
     * with exactly two entries.
     */
    public List<Group> items;
    public static final int defaultIndex = 0;

    public final Observer<Date> dateObserver;

    public final Observer<ResponseWrapper<ExpenseReportDetail>> responseObserver;

    public ExpenseReportFragment2() {
        super();
        this.adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
        this.items = new ArrayList<>();
        this.dateObserver = new CallbackRouter(this);

        this.responseObserver = new CallbackDispatcher(this);
    }

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) this.adapter.getValue();
    }

    public final ExpenseReportViewModel getViewModel() {
        return (ExpenseReportViewModel) this.viewModel.getValue();
    }

    /**
     * When hasContent is true, the list is shown and the text hidden. When it is false, the text
     * is shown but the list is left alone, and the check below decides whether the list is hidden.
     */
    public final void updateEmptyState(boolean hasContent) {
        if (hasContent) {
            AppUtils.showView(binding.recyclerView);
            AppUtils.hideView(binding.emptyText);
        } else {
            AppUtils.showView(binding.emptyText);
        }

        // Only an empty (not missing) entry list counts as "no vendor added"; otherwise the search matched nothing
        ResponseWrapper<ExpenseReportDetail> summary = this.getViewModel().expenseDetailsLiveData.getValue();
        boolean showEmpty = false;
        if (summary != null) {
            ExpenseReportDetail expenseSummary = summary.getData();
            if (expenseSummary != null) {
                List<ExpenseEntry> entries = expenseSummary.getItems();
                if (entries != null && entries.isEmpty()) {
                    showEmpty = true;
                }
            }
        }

        // Example: if entries is an empty list, the list is hidden and the no-vendor text is set.
        // If entries, data or the response is null, the list is shown and the no-match text is
        // set, even when hasContent was false.
        if (showEmpty) {
            AppUtils.hideView(binding.recyclerView);
            binding.emptyText.setText(this.getString(R.string.label_no_vendor_added));
        } else {
            AppUtils.showView(binding.recyclerView);
            binding.emptyText.setText(this.getString(R.string.label_no_matching_vendor));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReportOverviewBinding2.inflate(inflater, container, false);
        ConstraintLayout root = binding.root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.items.clear();
        this.items.add(new SearchItem(new VendorSearchHandler(this)));
        this.items.add(new OverviewRowItem(Integer.valueOf(0)));

        this.binding.recyclerView.setAdapter(this.getAdapter());

        // This observer uses the fragment itself as its lifecycle owner, so it stays active past
        // the view's destruction, unlike the two streams below that use the view lifecycle.
        this.getViewModel().selectedDate.observe(this, this.dateObserver);

        this.getViewModel().expenseDetailsLiveData.observe(this.getViewLifecycleOwner(), this.responseObserver);
        // The raw and sorted detail streams share one observer, so whichever stream emits last
        // decides what is displayed.
        this.getViewModel().sortedDetailsLiveData.observe(this.getViewLifecycleOwner(), this.responseObserver);
    }
}
