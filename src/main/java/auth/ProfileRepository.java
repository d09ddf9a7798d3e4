/*
 * Holds the user profile API client so callers reach the profile endpoint through one object.
 */
package auth;

public class ProfileRepository {

    public final UserProfileApi profileApi;

    public ProfileRepository(UserProfileApi profileApi) {
        this.profileApi = profileApi;
    }
}
