// Stands in for the engagement SDK's (MoEngage) delivery rules of a campaign: its priority, whether
// it stays after a click, and how often and how soon again it may show; the SDK is not served here.
package campaign;

public final class DeliveryControl {
    public final long priority;
    public final boolean persistent;
    public final FrequencyCapping frequencyCapping;
    /**
     * For a push campaign triggered in real time: seconds between two shows, the most shows, the
     * milliseconds to wait before showing, and whether the user's do-not-disturb hours hold it back.
     */
    public long minimumDelay;
    public long maxShowCount;
    public long delay;
    public boolean respectDnd;

    public DeliveryControl(long priority, boolean persistent, FrequencyCapping frequencyCapping) {
        this.priority = priority;
        this.persistent = persistent;
        this.frequencyCapping = frequencyCapping;
    }

    public static final class FrequencyCapping {
        public final boolean ignoreGlobalDelay;
        /** The most shows; 0 or less for no cap. */
        public final long maxCount;
        /** Seconds between two shows of the campaign. */
        public final long minimumDelay;

        public FrequencyCapping(boolean ignoreGlobalDelay, long maxCount, long minimumDelay) {
            this.ignoreGlobalDelay = ignoreGlobalDelay;
            this.maxCount = maxCount;
            this.minimumDelay = minimumDelay;
        }
    }
}
