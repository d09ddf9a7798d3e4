package onboardingnet;

import account.api.AuthApiHolder;

/**
 * The login data source the dependency graph builds; the login, OTP and Truecaller calls run on
 * it.
 */
public final class LoginDataSource extends AuthApiHolder {

    public LoginDataSource(LoginService service) {
        super(service);
    }
}
