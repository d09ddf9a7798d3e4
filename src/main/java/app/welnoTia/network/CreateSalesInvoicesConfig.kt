/*
 * Sends a sales invoice configuration through the api's updateInvoiceConfig call and wraps the
 * returned configuration in Response.Success.
 */
package app.welnoTia.network

import com.pelvonor.quatedex.components.Response
import retail.sales.model.SalesInvoiceConfig
import retrofit2.HttpException

suspend fun InvoiceConfigApiHolder.createSalesInvoicesConfig(
    config: SalesInvoiceConfig
): Response<SalesInvoiceConfig> {
    return try {
        val response =
            api.updateInvoiceConfig(config)
        Response.Success(response)
    } catch (e: Exception) {
        if (e is HttpException) {
            // HTTP errors are reported like any other failure
        }
        Response.Error(e)
    }
}
