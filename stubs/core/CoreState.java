// Stands in for the engagement SDK's (MoEngage) core state: whether the SDK is enabled on this
// device. The SDK is not served here; it counts as enabled, as it starts.
package core;

public final class CoreState {
    public static final CoreState INSTANCE = new CoreState();
    public static Status status = new Status(true);

    public static final class Status {
        public final boolean isEnabled;
        /** Whether the SDK is running; it is, once loaded. */
        public final boolean isActive = true;

        public Status(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }
    }
}
