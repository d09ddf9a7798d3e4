/*
 * Holds a mutable, insertion-ordered set of activity names seeded from ExcludedActivities.
 * toString reports that set alongside fixed values for the other listed settings.
 */
package app.config;


import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class ActivityFilterConfig {
    public final Set<String> activityNames;

    public ActivityFilterConfig() {
        activityNames = new LinkedHashSet<>();
        activityNames.addAll(ExcludedActivities.excludedActivityNames);
    }

    @Override
    public String toString() {
        return "(shouldHideStatusBar=true, optOutActivities=" + SetsKt.emptySet() + ", activityNames=" + activityNames + ", isJavascriptEnabled=true)";
    }
}
