/*
 * Provides a fixed set of three fully qualified activity class names, which ActivityFilterConfig
 * copies into its own mutable set.
 */
package app.config;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class ExcludedActivities {
    public static final Set<String> excludedActivityNames = SetsKt.setOf(new String[]{"com.moengage.pushbase.activities.PushTracker", "com.moengage.pushbase.activities.SnoozeTracker", "com.moengage.integrationverifier.internal.IntegrationVerificationActivity"});
}
