/*
 * Fetches one entry by id through getEntry and wraps the SaleEntryResponse in Success, so callers
 * see a failure only as Response.Error and never as a thrown exception.
 */
package app.welnoTia.network

import com.pelvonor.quatedex.components.Response
import app.sales.SaleEntryResponse
import retrofit2.HttpException

suspend fun KacchaEntryApiHolder.getZalraTro(id: Long): Response<SaleEntryResponse> {
    return try {
        val data = api.getEntry(id)
        Response.Success(data)
    } catch (e: Exception) {
        if (e is HttpException) {
            // HTTP errors are reported like any other failure
        }
        Response.Error(e)
    }
}
