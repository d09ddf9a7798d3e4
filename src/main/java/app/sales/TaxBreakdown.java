/*
 * Describes one tax line: its type, an optional percentage and an optional amount, filled from
 * JSON by Gson and passed as a Parcelable. The parcel holds the type string, then a 0/1 flag and a
 * double for the percentage, then a 0/1 flag and an int for the amount. writeToParcel and the
 * creator follow the same order, and a null number writes only its 0 flag.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TaxBreakdown implements Parcelable {
    public static final Creator<TaxBreakdown> CREATOR = new TaxBreakdownCreator();
    @SerializedName("type")
    private final String type;
    @SerializedName("percentage")
    private final Double percentage;
    @SerializedName("amount")
    private final Integer amount;

    private static final class TaxBreakdownCreator implements Creator<TaxBreakdown> {
        @Override
        public TaxBreakdown createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each number is read only when its flag is non-zero; left-to-right argument
            // evaluation keeps each flag read ahead of its value.
            return new TaxBreakdown(
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readDouble(),
                    parcel.readInt() == 0 ? null : parcel.readInt());
        }

        public TaxBreakdown[] newArray(int size) {
            return new TaxBreakdown[size];
        }
    }

    public TaxBreakdown() {
        this.type = null;
        this.percentage = null;
        this.amount = null;
    }

    public TaxBreakdown(String type, Double percentage, Integer amount) {
        this.type = type;
        this.percentage = percentage;
        this.amount = amount;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaxBreakdown)) {
            return false;
        }
        TaxBreakdown taxBreakdown = (TaxBreakdown) obj;
        // Percentage is compared as a boxed Double, so 0.0 and -0.0 differ while NaN equals NaN.
        return Intrinsics.areEqual(this.type, taxBreakdown.type)
                && Intrinsics.areEqual((Object) this.percentage, (Object) taxBreakdown.percentage)
                && Intrinsics.areEqual(this.amount, taxBreakdown.amount);
    }

    public int hashCode() {
        // With type "a", no percentage and amount 3, the steps give 97·31 + 0 = 3007, then 3007·31
        // + 3 = 93220.
        int hashCode = ((this.type == null ? 0 : this.type.hashCode()) * 31)
                + (this.percentage == null ? 0 : this.percentage.hashCode());
        int i = hashCode * 31;
        return i + (this.amount == null ? 0 : this.amount.hashCode());
    }

    public String toString() {
        return "TaxBreakdown(type=" + this.type
                + ", percentage=" + this.percentage
                + ", amount=" + this.amount
                + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.type);
        if (this.percentage == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(this.percentage);
        }
        if (this.amount == null) {
            parcel.writeInt(0);
        } else {
            // writeInteger writes flag 1 and then the value, matching the flag-then-int pair read
            // back for the amount.
            ParcelUtils.writeInteger(parcel, 1, this.amount);
        }
    }
}
