/*
 * Measurement event listener that forwards only events whose name is in the owning registry's
 * filteredEvents set, sending them to the connector listener with message code 2.
 */
package app.analytics3;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhc;

public final class FilteredEventListener implements AppMeasurementSdk.OnEventListener {
  public final FilteredEventRegistry owner;

  public FilteredEventListener(FilteredEventRegistry sdkLoggerRegistry) {
    this.owner = sdkLoggerRegistry;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    // Membership is an exact string match, so while the set is empty nothing is forwarded.
    if (this.owner.filteredEvents.contains(name)) {
      Bundle extras = new Bundle();
      String mappedName = zzhc.zza(name);
      // When zzhc.zza gives null, the raw event name is forwarded unchanged.
      if (mappedName == null) {
        mappedName = name;
      }
      // Only the name is forwarded, under the key "events"; params and timestamp are not copied.
      extras.putString("events", mappedName);
      this.owner.forwarder.onMessageTriggered(2, extras);
    }
  }
}
