package people;

import com.amplitude.api.Identify;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics user-property update the app sends through AnalyticsManager.peopleTracker: the
 * served Amplitude Identify, with the put(operation, property, value) form its callers use.
 */
public class PeopleUpdate extends Identify {

    public PeopleUpdate put(String operation, String property, Object value) {
        try {
            JSONObject properties = userPropertiesOperations.optJSONObject(operation);
            if (properties == null) {
                properties = new JSONObject();
                userPropertiesOperations.put(operation, properties);
            }
            properties.put(property, value);
            userProperties.add(property);
        } catch (JSONException e) {
            // A property that JSON can't hold is left out of the update.
        }
        return this;
    }
}
