package onboardingnet;

import account.api.UserApiHolder;

/**
 * The user data source the dependency graph builds; the roles and user config calls run on it.
 */
public final class UserDataSource extends UserApiHolder {

    public UserDataSource(UserService service) {
        super(service);
    }
}
