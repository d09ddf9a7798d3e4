// Stands in for the engagement SDK's (MoEngage) global in-app delay: when an in-app last showed, the
// least time between two in-apps, and the current time, all in seconds. The SDK is not served here.
package model;

public final class InAppDelayState {
    public final long globalDelay;
    public final long lastShowTime;
    public final long currentTime;

    public InAppDelayState(long globalDelay, long lastShowTime, long currentTime) {
        this.globalDelay = globalDelay;
        this.lastShowTime = lastShowTime;
        this.currentTime = currentTime;
    }
}
