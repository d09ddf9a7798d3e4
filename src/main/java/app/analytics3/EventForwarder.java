/*
 * Stores the connector listener, then registers an EventForwardingListener with the measurement
 * SDK. That listener reads the forwarder field to pass qualifying events on with message code 3.
 */
package app.analytics3;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class EventForwarder {
  public final AnalyticsConnector.AnalyticsConnectorListener forwarder;

  public EventForwarder(AppMeasurementSdk appMeasurementSdk, AnalyticsConnector.AnalyticsConnectorListener listener) {
    this.forwarder = listener;
    appMeasurementSdk.registerOnMeasurementEventListener(new EventForwardingListener(this));
  }
}
