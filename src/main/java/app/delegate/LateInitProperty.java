/*
 * Keeps a value set through setValue and returns it from getValue. A null value counts as
 * uninitialised, so reading it throws IllegalStateException naming the property.
 */
package app.delegate;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LateInitProperty<T> implements ReadWriteProperty<Object, T> {

    public T value;

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {

        T result = this.value;
        // Setting null puts the property back in the uninitialised state, so the next get throws
        // again.
        if (result == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return result;

    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {

        this.value = value;

    }
}
