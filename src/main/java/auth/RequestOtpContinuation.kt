/*
 * Calls the repository's OTP request endpoint on the IO dispatcher, so the suspending caller's
 * thread is not used for the network work.
 */
package auth

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun requestOtp(source: AuthRepository) = withContext(Dispatchers.IO) {
    try {
        // The API result becomes Success only when the call returns without throwing.
        Response.Success(source.otpApi.requestOtp())
    } catch (e: Exception) {
        // HTTP errors are wrapped like any other failure
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
