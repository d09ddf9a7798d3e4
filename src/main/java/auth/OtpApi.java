package auth;

import ai.o_2;

import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


public interface OtpApi {

    /**
     * Requesting an OTP sends no body; verifying sends the request object as the body.
     */
    @o_2("auth/confirmation/otp/request")
    Object requestOtp(Continuation<? super Unit> continuation);

    @o_2("auth/confirmation/otp/verify")
    Object verifyOtp(@ai.a_2 VerifyOtpRequest verifyOtpRequest, Continuation<? super Unit> continuation);
}
