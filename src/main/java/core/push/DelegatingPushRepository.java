/*
 * Wraps another PushRepository and forwards every call to it unchanged, adding only a null check
 * on the token given to setFcmToken.
 */
package core.push;

import app.util2.NullChecks;
import model.PushInfo;

public final class DelegatingPushRepository implements PushRepository {
    public final PushRepository delegate;

    public DelegatingPushRepository(PushRepository repository) {
        this.delegate = repository;
    }

    @Override // core.push.PushRepository
    public PushInfo getPushInfo() {
        return this.delegate.getPushInfo();
    }

    @Override // core.push.PushRepository
    public void setFcmToken(String fcmToken) {
        // A null token is rejected here, before the delegate is reached.
        NullChecks.checkParameterNotNull(fcmToken, "token");
        this.delegate.setFcmToken(fcmToken);
    }

    @Override // core.push.PushRepository
    public String getFcmToken() {
        return this.delegate.getFcmToken();
    }

    @Override // core.push.PushRepository
    public boolean isPushEnabled() {
        return this.delegate.isPushEnabled();
    }
}
