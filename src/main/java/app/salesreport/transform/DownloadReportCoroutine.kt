/*
 * Requests a spreadsheet export of the report for a date range and entity type, with an optional
 * emailed copy, and stores the outcome in downloadReportResult.
 */
package app.salesreport.transform

import app.messaging.holder.DownloadFileNetworkSource
import app.sales.DownloadFileRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesreport.viewmodel.SalesReportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// DOWNLOAD REPORT
suspend fun SalesReportViewModel.downloadReportCoroutine(
    startDate: String,
    endDate: String,
    entityType: String,
    allowEmailAttachment: Boolean
) {
    val res = withContext(Dispatchers.IO) {
        // The content type is always the xlsx spreadsheet MIME type, so callers cannot choose
        // another format.
        val downloadFileRequest = DownloadFileRequest(
            startDate = startDate,
            endDate = endDate,
            entityType = entityType,
            contentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            emailCopy = allowEmailAttachment
        )
        (dataSource.data as DownloadFileNetworkSource).downloadFile(downloadFileRequest)
    }
    // The result is stored after leaving the IO dispatcher, and each Response case maps to the
    // matching ResponseWrapper case.
    downloadReportResult.value = when (res) {
        is Response.Error -> ResponseWrapper.Error(res.error)
        is Response.Success -> ResponseWrapper.Success(res.data)
    }
}
