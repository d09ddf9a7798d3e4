/*
 * Submits an OTP verification request to the auth API. The returned token, or any Exception raised
 * by the suspend call, is wrapped in a Response.
 */
package account.api

import app.business.model.TokenResponse
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest
import retrofit2.HttpException

class VerifyOtpCoroutine(
    private val holder: AuthApiHolder,
    private val request: VerifyOtpRequest,
) {
    /**
     * Suspends until the API call finishes, so it must be called from a coroutine or another
     * suspend function.
     */
    suspend operator fun invoke(): Response<TokenResponse> = try {
        Response.Success(
            holder.api.verifyOtp(request)
        )
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
