/*
 * Two accessors for a wrapped value; NumberValue and TextValue both return normalize() from
 * getValue().
 */
package app.values;

public interface ValueSource<T> {
    T normalize();
    T getValue();
}
