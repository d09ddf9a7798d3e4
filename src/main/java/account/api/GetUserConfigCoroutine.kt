/*
 * Fetches the user's configuration through the API in the injected holder and returns it in
 * Response.Success, or returns any Exception from the call in Response.Error.
 */
package account.api

import app.business.model.UserConfig
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class GetUserConfigCoroutine (private val holder: UserApiHolder) {
    suspend operator fun invoke(): Response<UserConfig> = try {
        Response.Success(
            holder.api.getUserConfig()
        )
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
