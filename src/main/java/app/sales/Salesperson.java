/*
 * Pairs an optional id with an optional name for a salesperson, filled by Gson from the keys id
 * and name and passed between Android components as a Parcelable. The no-argument constructor
 * leaves both null. The two-argument one stores them as given, and nothing checks either value.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Salesperson implements Parcelable {
    public static final Creator<Salesperson> CREATOR = new SalespersonCreator();
    @SerializedName("id")
    private final Long id;
    @SerializedName("name")
    private final String name;

    private static final class SalespersonCreator implements Creator<Salesperson> {
        @Override
        public Salesperson createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the presence flag first: 0 means the id was null and no long follows;
            // otherwise the long is read. The name string comes last in both cases.
            return new Salesperson(
                    parcel.readInt() == 0 ? null : parcel.readLong(),
                    parcel.readString());
        }

        public Salesperson[] newArray(int size) {
            return new Salesperson[size];
        }
    }

    public Salesperson() {
        this.id = null;
        this.name = null;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public Salesperson(Long id, String name) {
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
        if (!(obj instanceof Salesperson)) {
            return false;
        }
        Salesperson salesperson = (Salesperson) obj;
        return Intrinsics.areEqual(this.id, salesperson.id)
                && Intrinsics.areEqual(this.name, salesperson.name);
    }

    public int hashCode() {
        // Folds the id and then the name with multiplier 31, counting nulls as 0; no id with name
        // "a" gives 0·31 + 97 = 97.
        return (((this.id == null ? 0 : this.id.hashCode()) * 31)
                + (this.name == null ? 0 : this.name.hashCode()));
    }

    public String toString() {
        return "Salesperson(id=" + this.id + ", name=" + this.name + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        if (this.id == null) {
            parcel.writeInt(0);
        } else {
            // The helper gets flag 1 and the id, and the reader expects exactly that flag followed
            // by a long before the name.
            ParcelUtil.writeNullableLong(parcel, 1, this.id);
        }
        parcel.writeString(this.name);
    }
}
