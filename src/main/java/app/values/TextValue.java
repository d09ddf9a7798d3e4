/*
 * Wraps an object as text for comparison and lower-cases it unless keepCase is set.
 */
package app.values;

public class TextValue implements Comparable, ValueSource {

    public Object value;
    public boolean keepCase;

    public TextValue(Object value, boolean keepCase) {
        this.value = value;
        this.keepCase = keepCase;
    }

    @Override
    public String normalize() {
        if (value == null) {
            return null;
        }
        String val = value.toString();
        // toLowerCase uses the default locale.
        return keepCase?val:val.toLowerCase();
    }

    @Override
    public int compareTo(final Object o) {
        // Each side applies its own keepCase, so a folded "Apple" against "banana" compares
        // "apple" with "banana" and gives a negative result; a null value on this side throws
        // NullPointerException.
        return normalize().compareTo(((TextValue) o).normalize());
    }

    @Override
    public Object getValue() {
        return normalize();
    }
}
