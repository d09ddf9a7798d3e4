// Stands in for MoEngage's event payload builder (the JSON of an event's attributes); the
// engagement SDK is not served here. Only the members the app calls.
package payload;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {
    public final JSONObject attributes = new JSONObject();

    /** Throws for a null or blank attribute name. */
    public void checkName(String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Attribute name cannot be empty");
        }
    }

    public void put(String name, Object value) {
        try {
            attributes.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Puts a date attribute as milliseconds since the epoch. */
    public void putDateMillis(String name, long millis) {
        put(name, millis);
    }
}
