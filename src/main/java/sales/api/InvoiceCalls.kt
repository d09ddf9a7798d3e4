/*
 * Extension functions on InvoiceApiHolder. Each makes exactly one call through the holder's api
 * and wraps the result as Response.Success, or the caught Exception as Response.Error.
 */
package sales.api

import app.invoice.model.InvoiceNumber
import app.invoice.model.InvoiceNumberResponse
import app.invoice.model.InvoiceUrlResponse
import app.invoice.model.ShareInvoiceRequest
import com.pelvonor.quatedex.components.Response

// The invoice calls of the invoice view model and its actions; each failure comes back as
// Response.Error.

suspend fun InvoiceApiHolder.generateSalesInvoice(): Response<InvoiceNumberResponse> = try {
    Response.Success(api.generateInvoiceNumber())
} catch (e: Exception) {
    Response.Error(e)
}

suspend fun InvoiceApiHolder.generateSalesInvoiceUrl(entryId: Long): Response<InvoiceUrlResponse> = try {
    Response.Success(api.getInvoice(entryId))
} catch (e: Exception) {
    Response.Error(e)
}

/**
 * The result is typed Response<Any>, so the caller receives whatever the share call returns
 * without a specific type.
 */
suspend fun InvoiceApiHolder.fetchInvoiceResponse(entryId: Long, request: ShareInvoiceRequest): Response<Any> = try {
    Response.Success(api.shareInvoice(entryId, request))
} catch (e: Exception) {
    Response.Error(e)
}

/**
 * The given number is passed to createPakkaInvoiceNumber, whose result is Unit, so a success
 * carries no data.
 */
suspend fun InvoiceApiHolder.updateInvoiceNumber(invoiceNumber: InvoiceNumber): Response<Unit> = try {
    Response.Success(api.createPakkaInvoiceNumber(invoiceNumber))
} catch (e: Exception) {
    Response.Error(e)
}
