package auth;

import ai.o_2;

import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest;

import gg.k_2;

public interface OtpApi {

    /**
     * Requesting an OTP sends no body; verifying sends the request object as the body.
     */
    @o_2("auth/confirmation/otp/request")
    Object requestOtp(jg.d_2<? super k_2> continuation);

    @o_2("auth/confirmation/otp/verify")
    Object verifyOtp(@ai.a_2 VerifyOtpRequest verifyOtpRequest, jg.d_2<? super k_2> continuation);
}
