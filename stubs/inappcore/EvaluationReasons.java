// Stands in for the engagement SDK's (MoEngage) codes of the reasons an in-app was not shown, as its
// stats record them; the SDK is not served here. Each restriction is recorded under its own name.
package inappcore;

import java.util.HashMap;

import campaign.DisplayRestriction;

public final class EvaluationReasons {
    public static final HashMap<DisplayRestriction, String> reasonCodes = new HashMap<>();

    static {
        for (DisplayRestriction restriction : DisplayRestriction.values()) {
            if (restriction != DisplayRestriction.SUCCESS) {
                reasonCodes.put(restriction, restriction.name());
            }
        }
    }
}
