/*
 * Fetches the user profile on the IO dispatcher and reports the outcome as a Response.
 */
package auth

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun getProfile(source: ProfileRepository) = withContext(Dispatchers.IO) {
    try {
        Response.Success(source.profileApi.getUserProfile())
    } catch (e: Exception) {
        // HTTP errors are wrapped like any other failure
        val isHttpError = e is HttpException
        // A caught exception is returned as the Error value instead of propagating to the caller.
        Response.Error(e)
    }
}
