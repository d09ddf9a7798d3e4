package settingsnet;

import auth.BusinessVerificationApi;

/**
 * The business e-mail verification call under the name the dependency graph creates it by.
 */
public interface EmailVerificationService extends BusinessVerificationApi {
}
