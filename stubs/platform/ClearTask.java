// Stands in for the engagement SDK's (MoEngage) task that clears its stored user data after a
// logout; the SDK is not served here and stores nothing, so there is nothing to clear.
package platform;

public final class ClearTask implements Runnable {
    @Override
    public void run() {
    }
}
