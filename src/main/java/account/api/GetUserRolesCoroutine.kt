/*
 * Fetches the user's roles through the holder's API. Any Exception from the call comes back as
 * Response.Error instead of being thrown, so callers only need to check the Response type.
 */
package account.api

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.onboarding.model.UserRoles
import retrofit2.HttpException

class GetUserRolesCoroutine (private val holder: UserApiHolder) {
    suspend operator fun invoke(): Response<UserRoles> = try {
        Response.Success(
            holder.api.getUserRoles()
        )
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
