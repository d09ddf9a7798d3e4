/*
 * Updates the admin with the given id from a CreateAdminRequest through the api; the result
 * becomes Response.Success, any exception Response.Error.
 */
package admin.network

import admin.CreateAdminRequest
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun AdminApiHolder.updateAdmin(adminId: Long, admin: CreateAdminRequest) =
    try {
        Response.Success(api.updateAdmin(adminId, admin))
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
