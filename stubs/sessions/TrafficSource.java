// Stands in for the engagement SDK's (MoEngage) traffic source of a session: the campaign parameters
// (utm_source, utm_medium, ...) the app was opened with; the SDK is not served here.
package sessions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TrafficSource {
    public final Map<String, String> values = new LinkedHashMap<>();

    public static boolean isEmpty(TrafficSource source) {
        return source == null || source.values.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrafficSource && values.equals(((TrafficSource) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "TrafficSource" + values;
    }
}
