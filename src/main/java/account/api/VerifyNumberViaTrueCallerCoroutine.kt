/*
 * Sends a Truecaller verification request to the auth API and returns the resulting TokenResponse
 * in Response.Success, or the caught exception in Response.Error.
 */
package account.api

import app.business.model.TokenResponse
import app.business.model.TrueCallerVerificationRequest
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

/**
 * Holds a single request, so calling invoke again sends the same payload once more.
 */
class VerifyNumberViaTrueCallerCoroutine(
    private val holder: AuthApiHolder,
    private val request: TrueCallerVerificationRequest,
) {
    suspend operator fun invoke(): Response<TokenResponse> = try {
        Response.Success(
            holder.api.verifyTruecaller(request)
        )
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
