package settingsnet;

import auth.EmailVerificationNetworkSource;

/**
 * The e-mail verification data source the dependency graph builds; the verification link is sent
 * through it.
 */
public final class EmailVerificationDataSource extends EmailVerificationNetworkSource {

    public EmailVerificationDataSource(EmailVerificationService service) {
        super(service);
    }
}
