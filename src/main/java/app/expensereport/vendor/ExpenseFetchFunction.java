/*
 * Turns a trigger into a fetch for one of four result LiveData fields of ExpenseReportViewModel.
 * The mode, fixed at construction, picks the field. apply ignores its input, puts a Loading value
 * into that field, launches a coroutine in the view model's scope that runs the matching fetch,
 * and returns the same field for the caller to observe.
 */
package app.expensereport.vendor;


import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

// Marks the selected report as loading and starts fetching it
public final class ExpenseFetchFunction implements Function {
   /**
    * 0, 1 and 2 pick the summary, details and pending fields; any other value, negative ones
    * included, picks the paid field.
    */
   public final int mode;
   public final ExpenseReportViewModel viewModel;

   public ExpenseFetchFunction(ExpenseReportViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   /**
    * Loading is set before the launch, so the returned LiveData already holds it when the caller
    * gets it; LiveData.setValue must run on the main thread.
    */
   @Override
   public final LiveData apply(Object input) {
      switch(this.mode) {
      case 0: {
         ExpenseReportViewModel viewModel = this.viewModel;
         viewModel.expenseSummaryResult.setValue(new ResponseWrapper.Loading<>(null, 1));
         // The coroutine belongs to the view model scope, so it is cancelled when the view model
         // is cleared; apply returns without waiting for it.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ExpenseItemOverviewContinuationKt.getExpenseItemReportOverview(viewModel, c));
         return viewModel.expenseSummaryResult;
      }
      case 1: {
         ExpenseReportViewModel viewModel = this.viewModel;
         viewModel.expenseDetailsResult.setValue(new ResponseWrapper.Loading<>(null, 1));
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ExpenseCategoryOverviewContinuationKt.getExpenseCategoryReportOverview(viewModel, c));
         return viewModel.expenseDetailsResult;
      }
      case 2: {
         ExpenseReportViewModel viewModel = this.viewModel;
         viewModel.pendingSummaryResult.setValue(new ResponseWrapper.Loading<>(null, 1));
         // This branch builds a new VendorReportOverviewTask on every call and runs its execute
         // step.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new VendorReportOverviewTask(viewModel).execute(c));
         return viewModel.pendingSummaryResult;
      }
      default: {
         ExpenseReportViewModel viewModel = this.viewModel;
         viewModel.paidSummaryResult.setValue(new ResponseWrapper.Loading<>(null, 1));
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> NonVendorOverviewContinuationKt.getNonVendorReportOverview(viewModel, c));
         return viewModel.paidSummaryResult;
      }
      }
   }
}
