/*
 * Retrofit suspend endpoints for the OTP confirmation flow: one asks the server to send an OTP,
 * and the other posts the entered code in the request body.
 */
package auth;


import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;


public interface OtpApi {

    @POST("auth/confirmation/otp/request")
    Object requestOtp(Continuation<? super Unit> continuation);

    /**
     * Call only after requestOtp has sent a code for the request body to hold.
     */
    @POST("auth/confirmation/otp/verify")
    Object verifyOtp(@Body VerifyOtpRequest verifyOtpRequest, Continuation<? super Unit> continuation);
}
