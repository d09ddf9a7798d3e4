/*
 * Holds an optional id and name for a sale item, read from JSON by Gson and passed as a
 * Parcelable. The parcel carries an int flag, then the id when the flag is non-zero, then the
 * name; writeToParcel and the creator must keep that order.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SaleItem implements Parcelable {
    public static final Creator<SaleItem> CREATOR = new SaleItemCreator();
    @SerializedName("id")
    private final Long id;
    @SerializedName("name")
    private final String name;

    private static final class SaleItemCreator implements Creator<SaleItem> {
        @Override
        public SaleItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A zero flag yields a null id without reading a long; any other flag value is
            // followed by a long.
            return new SaleItem(
                    parcel.readInt() == 0 ? null : parcel.readLong(),
                    parcel.readString());
        }

        public SaleItem[] newArray(int size) {
            return new SaleItem[size];
        }
    }

    public SaleItem() {
        this.id = null;
        this.name = null;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public SaleItem(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleItem)) {
            return false;
        }
        SaleItem saleItem = (SaleItem) obj;
        return Intrinsics.areEqual(this.id, saleItem.id)
                && Intrinsics.areEqual(this.name, saleItem.name);
    }

    public int hashCode() {
        // A null id or name counts as 0; id 5 with name "a" (hash 97) gives 5·31 + 97 = 252.
        return (((this.id == null ? 0 : this.id.hashCode()) * 31)
                + (this.name == null ? 0 : this.name.hashCode()));
    }

    public String toString() {
        return "SaleItem(id=" + this.id + ", name=" + this.name + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        if (this.id == null) {
            parcel.writeInt(0);
        } else {
            // What the helper writes here must be the non-zero flag followed by the long, since
            // that is what createFromParcel reads next.
            ParcelUtil.writeNullableLong(parcel, 1, this.id);
        }
        parcel.writeString(this.name);
    }
}
