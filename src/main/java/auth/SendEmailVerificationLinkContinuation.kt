/*
 * Sends the email verification call through the network source on the IO dispatcher, wrapping the
 * API result or any caught exception in a Response.
 */
package auth

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun sendEmailVerificationLink(source: EmailVerificationNetworkSource) = withContext(Dispatchers.IO) {
    try {
        Response.Success(source.api.sendEmailVerification())
    } catch (e: Exception) {
        // HTTP errors are wrapped like any other failure
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
