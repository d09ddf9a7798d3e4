/*
 * Checks whether a value falls within one day of a reference date. The reference's numeric value
 * plus one day is formatted back into a date string and wrapped as the upper bound. The inherited
 * between then tests the value against that range.
 */
package app.filter;

import app.values.DateValue;
import app.values.ValueSource;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateRangeFilter<T extends Comparable<T> & ValueSource<Double>> extends RangeFilter<T> {

    private static final long DAY = 24*60*60*1000;

    public DateRangeFilter() {
        super(1);
    }

    public final Object formatDate(final Date date) {
        // A new formatter is built on each call, and its output uses the default time zone, so 0
        // ms plus a day prints as 1970-01-02T00:00:00 only when that zone is UTC.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return fmt.format(date);
    }

    public boolean matches(final T value, final T d) {
        // getValue yields a Double of milliseconds; adding DAY (86,400,000) and casting to long
        // drops any fraction, so 0.0 becomes 86400000.
        long next = (long) (d.getValue() + DAY);
        Object nextDate = formatDate(new Date(next));
        return between(value, d, (T) new DateValue(nextDate, "absolute", "on"));
    }
}
