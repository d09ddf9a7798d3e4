// Stands in for the engagement SDK's (MoEngage) reader of a session's traffic source from the link
// or the extras an activity was opened with; the SDK is not served here. It keeps the "utm_"
// parameters, less the keys the remote config says to ignore.
package app.analytics2;

import android.net.Uri;
import android.os.Bundle;

import java.util.Set;

import sessions.TrafficSource;

public final class TrafficSourceExtractor {

    public TrafficSource extractFromUri(Uri uri, Set<String> ignorableKeys) {
        TrafficSource source = new TrafficSource();
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                if (key.startsWith("utm_") && !ignorableKeys.contains(key)) {
                    source.values.put(key, uri.getQueryParameter(key));
                }
            }
        }
        return source;
    }

    public TrafficSource extractFromBundle(Bundle extras, Set<String> ignorableKeys) {
        TrafficSource source = new TrafficSource();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (key.startsWith("utm_") && !ignorableKeys.contains(key) && value != null) {
                source.values.put(key, value.toString());
            }
        }
        return source;
    }
}
