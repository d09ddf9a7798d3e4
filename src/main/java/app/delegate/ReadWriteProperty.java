/*
 * Declares a getter and setter pair for a property owned by a reference object.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty<T, V> {

    public V getValue(T thisRef, KProperty<?> property);
    public void setValue(T thisRef, KProperty<?> property, V value);
}
