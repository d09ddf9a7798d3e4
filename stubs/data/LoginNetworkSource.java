// Stands in for a user attribute, a type of the engagement SDK's (MoEngage's) local store, whose
// interface the app bundles a copy of (app/auth/contract/SessionStore) and which is not served
// here. The app calls none of its members.
package data;

public final class LoginNetworkSource {
}
