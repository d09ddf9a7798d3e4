/*
 * Wraps an arbitrary object as a number by parsing its string form, so Integer 7 and String "7"
 * both read as 7.0.
 */
package app.values;

public class NumberValue implements Comparable, ValueSource<Double> {

    public Object value;

    public NumberValue(Object value) {
        this.value = value;
    }

    @Override
    public Double normalize() {
        // Returns null for a null value, and for text that Double cannot parse such as "abc".
        if (value == null) {
            return null;
        }
        String val = value.toString();
        try {
            return Double.parseDouble(val);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public int compareTo(final Object o) {
        // Throws NullPointerException when either side normalizes to null and ClassCastException
        // when o is not a NumberValue; "3.5" against 10 compares 3.5 with 10.0 and gives a
        // negative result.
        return normalize().compareTo(((NumberValue) o).getValue());
    }

    @Override
    public Double getValue() {
        return normalize();
    }
}
