package app.invoice.share

import ah.g0_2
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel
import app.invoice.model.ShareInvoiceRequest
import kotlinx.coroutines.withContext

suspend fun shareInvoiceCoroutine(
    model: GenerateInvoiceViewModel,
    invoiceId: Long,
    invoiceParams: ShareInvoiceRequest,
) {
    // The fetch runs on the g0_2.c dispatcher, and success and error both post to
    // salesInvoiceUrlLiveData, so observers must handle both cases.
    model.salesInvoiceUrlLiveData.l(withContext(g0_2.c) {
        when (
            val response = model.repository.data.fetchInvoiceResponse(
                invoiceId,
                invoiceParams,
            )
        ) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.message)
        }
    })
}
