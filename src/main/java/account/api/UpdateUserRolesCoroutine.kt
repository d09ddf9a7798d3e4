/*
 * Sends a role update to the user API. The request is fixed when the object is built, so each
 * different update needs a new instance.
 */
package account.api

import app.business.model.UpdateUserRoleRequest
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class UpdateUserRolesCoroutine (
    private val holder: UserApiHolder,
    private val request: UpdateUserRoleRequest
    ) {
    suspend operator fun invoke(): Response<Unit> = try {
        // The call's result is discarded; success always carries Unit
        holder.api.updateUserRoles(request)
        Response.Success(Unit)
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        // HTTP failures and other exceptions both end up in the same Error wrapper, with the
        // exception passed through unchanged.
        Response.Error(e)
    }
}
