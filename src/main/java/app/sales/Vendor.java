/*
 * Pairs an optional numeric id with a name and passes them between Android components as a
 * Parcelable. The id is written behind an int presence flag, and the name as a plain string.
 * equals and hashCode use both values.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Vendor implements Parcelable {

    /**
     * No getter; it shows only in equals, hashCode, toString and the parcel.
     */
    @SerializedName("id")
    private final Long id;


    public final String getName() {
        return this.name;
    }

    @SerializedName("name")
    private final String name;

    /**
     * Both values start null.
     */
    public Vendor() {
        this(null, null);
    }

    public Vendor(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A 0 flag alone stands for null; the creator reads a long only when the flag is nonzero.
        Long id = this.id;
        if (id == null) {
            out.writeInt(0);
        } else {
            ParcelUtil.writeNullableLong(out, 1, id);
        }
        out.writeString(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vendor)) {
            return false;
        }
        final Vendor that = (Vendor) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, that.name);
    }

    @Override
    public int hashCode() {
        int result = this.id == null ? 0 : this.id.hashCode();
        return result * 31 + (this.name == null ? 0 : this.name.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("Vendor(id=").append(this.id).append(", name=").append(this.name).append(')').toString();
    }

    public static final Parcelable.Creator<Vendor> CREATOR = new VendorCreator();

    private static final class VendorCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads the flag, the optional long, then the name, matching writeToParcel's order.
            return new Vendor(
                    (parcel.readInt() == 0 ? null : parcel.readLong()),
                    parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Vendor[size];
        }
    }
}
