/*
 * Retrofit suspend endpoint that asks the server to send a business verification email.
 */
package auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.POST;


public interface BusinessVerificationApi {
    @POST("businesses/send/verification/email")
    Object sendEmailVerification(Continuation<? super Unit> continuation);
}
