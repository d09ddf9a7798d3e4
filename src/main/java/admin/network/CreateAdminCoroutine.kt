/*
 * Creates an admin through the holder's api, wrapping the result in Response.Success or any thrown
 * exception in Response.Error.
 */
package admin.network

import admin.CreateAdminRequest
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun AdminApiHolder.createAdmin(admin: CreateAdminRequest) =
    try {
        Response.Success(api.createAdmin(admin))
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
