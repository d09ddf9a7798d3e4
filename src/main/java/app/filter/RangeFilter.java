/*
 * Provides a range check over comparable values: a value matches when isEqual reports it equal to
 * the lower bound, or when it lies strictly between the bounds.
 */
package app.filter;

import app.condition.ValueCondition;
import app.values.ValueSource;

public class RangeFilter<T extends Comparable<T>> extends ValueCondition {

    public RangeFilter(int mode) {
        super(5);
    }

    @SuppressWarnings("unchecked")
    public boolean between( final T value, final T min, final T max) {
        if (isEqual((ValueSource) value, (ValueSource) min)){
            return true;
        }
        // Both ends are exclusive here, so with min 1 and max 3 the value 2 passes and 3 fails;
        // value must be non-null for compareTo.
        return value.compareTo(min)>0 && value.compareTo(max)<0;
    }
}
