// Stands in for MoEngage's JSON check (whether a string parses as a JSON object or array); the
// engagement SDK is not served here.
package validation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonValidator {
    public static boolean isValid(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(json);
                return true;
            } catch (JSONException e1) {
                return false;
            }
        }
    }
}
