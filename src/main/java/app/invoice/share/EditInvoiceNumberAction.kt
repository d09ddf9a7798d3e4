package app.invoice.share

import app.invoice.model.InvoiceNumber
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditInvoiceNumberAction(
    private val viewModel: GenerateInvoiceViewModel,
    private val invoiceNumber: InvoiceNumber,
) {

    suspend operator fun invoke() {
        // The target LiveData is fetched before switching to IO.
        val updateLiveData = viewModel.getVoidLiveData()
        val invoiceResponseWrapper = withContext(Dispatchers.IO) {
            val invoiceApiHolder = viewModel.repository.data

            // Both outcomes are wrapped, so a failed update is posted rather than thrown.
            when (val response = invoiceApiHolder.updateInvoiceNumber(invoiceNumber)) {
                is Response.Success -> ResponseWrapper.Success(response.data)
                is Response.Error -> ResponseWrapper.Error(response.exception)
            }
        }
        // Posted after withContext returns, on the caller's context.
        updateLiveData.l(invoiceResponseWrapper)
    }
}
