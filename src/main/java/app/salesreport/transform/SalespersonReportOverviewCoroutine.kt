/*
 * Fetches the salesperson overview report for one date and publishes it in
 * salespersonReportOverview. The public function switches to the IO dispatcher for the request,
 * and the private helper picks the date, formats it as ISO, and converts the network Response into
 * a ResponseWrapper.
 */
package app.salesreport.transform

import app.salesreport.network.GetSalespersonReportOverview
import app.salesreport.network.SalesReportDataSource
import report.SalespersonReportOverviewResponse
import app.util.AppUtils
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

// SALESPERSON OVERVIEW REPORT
suspend fun SalesReportViewModel.salespersonReportOverviewCoroutine() {
    // The assignment happens after the IO work finishes, on the caller's dispatcher.
    salespersonReportOverview.value = withContext(Dispatchers.IO) {
        this@salespersonReportOverviewCoroutine.salespersonReportOverviewCallCoroutine()
    }
}

private suspend fun SalesReportViewModel.salespersonReportOverviewCallCoroutine(): ResponseWrapper<SalespersonReportOverviewResponse> {
    // This cast throws ClassCastException unless the service is a SalesReportDataSource.
    val employerApi = apiManager.service as SalesReportDataSource

    // A null selectedDate falls back to the time at the moment of the call.
    val dateTime = selectedDate.value ?: Calendar.getInstance().time

    // The two Response cases map one to one onto ResponseWrapper, so nothing is lost in the
    // conversion.
    return when (val res = GetSalespersonReportOverview(employerApi, AppUtils.formatIsoDate(dateTime)).getSalespersonReportOverview()) {
        is Response.Error -> {
            ResponseWrapper.Error(res.error)
        }

        is Response.Success -> {
            ResponseWrapper.Success(res.data)
        }
    }
}
