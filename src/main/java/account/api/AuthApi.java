/*
 * Declares the login endpoints as Retrofit suspend calls, where a trailing Continuation makes each
 * method suspending and the response body becomes its result. The two verification routes yield a
 * TokenResponse, while requesting a code and logging out return only Unit.
 */
package account.api;

import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.business.model.GetOtpRequest;
import app.business.model.TokenResponse;
import app.business.model.TrueCallerVerificationRequest;

public interface AuthApi {
    /**
     * These paths have no leading slash, so Retrofit resolves them beneath the base URL's own
     * path.
     */
    @POST("auth/otp/verify")
    Object verifyOtp(@Body VerifyOtpRequest verifyOtpRequest, Continuation<? super TokenResponse> continuation);

    @POST("auth/truecaller/verify")
    Object verifyTruecaller(@Body TrueCallerVerificationRequest trueCallerVerificationRequest, Continuation<? super TokenResponse> continuation);

    @POST("auth/otp/request")
    Object requestOtp(@Body GetOtpRequest getOtpRequest, Continuation<? super Unit> continuation);

    @POST("auth/sessions/logout")
    Object logout(Continuation<? super Unit> continuation);
}
