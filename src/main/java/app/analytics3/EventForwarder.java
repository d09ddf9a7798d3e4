package app.analytics3;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.connector.EventConnector;

/**
 * Registers its listener at construction, so events are forwarded as soon as it exists.
 */
public final class EventForwarder {
  public final EventConnector.Listener forwarder;

  public EventForwarder(AppMeasurementSdk appMeasurementSdk, EventConnector.Listener listener) {
    this.forwarder = listener;
    appMeasurementSdk.registerOnMeasurementEventListener(new EventForwardingListener(this));
  }
}
