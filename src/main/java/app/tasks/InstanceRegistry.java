/*
 * Process-wide HashMap of AmplitudeClient instances keyed by string, with no built-in
 * synchronization.
 */
package app.tasks;

import com.amplitude.api.AmplitudeClient;

import java.util.HashMap;
import java.util.Map;

public class InstanceRegistry {
    public static final Map<String, AmplitudeClient> instances = new HashMap<String,AmplitudeClient>();
}
