// Stands in for the engagement SDK's (MoEngage) holder of its current user session; the SDK is not
// served here. The app's logout resets it.
package platform;

public final class SessionStore {
    public static Object current;

    public static void setCurrent(Object session) {
        current = session;
    }
}
