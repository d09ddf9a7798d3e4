package app.values;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A date rule value normalized to epoch milliseconds. "absolute" values are date-time strings in
 * the rule format; "relative_past" and "relative_future" values are a number of days before or
 * after now.
 */
public class DateValue implements Comparable, ValueSource<Double> {

    private static final long DAY = 24 * 60 * 60 * 1000;

    public Object value;
    public String type;
    public String label;

    public DateValue(Object value, String type, String label) {
        this.value = value;
        this.type = type;
        this.label = label;
    }

    /**
     * Null when the value is null or cannot be read for its type.
     */
    @Override
    public Double normalize() {
        if (value == null) {
            return null;
        }
        String val = value.toString();
        try {
            if ("relative_past".equals(type) || "relative_future".equals(type)) {
                long days = (long) Double.parseDouble(val);
                long now = System.currentTimeMillis();
                return (double) ("relative_past".equals(type) ? now - days * DAY : now + days * DAY);
            }
            return (double) new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(val).getTime();
        } catch (NumberFormatException | ParseException e) {
            return null;
        }
    }

    @Override
    public int compareTo(final Object o) {
        // Throws NullPointerException when either side normalizes to null.
        return normalize().compareTo(((DateValue) o).getValue());
    }

    @Override
    public Double getValue() {
        return normalize();
    }
}
