/*
 * Fetches a vendor's profile overview through core on the IO dispatcher, returning
 * Response.Success with the result or Response.Error with any thrown Exception.
 */
package app.core

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun CoreHolder.getVendorProfileOverview(vendorId: Long) = withContext(Dispatchers.IO) {
    try {
        val response = core.getVendorProfileOverview(vendorId)
        Response.Success(response)
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
