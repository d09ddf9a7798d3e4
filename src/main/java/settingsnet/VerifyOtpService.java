package settingsnet;

import auth.OtpApi;

/**
 * The confirmation OTP calls under the name the dependency graph creates them by.
 */
public interface VerifyOtpService extends OtpApi {
}
