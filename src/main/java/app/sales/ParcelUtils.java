package app.sales;

import android.os.Parcel;

public final class ParcelUtils {
    // Writes the presence flag followed by the value.
    public static void writeInteger(Parcel parcel, int flag, Integer value) {
        parcel.writeInt(flag);
        // Unboxing a null value throws here, so pass only a present value.
        parcel.writeInt(value);
    }
}
