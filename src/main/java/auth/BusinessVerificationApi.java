package auth;

import ai.o_2;

import gg.k_2;

/**
 * POST to the business email-verification endpoint. It takes no request body.
 */
public interface BusinessVerificationApi {
    @o_2("businesses/send/verification/email")
    Object sendEmailVerification(jg.d_2<? super k_2> continuation);
}
