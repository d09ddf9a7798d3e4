/*
 * Captures a generic Java type at runtime, either passed in or read from an anonymous subclass's
 * type argument. It stores the Gson-canonical form, raw class and hash, so equal types compare and
 * hash alike.
 */
package app.typeref;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

@SuppressWarnings("unchecked")
public class TypeCapture<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int cachedHash;

    public TypeCapture(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    public TypeCapture() {
        // Needs a parameterized subclass such as new TypeCapture<List<String>>(){}. A raw subclass
        // makes the superclass a plain Class, which throws.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeCapture && $Gson$Types.equals(this.type, ((TypeCapture<?>) other).type);
    }

    @Override
    public final int hashCode() {
        // Computed once from the canonical type, consistent with equals comparing canonical types.
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
