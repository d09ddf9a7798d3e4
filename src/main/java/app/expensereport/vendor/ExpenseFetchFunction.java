package app.expensereport.vendor;

import androidx.appcompat.widget.l_2;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel;

import coroutines.CoroutineLauncher;
import androidx.arch.core.util.Function;

// Marks the selected report as loading and starts fetching it
public final class ExpenseFetchFunction implements Function {
   public final int mode;
   public final ExpenseReportViewModel viewModel;

   public ExpenseFetchFunction(ExpenseReportViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object input) {
      // Each mode posts Loading with no data to its holder, then launches the matching fetch.
      switch(this.mode) {
      case 0: {
         ExpenseReportViewModel viewModel = this.viewModel;
         viewModel.expenseSummaryResult.l(new ResponseWrapper.Loading<>(null, 1));
         CoroutineLauncher.launch(l_2.l(viewModel), null, null, new ExpenseItemOverviewContinuation(viewModel, null), 3, null);
         // Returns the same holder that ExpenseSearchFunction hands back for an empty query in
         // this mode.
         return viewModel.expenseSummaryResult;
      }
      case 1: {
         ExpenseReportViewModel viewModel = this.viewModel;
         viewModel.expenseDetailsResult.l(new ResponseWrapper.Loading<>(null, 1));
         CoroutineLauncher.launch(l_2.l(viewModel), null, null, new ExpenseCategoryOverviewContinuation(viewModel, null), 3, null);
         return viewModel.expenseDetailsResult;
      }
      case 2: {
         ExpenseReportViewModel viewModel = this.viewModel;
         viewModel.pendingSummaryResult.l(new ResponseWrapper.Loading<>(null, 1));
         CoroutineLauncher.launch(l_2.l(viewModel), null, null, new VendorReportOverviewTask(viewModel, null), 3, null);
         return viewModel.pendingSummaryResult;
      }
      // Any mode other than 0 to 2 fetches the paid report.
      default: {
         ExpenseReportViewModel viewModel = this.viewModel;
         viewModel.paidSummaryResult.l(new ResponseWrapper.Loading<>(null, 1));
         CoroutineLauncher.launch(l_2.l(viewModel), null, null, new NonVendorOverviewContinuation(viewModel, null), 3, null);
         return viewModel.paidSummaryResult;
      }
      }
   }
}
