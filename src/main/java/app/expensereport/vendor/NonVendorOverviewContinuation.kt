/*
 * Loads the non-vendor report overview for the selected date into paidSummaryResult, using the
 * current time when no date is selected.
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

suspend fun ExpenseReportViewModel.getNonVendorReportOverview(): Unit {
    val OUT = withContext(Dispatchers.IO) {
        val date = selectedDate.value ?: Calendar.getInstance().time
        // The query date is the selected or current Date, turned into a string by
        // AppUtils.formatIsoDate.
        val date2: String = AppUtils.formatIsoDate(date)
        val nonVendorReportOverview =
            (repository.holder as ExpenseReportNetworkSource).getNonVendorReportOverview(date2)
        when (nonVendorReportOverview) {
            is Response.Success -> ResponseWrapper.Success(nonVendorReportOverview.data)
            is Response.Error -> ResponseWrapper.Error(nonVendorReportOverview.error)
        }
    }
    // Both branches yield a ResponseWrapper, so paidSummaryResult gets a success or an error,
    // written after leaving the IO context.
    paidSummaryResult.value = OUT
}
