// Stands in for the engagement SDK's (MoEngage) state on this device that its push and sync tasks
// check: whether the SDK is enabled. The SDK is not served here.
package model;

public final class PushInfo {
    public final boolean enabled;

    public PushInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
