package app.condition;

import app.values.ValueSource;

/**
 * Base of the rule filters: checks on normalized values that every value type shares.
 */
public class ValueCondition {

    // The int picks the filter kind in the merged original; no check here depends on it.
    public ValueCondition(int kind) {
    }

    public boolean exists(ValueSource value) {
        return value.getValue() != null;
    }

    /**
     * Equal when both sides normalize to the same non-null value.
     */
    public boolean isEqual(ValueSource value, ValueSource other) {
        Object normalized = value.getValue();
        return normalized != null && normalized.equals(other.getValue());
    }
}
