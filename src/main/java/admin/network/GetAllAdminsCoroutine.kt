/*
 * Fetches all admins through the holder's api, wrapping the result in Response.Success or any
 * exception in Response.Error.
 */
package admin.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun AdminApiHolder.getAllAdmins() =
    try {
        Response.Success(api.getAdmins())
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
