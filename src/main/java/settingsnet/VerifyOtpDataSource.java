package settingsnet;

import auth.AuthRepository;

/**
 * The confirmation OTP data source the dependency graph builds; the OTP calls run on it.
 */
public final class VerifyOtpDataSource extends AuthRepository {

    public VerifyOtpDataSource(VerifyOtpService service) {
        super(service);
    }
}
