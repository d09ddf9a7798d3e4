/*
 * Deletes an admin by id through the holder's api; success yields Response.Success(Unit), any
 * exception Response.Error.
 */
package admin.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun AdminApiHolder.deleteAdmin(adminId: Long) =
    try {
        api.deleteAdmin(adminId)
        Response.Success(Unit)
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
