// Stands in for the engagement SDK's (MoEngage) holder of its shared trigger repository; the SDK
// is not served here.
package rtt;

import triggers.TriggerProcessor;

public final class RttInstanceProvider {
    public static TriggerProcessor instance;
}
