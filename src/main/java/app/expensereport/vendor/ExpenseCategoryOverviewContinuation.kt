/*
 * Loads the expense-category report overview for the selected date and stores it in
 * expenseDetailsResult. Both the fetch and the mapping from Response to ResponseWrapper happen on
 * the IO dispatcher, and only the final assignment runs back on the caller's context.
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

suspend fun ExpenseReportViewModel.getExpenseCategoryReportOverview(): Unit {
    val OUT = withContext(Dispatchers.IO) {
        // When no date is selected, the current moment from Calendar is used instead.
        val date = selectedDate.value ?: Calendar.getInstance().time
        val date2: String = AppUtils.formatIsoDate(date)
        val expenseCategoryReportOverview =
            (repository.holder as ExpenseReportNetworkSource).getExpenseCategoryReportOverview(date2)
        when (expenseCategoryReportOverview) {
            is Response.Success -> ResponseWrapper.Success(expenseCategoryReportOverview.data)
            is Response.Error -> ResponseWrapper.Error(expenseCategoryReportOverview.error)
        }
    }
    expenseDetailsResult.value = OUT
}
