/*
 * Sends an edited invoice number to the invoice API on the IO dispatcher and publishes the
 * outcome, mapped from Response to ResponseWrapper, on the view model's voidLiveData.
 */
package app.invoice.share

import app.invoice.model.InvoiceNumber
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sales.api.InvoiceApiHolder
import sales.api.updateInvoiceNumber

class EditInvoiceNumberAction(
    private val viewModel: GenerateInvoiceViewModel,
    private val invoiceNumber: InvoiceNumber,
) {

    suspend operator fun invoke() {
        val updateLiveData = viewModel.voidLiveData
        val invoiceResponseWrapper = withContext(Dispatchers.IO) {
            // The cast throws ClassCastException if the repository holds something else; nothing
            // here catches it, so it propagates to the caller.
            val invoiceApiHolder = viewModel.repository.data as InvoiceApiHolder

            when (val response = invoiceApiHolder.updateInvoiceNumber(invoiceNumber)) {
                is Response.Success -> ResponseWrapper.Success(response.data)
                is Response.Error -> ResponseWrapper.Error(response.error)
            }
        }
        // Runs on the caller's context after the IO block returns.
        updateLiveData.setValue(invoiceResponseWrapper)
    }
}
