package app.api2;

import app.messaging.holder.TokenHolder;
import auth.EmailVerificationNetworkSource;

/**
 * The repository the attachment screen's view model is built with: it holds the network source
 * for upload URLs, which its callers cast to the type they expect.
 */
public final class RepositoryHolder {
    public final Object remoteSource;

    public RepositoryHolder(TokenHolder remoteSource) {
        this.remoteSource = remoteSource;
    }

    public RepositoryHolder(EmailVerificationNetworkSource remoteSource) {
        this.remoteSource = remoteSource;
    }
}
