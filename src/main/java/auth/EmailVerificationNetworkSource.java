package auth;

/**
 * Holds the business e-mail verification API, fixed at construction.
 */
public class EmailVerificationNetworkSource {
    public final BusinessVerificationApi api;

    public EmailVerificationNetworkSource(BusinessVerificationApi api) {
        this.api = api;
    }
}
