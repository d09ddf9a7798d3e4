package app.salesreport.transform

import app.salesreport.network.EmployerApi
import app.util.AppUtils
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

// CUSTOMER OVERVIEW REPORT
suspend fun SalesReportViewModel.customerReportOverviewCoroutine() {
    // The call runs on IO. The result is assigned back on the caller's dispatcher.
    customerReportOverview.value = withContext(Dispatchers.IO) {
        this@customerReportOverviewCoroutine.customerReportOverviewCallCoroutine()
    }
}


private suspend fun SalesReportViewModel.customerReportOverviewCallCoroutine(): ResponseWrapper<CustomerReportOverview> {
    // This cast throws ClassCastException if the service is not an EmployerApi.
    val employerApi = apiManager.service as EmployerApi

    // With no selected date, the report uses the current moment.
    val dateTime = selectedDate.value ?: Calendar.getInstance().time

    return when (val res = employerApi.getCustomerReportOverview(AppUtils.formatIsoDate(dateTime))) {
        is Response.Error -> {
            ResponseWrapper.Error(res.exception)
        }

        is Response.Success -> {
            ResponseWrapper.Success(res.data)
        }
    }
}
