/*
 * Downloads a PDF report for a date range and media type through the view model's second
 * repository, then converts the network Response into a ResponseWrapper and publishes it on
 * invoiceLiveData.
 */
package app.invoice.share

import app.messaging.holder.DownloadFileNetworkSource
import app.sales.DownloadFileRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadReportAction(
    private val viewModel:GenerateInvoiceViewModel,
    private val fromSeconds: String,
    private val endSeconds:String,
    private val mediaType:String,
    private val isGstReport:Boolean,
) {

    suspend operator fun invoke() {
        val invoice = withContext(Dispatchers.IO) {
            // The repository data is cast to DownloadFileNetworkSource; any other type throws
            // ClassCastException, which this action does not catch.
            val source = viewModel.secondRepository.data as DownloadFileNetworkSource
            val body = DownloadFileRequest(
                startDate = fromSeconds,
                endDate = endSeconds,
                type = mediaType,
                accept = "application/pdf",
                isGstinReport = isGstReport
            )
            source.downloadFile(body)
        }
        // The mapping and the setValue call run after withContext returns, so they happen on the
        // caller's dispatcher rather than on IO.
        val invoiceWrapper = when (invoice) {
            is Response.Success -> ResponseWrapper.Success(invoice.data)
            is Response.Error -> ResponseWrapper.Error(invoice.error)
        }
        // set invoice
        viewModel.invoiceLiveData.setValue(invoiceWrapper)
    }
}
