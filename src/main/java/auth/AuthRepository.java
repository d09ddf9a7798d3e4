/*
 * Holds the OTP API client so callers reach the OTP endpoints through one object.
 */
package auth;

public class AuthRepository {

    public final OtpApi otpApi;

    public AuthRepository(OtpApi otpApi) {
        this.otpApi = otpApi;
    }
}
