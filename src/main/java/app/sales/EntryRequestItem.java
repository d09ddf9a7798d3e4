/*
 * Carries one item record with ids, unit price, quantity, tax percentage, amount, two names and a
 * list position. Gson fills it using the JSON keys given by SerializedName, and Android passes it
 * between components as a Parcelable. writeToParcel and the nested creator share one fixed layout:
 * each of the six boxed numbers gets an int flag, then a value only when the flag is nonzero,
 * followed by name, itemName and index. Both sides must therefore change together. The mask
 * constructor and copy both build through the nine-argument constructor, with bit 1 for id up to
 * bit 256 for index. checked stays out of the parcel, equals, hashCode and toString.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable holder for one item. The fields id through name carry SerializedName names, while itemName,
 * index and checked are plain public fields.
 */
public final class EntryRequestItem implements Parcelable {

    /**
     * There is no setter for id, and the mask constructor always passes null for it. Only the
     * nine-argument constructor, the creator and copy can give it a value.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("itemId")
    private Long itemId;

    @SerializedName("unitPrice")
    private Integer unitPrice;

    @SerializedName("quantity")
    private Double quantity;

    @SerializedName("taxPercentage")
    private Double taxPercentage;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("name")
    private String name;

    /**
     * Public and without a JSON name, yet it is parceled and compared in equals. Changing it on an
     * instance already used as a HashMap key or HashSet member changes its hash.
     */
    public String itemName;

    /**
     * Primitive, so it defaults to 0 where the boxed fields default to null. It is the last value
     * parceled and the last term added in hashCode.
     */
    public int index;

    /**
     * Kept only in memory: no method here writes, copies or compares it. An unparceled or copied
     * item therefore starts with false.
     */
    public boolean checked;

    /**
     * Android looks up this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<EntryRequestItem> CREATOR = new EntryRequestItemCreator();


    /**
     * Every other path ends here: the creator, the mask constructor and copy. checked keeps its
     * default of false.
     */
    public EntryRequestItem(
            Long id,
            Long itemId,
            Integer unitPrice,
            Double quantity,
            Double taxPercentage,
            Integer amount,
            String name,
            String itemName,
            int index) {
        this.id = id;
        this.itemId = itemId;
        this.unitPrice = unitPrice;
        this.quantity = quantity;
        this.taxPercentage = taxPercentage;
        this.amount = amount;
        this.name = name;
        this.itemName = itemName;
        this.index = index;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each boxed field is copied to a local and tested for null. A null writes only a 0 flag
        // with no value after it, because the creator reads a value only when the flag is nonzero.
        Long id = this.id;
        if (id == null) {
            out.writeInt(0);
        } else {
            ParcelUtil.writeNullableLong(out, 1, id);
        }
        Long itemId = this.itemId;
        if (itemId == null) {
            out.writeInt(0);
        } else {
            ParcelUtil.writeNullableLong(out, 1, itemId);
        }
        Integer unitPrice = this.unitPrice;
        if (unitPrice == null) {
            out.writeInt(0);
        } else {
            ParcelUtils.writeInteger(out, 1, unitPrice);
        }
        // Doubles are written inline: flag 1, then the raw double.
        Double quantity = this.quantity;
        if (quantity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(quantity.doubleValue());
        }
        Double taxPercentage = this.taxPercentage;
        if (taxPercentage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(taxPercentage.doubleValue());
        }
        Integer amount = this.amount;
        if (amount == null) {
            out.writeInt(0);
        } else {
            ParcelUtils.writeInteger(out, 1, amount);
        }
        // Strings need no flag because Parcel.writeString encodes null itself. The order name,
        // itemName, index must match the creator's last three reads.
        out.writeString(name);
        out.writeString(itemName);
        out.writeInt(index);
    }

    public final Integer getAmount() {
        return this.amount;
    }

    public final Long getId() {
        return this.id;
    }

    public final Long getItemId() {
        return this.itemId;
    }

    public final Double getQuantity() {
        return this.quantity;
    }

    public final Double getTaxPercentage() {
        return this.taxPercentage;
    }

    public final Integer getUnitPrice() {
        return this.unitPrice;
    }

    /**
     * Setters exist only for the numeric fields other than id and for name. itemName, index and
     * checked are changed through their public fields.
     */
    public final void setAmount(Integer v) {
        this.amount = v;
    }

    public final void setItemId(Long v) {
        this.itemId = v;
    }

    public final void setQuantity(Double v) {
        this.quantity = v;
    }

    public final void setTaxPercentage(Double v) {
        this.taxPercentage = v;
    }

    public final void setUnitPrice(Integer v) {
        this.unitPrice = v;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String v) {
        this.name = v;
    }

