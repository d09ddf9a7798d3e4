/*
 * Requests a spreadsheet report for a date range through the view model's dispatcher data source
 * and stores the outcome in reportResultState. The network call runs inside withContext, and the
 * returned Response is mapped to the matching ResponseWrapper variant after control returns to the
 * caller's context.
 */
package app.expensereport.vendor

import app.messaging.holder.DownloadFileNetworkSource
import app.sales.DownloadFileRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expensereport.viewmodel.ExpenseReportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request sends name as its entityType and withDetails as its emailCopy flag, and passes both
 * dates through unchanged as strings.
 */
suspend fun ExpenseReportViewModel.downloadReport(
    startDate: String,
    endDate: String,
    name: String,
    withDetails: Boolean,
): Unit {
    // The download runs on the IO dispatcher. The cast throws ClassCastException unless
    // data is a DownloadFileNetworkSource. The MIME type asks for an .xlsx workbook.
    val OUT = withContext(Dispatchers.IO) {
        (dispatcher.data as DownloadFileNetworkSource).downloadFile(
            DownloadFileRequest(
                startDate = startDate,
                endDate = endDate,
                entityType = name,
                contentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                emailCopy = withDetails
            )
        )
    }
    when (OUT) {
        is Response.Success -> reportResultState.value = ResponseWrapper.Success(OUT.data)
        is Response.Error -> reportResultState.value = ResponseWrapper.Error(OUT.error)
    }
}
