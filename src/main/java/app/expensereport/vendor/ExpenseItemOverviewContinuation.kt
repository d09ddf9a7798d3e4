/*
 * Loads the expense-item report overview for the selected date into expenseSummaryResult, with the
 * fetch and the mapping from Response to ResponseWrapper done on the IO dispatcher.
 */
package app.expensereport.vendor

import app.expensereport.network.ExpenseReportNetworkSource
import app.util.AppUtils
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

suspend fun ExpenseReportViewModel.getExpenseItemReportOverview(): Unit {
    val OUT = withContext(Dispatchers.IO) {
        val date = selectedDate.value ?: Calendar.getInstance().time
        val date2: String = AppUtils.formatIsoDate(date)
        val expenseItemReportOverview =
            (repository.holder as ExpenseReportNetworkSource).getExpenseItemReportOverview(date2)
        when (expenseItemReportOverview) {
            is Response.Success -> ResponseWrapper.Success(expenseItemReportOverview.data)
            is Response.Error -> ResponseWrapper.Error(expenseItemReportOverview.error)
        }
    }
    // The assignment runs after withContext returns, so the write happens on the caller's
    // dispatcher rather than on IO.
    expenseSummaryResult.value = OUT
}
