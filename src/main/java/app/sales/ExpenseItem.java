/*
 * Carries an expense item's nullable numeric id and its name, read from the JSON keys id and name,
 * and through Android parcels. The parcel layout is an int presence flag, then the long only when
 * the id is present, then the name string. CREATOR reads these back in that same order.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class ExpenseItem implements Parcelable {
    @SerializedName("id")
    private final Long itemId;
    @SerializedName("name")
    private final String itemName;
    public static final Creator<ExpenseItem> CREATOR = new Creator<ExpenseItem>() {
        @Override
        public ExpenseItem createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            // A 0 flag yields a null id and no long is read; otherwise the next long becomes the
            // id, and the name string follows either way.
            return new ExpenseItem(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString());
        }

        @Override
        public ExpenseItem[] newArray(int size) {
            return new ExpenseItem[size];
        }
    };

    public ExpenseItem() {
        itemId = null;
        itemName = null;
    }

    public final Long getItemId() {
        return itemId;
    }

    public final String getItemName() {
        return itemName;
    }

    public ExpenseItem(Long itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpenseItem)) return false;
        ExpenseItem that = (ExpenseItem)other;
        if (!NullChecks.areEqual(itemId, that.itemId)) return false;
        if (!NullChecks.areEqual(itemName, that.itemName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        Long l = itemId;
        // Example: id 1 and a null name give 1 * 31 + 0 = 31, since Long.hashCode(1) is 1.
        int result = (l == null ? 0 : l.hashCode()) * 31;
        String str = itemName;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ExpenseItem(id=").append(itemId).append(", name=").append(itemName).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        NullChecks.checkParameterNotNull(out, "out");
        Long l = itemId;
        if (l == null) {
            out.writeInt(0);
        } else {
            // The helper writes the flag 1 followed by the long, which is the layout the reader
            // expects for a present id.
            ParcelUtil.writeNullableLong(out, 1, l);
        }
        out.writeString(itemName);
    }
}
