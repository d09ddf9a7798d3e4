package app.invoice.share

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel
import app.invoice.model.ShareInvoiceRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import sales.api.InvoiceApiHolder
import sales.api.fetchInvoiceResponse

suspend fun shareInvoiceCoroutine(
    model: GenerateInvoiceViewModel,
    invoiceId: Long,
    invoiceParams: ShareInvoiceRequest,
) {
    // The fetch runs on the Dispatchers.IO dispatcher, and success and error both post to
    // invoiceUrlLiveData, so observers must handle both cases.
    model.invoiceUrlLiveData.setValue(withContext(Dispatchers.IO) {
        when (
            val response = (model.repository.data as InvoiceApiHolder).fetchInvoiceResponse(
                invoiceId,
                invoiceParams,
            )
        ) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    })
}
