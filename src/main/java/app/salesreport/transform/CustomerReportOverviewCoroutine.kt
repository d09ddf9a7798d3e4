/*
 * Loads the customer overview report for one date and publishes the result on the view model. The
 * public function moves the call onto the IO dispatcher, and the private helper builds the request
 * and converts Response into ResponseWrapper.
 */
package app.salesreport.transform

import app.salesreport.network.GetCustomerReportOverview
import app.salesreport.network.SalesReportDataSource
import report.CustomerReportOverviewResponse
import app.util.AppUtils
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

// CUSTOMER OVERVIEW REPORT
suspend fun SalesReportViewModel.customerReportOverviewCoroutine() {
    // The assignment runs after withContext returns, so the value is set on the caller's
    // dispatcher, not on IO.
    customerReportOverview.value = withContext(Dispatchers.IO) {
        this@customerReportOverviewCoroutine.customerReportOverviewCallCoroutine()
    }
}


private suspend fun SalesReportViewModel.customerReportOverviewCallCoroutine(): ResponseWrapper<CustomerReportOverviewResponse> {
    // This cast throws ClassCastException if the service is not a SalesReportDataSource.
    val employerApi = apiManager.service as SalesReportDataSource

    // If no date is selected, the current time at each call is used instead.
    val dateTime = selectedDate.value ?: Calendar.getInstance().time

    return when (val res = GetCustomerReportOverview(employerApi, AppUtils.formatIsoDate(dateTime)).getCustomerReportOverview()) {
        is Response.Error -> {
            ResponseWrapper.Error(res.error)
        }

        is Response.Success -> {
            ResponseWrapper.Success(res.data)
        }
    }
}
