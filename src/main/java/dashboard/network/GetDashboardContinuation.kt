/*
 * Wraps the result of api.getDashboard in Response.Success, and turns any thrown Exception, HTTP
 * or otherwise, into Response.Error.
 */
package dashboard.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun DashboardNetworkSource.getDashboard(id: String): Response<Any?> {
    return try {
        Response.Success(api.getDashboard(id))
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
