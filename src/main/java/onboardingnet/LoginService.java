package onboardingnet;

import account.api.AuthApi;

/**
 * The login, OTP and Truecaller calls under the name the dependency graph creates them by.
 */
public interface LoginService extends AuthApi {
}
