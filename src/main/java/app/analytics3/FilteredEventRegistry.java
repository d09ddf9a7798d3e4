/*
 * Holds the connector listener and a set of event names, and registers a FilteredEventListener
 * that checks this set on every event. The set starts empty, so no event passes until names are
 * added to it.
 */
package app.analytics3;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class FilteredEventRegistry {
  public final AnalyticsConnector.AnalyticsConnectorListener forwarder;
  public final Set<String> filteredEvents;

  public FilteredEventRegistry(AppMeasurementSdk appMeasurementSdk, AnalyticsConnector.AnalyticsConnectorListener listener) {
    this.forwarder = listener;
    appMeasurementSdk.registerOnMeasurementEventListener(new FilteredEventListener(this));
    this.filteredEvents = new HashSet<>();
  }
}
