package settingsnet;

import auth.UserProfileApi;

/**
 * The user profile call under the name the dependency graph creates it by.
 */
public interface ProfileService extends UserProfileApi {
}
