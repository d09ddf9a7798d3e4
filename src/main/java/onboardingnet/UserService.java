package onboardingnet;

import account.api.UserApi;

/**
 * The roles and user config calls under the name the dependency graph creates them by.
 */
public interface UserService extends UserApi {
}
