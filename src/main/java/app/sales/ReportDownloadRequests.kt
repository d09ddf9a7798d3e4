@file:JvmName("ReportDownloadRequests")

package app.sales

import android.net.Uri

/**
 * The report form of DownloadFileRequest (R8 merged the report request into the file request): the
 * report's download link, with its period (yyyy-MM-dd), type, format and flag (an e-mailed copy, or
 * the GST report) as query parameters, saved under the report's name in Downloads. The sales and
 * expense reports pass entityType, contentType and emailCopy; the invoice screen type, accept and
 * isGstinReport.
 */
fun DownloadFileRequest(
    startDate: String,
    endDate: String,
    entityType: String? = null,
    contentType: String? = null,
    emailCopy: Boolean = false,
    type: String? = entityType,
    accept: String? = contentType,
    isGstinReport: Boolean = false,
): DownloadFileRequest {
    val url = Uri.parse("reports/download").buildUpon().appendQueryParameter("type", type)
        .appendQueryParameter("start", startDate).appendQueryParameter("end", endDate)
        .appendQueryParameter("accept", accept).appendQueryParameter("email", emailCopy.toString())
        .appendQueryParameter("gstin", isGstinReport.toString()).build().toString()
    val extension = if (accept.orEmpty().contains("pdf")) "pdf" else "xlsx"
    return DownloadFileRequest(url, "", "${type.orEmpty().lowercase()}_report_${startDate}_$endDate.$extension", accept, false)
}
