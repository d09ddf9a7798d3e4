/*
 * Submits the caller's verification request to the repository's OTP API on the IO dispatcher and
 * reports success or failure as a Response.
 */
package auth

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun verifyOtp(source: AuthRepository, request: VerifyOtpRequest) = withContext(Dispatchers.IO) {
    try {
        // The request is passed to the API without any checks here.
        Response.Success(source.otpApi.verifyOtp(request))
    } catch (e: Exception) {
        // HTTP errors are wrapped like any other failure
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
