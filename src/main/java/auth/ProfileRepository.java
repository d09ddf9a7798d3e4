package auth;

/**
 * Holds the profile API that profile calls go through.
 */
public final class ProfileRepository {

    public final UserProfileApi profileApi;

    public ProfileRepository(UserProfileApi profileApi) {
        this.profileApi = profileApi;
    }
}
