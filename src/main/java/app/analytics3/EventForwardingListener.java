package app.analytics3;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import com.google.firebase.analytics.connector.internal.zzc;

public final class EventForwardingListener implements AppMeasurementSdk.OnEventListener {
  public final EventForwarder owner;

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    // Events are dropped when the origin is null, when it equals "crash", or when the name is one
    // that zzc.zzc excludes.
    if (origin != null && !origin.equals("crash") && zzc.zzc(name)) {
      Bundle extras = new Bundle();
      // The message carries the name, the timestamp in milliseconds and the original params
      // bundle.
      extras.putString("name", name);
      extras.putLong("timestampInMillis", timestamp);
      extras.putBundle("params", params);
      this.owner.forwarder.onMessageTriggered(3, extras);
    }
  }

  public EventForwardingListener(EventForwarder eventForwarder) {
    this.owner = eventForwarder;
  }
}
