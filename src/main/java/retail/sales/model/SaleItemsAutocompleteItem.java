/*
 * Immutable Parcelable entry for a sale-items autocomplete list that pairs an optional
 * SaleExpenseItem with an info string and an item name. writeToParcel writes a presence int, the
 * item when present, then info and name, and CREATOR mirrors that order exactly. equals and
 * hashCode cover all three fields null-safely, and the mask constructor lets a caller drop any of
 * them.
 */
package retail.sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.sales.SaleExpenseItem;

import app.util2.NullChecks;


public final class SaleItemsAutocompleteItem implements Parcelable {
    /**
     * Reads fields back in the order writeToParcel writes them: presence int, optional
     * SaleExpenseItem, info string, item name.
     */
    public static final Creator<SaleItemsAutocompleteItem> CREATOR = new Creator<SaleItemsAutocompleteItem>() {
        @Override
        public final SaleItemsAutocompleteItem[] newArray(int size) {
            return new SaleItemsAutocompleteItem[size];
        }

        @Override
        public final SaleItemsAutocompleteItem createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            SaleExpenseItem saleExpenseItem;
            // 0 means no item was written; otherwise SaleExpenseItem.CREATOR consumes the item's
            // fields before the strings are read.
            if (parcel.readInt() == 0) {
                saleExpenseItem = null;
            } else {
                saleExpenseItem = (SaleExpenseItem) SaleExpenseItem.CREATOR.createFromParcel(parcel);
            }
            // Arguments evaluate left to right, so the first string read becomes infoString and
            // the second itemName; here info comes before the name, the reverse of
            // CustomerAutocompleteItem.
            return new SaleItemsAutocompleteItem(saleExpenseItem, parcel.readString(), parcel.readString());
        }
    };
    public final SaleExpenseItem saleExpenseItem;
    public final String infoString;
    public final String itemName;

    /**
     * Mask 7 clears the item, the info string and the item name, so the
     * item is all-null.
     */
    public SaleItemsAutocompleteItem() {
        this(null, null, null, 7);
    }

    public SaleItemsAutocompleteItem(SaleExpenseItem saleExpenseItem, String infoString, String itemName) {
        this.saleExpenseItem = saleExpenseItem;
        this.infoString = infoString;
        this.itemName = itemName;
    }

    // Bits 1, 2 and 4 of mask clear the item, the info string and the item name.
    public SaleItemsAutocompleteItem(SaleExpenseItem saleExpenseItem, String infoString, String itemName, int mask) {
        // For example, mask 6 applied to (item, "info", "name") keeps only the item, while mask 0
        // keeps all three arguments.
        this((mask & 1) != 0 ? null : saleExpenseItem, (mask & 2) != 0 ? null : infoString, (mask & 4) != 0 ? null : itemName);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleItemsAutocompleteItem)) {
            return false;
        }
        SaleItemsAutocompleteItem saleItemsAutocompleteItem = (SaleItemsAutocompleteItem) obj;
        if (!NullChecks.areEqual(this.saleExpenseItem, saleItemsAutocompleteItem.saleExpenseItem)) {
            return false;
        }
        if (!NullChecks.areEqual(this.infoString, saleItemsAutocompleteItem.infoString)) {
            return false;
        }
        if (!NullChecks.areEqual(this.itemName, saleItemsAutocompleteItem.itemName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SaleExpenseItem saleExpenseItem = this.saleExpenseItem;
        // Folds item, info and name with multiplier 31, counting null as 0; with only itemName "a"
        // set the result is 97, and an all-null item hashes to 0.
        int result = (saleExpenseItem == null ? 0 : saleExpenseItem.hashCode()) * 31;
        String info = this.infoString;
        result = (result + (info == null ? 0 : info.hashCode())) * 31;
        String name = this.itemName;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads SaleItemsAutocompleteUIItem rather than the class name, and null fields
        // print as null.
        StringBuilder sb = new StringBuilder("SaleItemsAutocompleteUIItem(saleExpenseItem=");
        sb.append(this.saleExpenseItem);
        sb.append(", infoString=");
        sb.append(this.infoString);
        sb.append(", itemName=");
        return sb.append(this.itemName).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        NullChecks.checkParameterNotNull(parcel, "out");
        SaleExpenseItem saleExpenseItem = this.saleExpenseItem;
        // The 1 or 0 marker is how the reader learns whether item fields follow.
        if (saleExpenseItem == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            saleExpenseItem.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.infoString);
        parcel.writeString(this.itemName);
    }
}
