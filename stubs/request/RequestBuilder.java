// Stands in for the engagement SDK's (MoEngage's) builder of its request bodies, which the app's
// bundled copy of the SDK's store interface (app/auth/contract/SessionStore) returns and which is
// not served here. The app calls none of its members.
package request;

public final class RequestBuilder {
}
