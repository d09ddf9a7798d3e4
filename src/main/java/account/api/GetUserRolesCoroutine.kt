package account.api

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class GetUserRolesCoroutine (private val holder: UserApiHolder) {
    /**
     * Every exception from getUserRoles is returned as Response.Error, not thrown.
     */
    suspend operator fun invoke(): Response<UserRolesResponse> = try {
        Response.Success(
            holder.api.getUserRoles()
        )
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
