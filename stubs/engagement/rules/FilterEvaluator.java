// Stands in for the engagement SDK's (MoEngage) evaluator of a campaign's attribute filter:
// {"filter_operator": "and" or "or", "filters": [{"name": ..., "operator": ..., "value": ...}]}
// against the attributes of an event or a user. The SDK is not served here; this one compares with
// "is" (case-insensitive), "exists", "greater_than" and "less_than".
package engagement.rules;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilterEvaluator {
    public final JSONObject filter;
    public final JSONObject attributes;

    public FilterEvaluator(JSONObject filter, JSONObject attributes, int kind) {
        this.filter = filter;
        this.attributes = attributes;
    }

    public boolean evaluate() {
        JSONArray filters = filter.optJSONArray("filters");
        boolean any = "or".equals(filter.optString("filter_operator", "and"));
        if (filters == null || filters.length() == 0) {
            return true;
        }
        for (int i = 0; i < filters.length(); i++) {
            boolean passed = matches(filters.optJSONObject(i));
            if (passed == any) {
                return passed;
            }
        }
        return !any;
    }

    private boolean matches(JSONObject condition) {
        if (condition == null || attributes == null) {
            return false;
        }
        Object actual = attributes.opt(condition.optString("name"));
        Object expected = condition.opt("value");
        switch (condition.optString("operator", "is")) {
            case "exists":
                return actual != null;
            case "is":
                return actual != null && String.valueOf(actual).equalsIgnoreCase(String.valueOf(expected));
            case "greater_than":
                return actual instanceof Number && ((Number) actual).doubleValue() > condition.optDouble("value");
            case "less_than":
                return actual instanceof Number && ((Number) actual).doubleValue() < condition.optDouble("value");
            default:
                return false;
        }
    }
}
