/*
 * Loads invoice configuration, returning Response.Success with the result or Response.Error
 * carrying any thrown Exception.
 */
package app.welnoTia.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun fetchSalesInvoicesConfig(source: InvoiceConfigApiHolder) = try {
    Response.Success(source.api.getInvoiceConfig())
} catch (e: java.lang.Exception) {
    val isHttpError = e is HttpException
    Response.Error(e)
}
