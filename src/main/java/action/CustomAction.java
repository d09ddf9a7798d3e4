/*
 * An action that carries an action type and a map of key-value pairs, with equality and hashing
 * taken over both fields.
 */
package action;

import enums.ActionType;

import app.util2.NullChecks;

import java.util.Map;

public final class CustomAction extends BaseAction {

    public final ActionType action;
    public final Map<String, Object> keyValuePairs;

    /**
     * The base constructor already rejects a null type. The map is not checked, so it may be null,
     * and it is stored by reference under an unchecked cast.
     */
    public CustomAction(ActionType action, Map<String, ? extends Object> keyValuePairs) {
        super(action);
        NullChecks.checkParameterNotNull(action, "action");
        this.action = action;
        this.keyValuePairs = (Map<String, Object>) keyValuePairs;
    }

    @Override
    public String toString() {
        // Only the map appears in the text; the action type is left out.
        StringBuilder builder = new StringBuilder("CustomAction(keyValuePairs=");
        builder.append(this.keyValuePairs);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CustomAction) {
                CustomAction customAction = (CustomAction) obj;
                return NullChecks.areEqual(this.action, customAction.action) && NullChecks.areEqual(this.keyValuePairs, customAction.keyValuePairs);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ActionType action = this.action;
        int mapHash = 0;
        // For an action hash of 7 and a map hash of 5, the result is 7*31+5 = 222; a null map adds
        // 0.
        int hashCode = (action != null ? action.hashCode() : 0) * 31;
        Map<String, Object> map = this.keyValuePairs;
        if (map != null) {
            mapHash = map.hashCode();
        }
        return hashCode + mapHash;
    }
}
