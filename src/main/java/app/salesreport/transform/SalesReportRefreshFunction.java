/*
 * Turns a selected date into a fresh report load. One of three report LiveData fields on
 * SalesReportViewModel is set to Loading, a coroutine is launched in the view model's scope to
 * reload it, and that same LiveData is returned at once. The type given at construction picks the
 * report: 0 for items, 1 for salespeople, and any other value for customers.
 */
package app.salesreport.transform;


import app.util2.NullChecks;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel;


import java.util.Date;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.arch.core.util.Function;
import androidx.lifecycle.ViewModelKt;

public final class SalesReportRefreshFunction implements Function {
    /**
     * Report selector read on each apply; any value other than 0 or 1 falls through to the
     * customer branch.
     */
    public final int type;
    public final SalesReportViewModel viewModel;

    public SalesReportRefreshFunction(SalesReportViewModel salesReportViewModel, int i) {
        this.type = i;
        this.viewModel = salesReportViewModel;
    }

    // Marks the report as loading and starts reloading it for the selected date.
    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        if (i == 0) {
            SalesReportViewModel salesReportViewModel = this.viewModel;
            // The input must be a Date; any other type throws ClassCastException here.
            Date date = (Date) obj;
            NullChecks.checkParameterNotNull(salesReportViewModel, "this$0");
            // Loading is set before the launch so observers see it first. Launch does not wait, so
            // the coroutine's work happens after apply has returned.
            salesReportViewModel.salesItemReportOverview.setValue(new ResponseWrapper.Loading(null, 1));
            // Because the coroutine runs in viewModelScope, the reload is cancelled if the view
            // model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(salesReportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SalesItemReportOverviewCoroutineKt.salesItemReportOverviewCoroutine(salesReportViewModel, continuation));
            return salesReportViewModel.salesItemReportOverview;
        } else if (i == 1) {
            SalesReportViewModel salesReportViewModel2 = this.viewModel;
            Date date2 = (Date) obj;
            NullChecks.checkParameterNotNull(salesReportViewModel2, "this$0");
            salesReportViewModel2.salespersonReportOverview.setValue(new ResponseWrapper.Loading(null, 1));
            BuildersKt.launch(ViewModelKt.getViewModelScope(salesReportViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SalespersonReportOverviewCoroutineKt.salespersonReportOverviewCoroutine(salesReportViewModel2, continuation));
            return salesReportViewModel2.salespersonReportOverview;
        } else {
            SalesReportViewModel salesReportViewModel3 = this.viewModel;
            Date date3 = (Date) obj;
            NullChecks.checkParameterNotNull(salesReportViewModel3, "this$0");
            salesReportViewModel3.customerReportOverview.setValue(new ResponseWrapper.Loading(null, 1));
            BuildersKt.launch(ViewModelKt.getViewModelScope(salesReportViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CustomerReportOverviewCoroutineKt.customerReportOverviewCoroutine(salesReportViewModel3, continuation));
            return salesReportViewModel3.customerReportOverview;
        }
    }
}
