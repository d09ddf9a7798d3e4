/*
 * Represents a sale or expense line item that Gson fills from JSON and Android passes between
 * components as a Parcelable. writeToParcel lays the fields out in a fixed order, with an int flag
 * of 0 or 1 before each nullable Integer or Double. The nested creator reads them back in exactly
 * that order, so the two must change together. Besides the serialized fields, quantity and
 * selected are public and mutable. Quantity takes part in equality, hashing and parceling, while
 * selected takes part in none of them.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SaleExpenseItem implements Parcelable {
    /**
     * Android looks up this static field by name when it recreates items from a parcel.
     */
    public static final Creator<SaleExpenseItem> CREATOR = new SaleExpenseItemCreator();
    @SerializedName("id")
    private final long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("description")
    private final String description;
    @SerializedName("unitPrice")
    private final Integer unitPrice;
    @SerializedName("itemCode")
    private final String itemCode;
    @SerializedName("taxPercentage")
    private final double taxPercentage;
    @SerializedName("amount")
    private final Integer amount;
    /**
     * Changing this on an item already stored in a hash-based set or map moves its hash, so the
     * item can no longer be found there.
     */
    public Double quantity;
    /**
     * A parceled item comes back with this set to false, because the creator goes through the
     * constructor, which never assigns it.
     */
    public boolean selected;

    private static final class SaleExpenseItemCreator implements Creator<SaleExpenseItem> {
        @Override
        public SaleExpenseItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, which keeps the reads in the same
            // order as writeToParcel. Each nullable number reads its flag first and reads the
            // value only when the flag is non-zero.
            return new SaleExpenseItem(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readInt() == 0 ? null : parcel.readDouble());
        }

        public SaleExpenseItem[] newArray(int size) {
            return new SaleExpenseItem[size];
        }
    }

    public SaleExpenseItem(long id, String name, String description, Integer unitPrice,
                           String itemCode, double taxPercentage, Integer amount, Double quantity) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.description = description;
        this.unitPrice = unitPrice;
        this.itemCode = itemCode;
        this.taxPercentage = taxPercentage;
        this.amount = amount;
        this.quantity = quantity;
    }

    // Only the tax percentage honours its default bit; description, item code, amount and quantity always start empty.
    public SaleExpenseItem(long id, String name, String description, Integer unitPrice, String itemCode,
                           double taxPercentage, Integer amount, Double quantity, int mask) {
        // Mask bit 32 replaces the given tax percentage with 0.0. A mask of 33 has that bit set
        // and yields 0.0, while a mask of 1 keeps the passed value.
        this(id, name, null, unitPrice, null, (mask & 32) != 0 ? 0.0d : taxPercentage, null, null);
    }

    public final Integer getAmount() {
        return this.amount;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getItemId() {
        return this.id;
    }

    public final String getItemCode() {
        return this.itemCode;
    }

    public final String getName() {
        return this.name;
    }

    public final double getTaxPercentage() {
        return this.taxPercentage;
    }

    public final Integer getUnitPrice() {
        return this.unitPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleExpenseItem)) {
            return false;
        }
        SaleExpenseItem saleExpenseItem = (SaleExpenseItem) obj;
        // Tax percentage and quantity are compared as boxed Doubles, so 0.0 and -0.0 count as
        // different while two NaN values count as equal.
        return this.id == saleExpenseItem.id
                && Intrinsics.areEqual(this.name, saleExpenseItem.name)
                && Intrinsics.areEqual(this.description, saleExpenseItem.description)
                && Intrinsics.areEqual(this.unitPrice, saleExpenseItem.unitPrice)
                && Intrinsics.areEqual(this.itemCode, saleExpenseItem.itemCode)
                && Intrinsics.areEqual((Object) this.taxPercentage, (Object) saleExpenseItem.taxPercentage)
                && Intrinsics.areEqual(this.amount, saleExpenseItem.amount)
                && Intrinsics.areEqual((Object) this.quantity, (Object) saleExpenseItem.quantity);
    }

    @Override
    public int hashCode() {
        int nameHash = (Long.valueOf(this.id).hashCode() * 31 + this.name.hashCode()) * 31;
        String descriptionValue = this.description;
        int hashCode = (nameHash + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31;
        Integer unitPriceValue = this.unitPrice;
        int hashCode2 = (hashCode + (unitPriceValue == null ? 0 : unitPriceValue.hashCode())) * 31;
        String itemCodeValue = this.itemCode;
        int hashCode3 = (hashCode2 + (itemCodeValue == null ? 0 : itemCodeValue.hashCode())) * 31;
        int hashCode4 = (((hashCode3 + Double.valueOf(this.taxPercentage).hashCode()) * 31)
                + (this.amount == null ? 0 : this.amount.hashCode())) * 31;
        Double quantityValue = this.quantity;
        return hashCode4 + (quantityValue != null ? quantityValue.hashCode() : 0);
    }

    public String toString() {
        return "SaleExpenseItem(id=" + this.id + ", name=" + this.name
                + ", description=" + this.description + ", unitPrice=" + this.unitPrice
                + ", itemCode=" + this.itemCode + ", taxPercentage=" + this.taxPercentage
                + ", amount=" + this.amount + ", quantity=" + this.quantity + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        Integer unitPriceValue = this.unitPrice;
        // A null unit price writes only the flag 0; otherwise the helper writes flag 1 and then
        // the value, which is the pair that createFromParcel reads back.
        if (unitPriceValue == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtils.writeInteger(parcel, 1, unitPriceValue);
        }
        parcel.writeString(this.itemCode);
        parcel.writeDouble(this.taxPercentage);
        Integer amountValue = this.amount;
        if (amountValue == null) {
            parcel.writeInt(0);
        } else {
            ParcelUtils.writeInteger(parcel, 1, amountValue);
        }
        Double quantityValue = this.quantity;
        // Quantity is the last field in the layout, so the null case can return right after
        // writing its flag.
        if (quantityValue == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeDouble(quantityValue.doubleValue());
    }
}