    /**
     * Bit values are 2 itemId, 4 unitPrice, 8 quantity, 16 taxPercentage, 32 amount, 64 name, 128
     * itemName and 256 index. Bit 1 is not read because id is null either way. For example, mask 6
     * (2|4) nulls itemId and unitPrice and keeps the other arguments.
     */
    public EntryRequestItem(
            Long id,
            Long itemId,
            Integer unitPrice,
            Double quantity,
            Double taxPercentage,
            Integer amount,
            String name,
            String itemName,
            int index,
            int mask) {
        // Each bit set in mask replaces the matching argument with its default; the id always starts out null.
        this(
                null,
                (mask & 2) != 0 ? null : itemId,
                (mask & 4) != 0 ? null : unitPrice,
                (mask & 8) != 0 ? null : quantity,
                (mask & 16) != 0 ? null : taxPercentage,
                (mask & 32) != 0 ? null : amount,
                (mask & 64) != 0 ? null : name,
                (mask & 128) != 0 ? null : itemName,
                (mask & 256) != 0 ? 0 : index);
    }

    /**
     * 511 is 1+2+4+...+256, every bit from id to index. All boxed fields and both strings start
     * null and index starts at 0.
     */
    public EntryRequestItem() {
        this(null, null, null, null, null, null, null, null, 0, 511);
    }

    @Override
    public boolean equals(Object other) {
        // Compares id through itemName with null-safe equality, then index. checked is left out,
        // so two items that differ only in checked are equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntryRequestItem)) {
            return false;
        }
        final EntryRequestItem that = (EntryRequestItem) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, that.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitPrice, that.unitPrice)) {
            return false;
        }
        // Boxed Doubles compare with Double.equals, so NaN equals NaN, but 0.0 and -0.0 are
        // different.
        if (!Intrinsics.areEqual((Object) this.quantity, (Object) that.quantity)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.taxPercentage, (Object) that.taxPercentage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, that.itemName)) {
            return false;
        }
        return this.index == that.index;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next field, with null counting as 0. For
        // example, an item with every boxed field and string null and index 3 stays at 0 until the
        // end and hashes to 3.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = (result * 31 + (this.itemId == null ? 0 : this.itemId.hashCode())) * 31
                + (this.unitPrice == null ? 0 : this.unitPrice.hashCode());
        result = (result * 31 + (this.quantity == null ? 0 : this.quantity.hashCode())) * 31
                + (this.taxPercentage == null ? 0 : this.taxPercentage.hashCode());
        result = (result * 31 + (this.amount == null ? 0 : this.amount.hashCode())) * 31
                + (this.name == null ? 0 : this.name.hashCode());
        result = (result * 31 + (this.itemName == null ? 0 : this.itemName.hashCode())) * 31;
        return result + this.index;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("EntryRequestItem(id=");
        builder.append(this.id);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", unitPrice=");
        builder.append(this.unitPrice);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", taxPercentage=");
        builder.append(this.taxPercentage);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", itemName=");
        builder.append(this.itemName);
        builder.append(", index=");
        builder.append(this.index);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Java evaluates constructor arguments left to
     * right, so each flag read is followed at once by its own value read.
     */
    private static final class EntryRequestItemCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new EntryRequestItem(
                    (parcel.readInt() == 0 ? null : parcel.readLong()),
                    (parcel.readInt() == 0 ? null : parcel.readLong()),
                    (parcel.readInt() == 0 ? null : parcel.readInt()),
                    (parcel.readInt() == 0 ? null : parcel.readDouble()),
                    (parcel.readInt() == 0 ? null : parcel.readDouble()),
                    (parcel.readInt() == 0 ? null : parcel.readInt()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            // Used by Parcel for typed arrays; returns an array of the given length holding only
            // nulls.
            return new EntryRequestItem[size];
        }
    }

    // Bits set in mask take the value from source; the other fields keep the passed argument.
    public static EntryRequestItem copy(EntryRequestItem source, Long id, Long itemId, Integer unitPrice, Double quantity , Double taxPercentage, Integer amount, String name, String itemName, int index, int mask) {
        // Unlike the mask constructor, a set bit here keeps a value rather than clearing it. For
        // example, mask 34 (2|32) keeps itemId and amount from source and takes the rest from the
        // passed-in values.
        id = (mask & 1) != 0 ? source.id : id;
        // source is read only where a bit is set. With mask 0 it is never touched, and the result
        // uses only the passed values.
        itemId = (mask & 2) != 0 ? source.itemId : itemId;
        unitPrice = (mask & 4) != 0 ? source.unitPrice : unitPrice;
        quantity = (mask & 8) != 0 ? source.quantity : quantity;
        taxPercentage = (mask & 16) != 0 ? source.taxPercentage : taxPercentage;
        amount = (mask & 32) != 0 ? source.amount : amount;
        name = (mask & 64) != 0 ? source.name : name;
        itemName = (mask & 128) != 0 ? source.itemName : itemName;
        // index is primitive, so the passed value wins whenever bit 256 is clear, even when it is
        // 0.
        if ((mask & 256) != 0) {
            index = source.index;
        }
        // Built through the nine-argument constructor, so checked is false in the result whatever
        // source held.
        return new EntryRequestItem(id, itemId, unitPrice, quantity, taxPercentage, amount, name, itemName, index);
    }
}
