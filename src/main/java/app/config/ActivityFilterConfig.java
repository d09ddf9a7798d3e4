package app.config;

import hg.o_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActivityFilterConfig {
    public final Set<String> activityNames;

    public ActivityFilterConfig() {
        // A per-instance copy in insertion order, so adding names leaves ExcludedActivities
        // unchanged.
        activityNames = new LinkedHashSet<>();
        activityNames.addAll(ExcludedActivities.excludedActivityNames);
    }

    @Override
    public String toString() {
        return "(shouldHideStatusBar=true, optOutActivities=" + o_2.e + ", activityNames=" + activityNames + ", isJavascriptEnabled=true)";
    }
}
