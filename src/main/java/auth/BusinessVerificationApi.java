package auth;

import ai.o_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


/**
 * POST to the business email-verification endpoint. It takes no request body.
 */
public interface BusinessVerificationApi {
    @o_2("businesses/send/verification/email")
    Object sendEmailVerification(Continuation<? super Unit> continuation);
}
