/*
 * Loads the vendor report overview for the view model's selected date and stores the outcome in
 * the view model's pendingSummaryResult. execute runs the nested fetcher on the IO dispatcher. The
 * fetcher formats the date, calls the repository and converts its Response into a ResponseWrapper.
 */
package app.expensereport.vendor

import app.expensereport.model.ExpenseReportDetail
import app.util.AppUtils
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VendorReportOverviewTask(private val viewModel: ExpenseReportViewModel) {

    suspend fun execute() {
        // The assignment runs back on the caller's coroutine context, and only after the IO work
        // has returned; an error comes back as ResponseWrapper.Error rather than as an exception.
        viewModel.pendingSummaryResult.value = withContext(Dispatchers.IO) {
            VendorReportFetcher(viewModel).fetch()
        }
    }

    private class VendorReportFetcher(private val viewModel: ExpenseReportViewModel) {

        suspend fun fetch(): ResponseWrapper<ExpenseReportDetail> {
            // When no date is selected, the current moment is used, so the request still has a
            // date to send.
            val date = viewModel.selectedDate.value ?: Calendar.getInstance().time
            val formatDate = AppUtils.formatIsoDate(date)

            return when (val result = viewModel.repository.getVendorReportOverview(formatDate)) {
                is Response.Success -> ResponseWrapper.Success(result.data)
                is Response.Error -> ResponseWrapper.Error(result.error)
            }
        }
    }
}
