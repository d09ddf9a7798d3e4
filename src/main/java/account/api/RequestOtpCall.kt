/*
 * Sends the OTP request fixed at construction to the auth API and returns a Response holding the
 * result or the caught exception.
 */
package account.api

import app.analytics6.ResponseUtil
import app.business.model.GetOtpRequest

class RequestOtpCall(
    private val source: AuthApiHolder,
    private val otpRequest: GetOtpRequest
) {
    suspend operator fun invoke() = ResponseUtil.getResponseSafely { source.api.requestOtp(otpRequest) }
}
