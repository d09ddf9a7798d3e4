package settingsnet;

import auth.ProfileRepository;

/**
 * The profile data source the dependency graph builds; the profile call runs on it.
 */
public final class ProfileDataSource extends ProfileRepository {

    public ProfileDataSource(ProfileService service) {
        super(service);
    }
}
