package app.welnoTia.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

/**
 * A failed lookup gives Response.Error carrying the caught exception, not a null result.
 */
suspend fun InvoiceApiHolder.getZalraTro(id: Long): Response<InvoiceResponse> {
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
