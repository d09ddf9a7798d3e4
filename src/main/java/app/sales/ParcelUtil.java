/*
 * Writes the given flag int, then the long value, in that order.
 */
package app.sales;

import android.os.Parcel;

public final class ParcelUtil {
    public static void writeNullableLong(Parcel parcel, int flags, Long value) {
        parcel.writeInt(flags);
        parcel.writeLong(value.longValue());
    }
}
