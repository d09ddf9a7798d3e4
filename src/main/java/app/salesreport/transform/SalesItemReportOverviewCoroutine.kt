/*
 * Fetches the sales item overview report for the selected date and stores the result in
 * salesItemReportOverview. The network call runs on the IO dispatcher through the private helper,
 * which turns the date into an ISO string and converts the Response into a ResponseWrapper.
 */
package app.salesreport.transform

import app.salesreport.network.GetSalesItemReportOverview
import app.salesreport.network.SalesReportDataSource
import report.SalesItemReportOverviewResponse
import app.util.AppUtils
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

// SALES ITEM OVERVIEW REPORT
suspend fun SalesReportViewModel.salesItemReportOverviewCoroutine() {
    // The value is assigned only after withContext returns, back on the caller's dispatcher.
    salesItemReportOverview.value = withContext(Dispatchers.IO) {
        this@salesItemReportOverviewCoroutine.salesItemReportOverviewCallCoroutine()
    }
}

private suspend fun SalesReportViewModel.salesItemReportOverviewCallCoroutine(): ResponseWrapper<SalesItemReportOverviewResponse> {
    // This cast throws ClassCastException unless the service is a SalesReportDataSource.
    val employerApi = apiManager.service as SalesReportDataSource
    // If no date is selected, the report is requested for the current moment, read on each call.
    val dateTime = selectedDate.value ?: Calendar.getInstance().time

    // Error keeps the original error and Success keeps the payload unchanged.
    return when (val res =
        GetSalesItemReportOverview(employerApi, AppUtils.formatIsoDate(dateTime)).getSalesItemReportOverview()) {
        is Response.Error -> {
            ResponseWrapper.Error(res.error)
        }

        is Response.Success -> {
            ResponseWrapper.Success(res.data)
        }
    }
}
