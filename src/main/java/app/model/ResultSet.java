/*
 * Pairs an enabled flag with an optional list of string maps, and compares and hashes instances by
 * both fields.
 */
package app.model;

import java.util.List;
import java.util.Map;

public class ResultSet {

    public final boolean enabled;
    public final List<Map<String, String>> items;

    public ResultSet(boolean enabled) {

        this.enabled = enabled;
        // Leaves items null. equals treats null as different from an empty list, and hashCode
        // gives it 0 where an empty list gives 1.
        items = null;
    }

    public ResultSet(boolean enabled, List<Map<String, String>> items) {
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // The exact class comparison means a subclass instance never equals a ResultSet.
        if (obj == null || ResultSet.class != obj.getClass()) {
            return false;
        }

        ResultSet that = (ResultSet) obj;

        if (that.enabled != this.enabled) {
            return false;
        }

        return (this.items != null) ? this.items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        int result = enabled ? 1 : 0;
        // For example, enabled with null items gives 31 * 1 + 0 = 31, and disabled with null items
        // gives 0.
        return 31 * result + (items != null ? items.hashCode() : 0);
    }
}
