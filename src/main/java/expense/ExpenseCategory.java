/*
 * Represents an expense category that Gson maps from the JSON keys id, name, description,
 * isDefault and isSystemGenerated, and that Android can pass between components as a Parcelable.
 * writeToParcel and the CREATOR's createFromParcel share one field order: an int marker for the id
 * (0 means null) followed by its long, then name, description and the two flags as ints. Both
 * sides must change together, since a Parcel carries no field names. equals, hashCode and toString
 * all cover the same five fields, and the no-argument constructor builds an empty instance through
 * the masked constructor.
 */
package expense;

import android.os.Parcel;
import android.os.Parcelable;


import app.sales.ParcelUtil;
import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class ExpenseCategory implements android.os.Parcelable {

    @SerializedName(value = "id")
    private final java.lang.Long categoryId;

    @SerializedName(value = "name")
    private final java.lang.String categoryName;

    @SerializedName(value = "description")
    private final java.lang.String categoryDescription;

    @SerializedName(value = "isDefault")
    private final boolean isDefault;

    @SerializedName(value = "isSystemGenerated")
    private final boolean isSystemGenerated;

    public static final android.os.Parcelable.Creator<ExpenseCategory> CREATOR;

    static {
        // A local class lets CREATOR be assigned once in the static block. It reads fields in
        // exactly the order writeToParcel writes them.
        final class CategoryCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                NullChecks.checkParameterNotNull(parcel, "parcel");
                ExpenseCategory category;
                // Java evaluates constructor arguments left to right, so the reads run in write
                // order: marker, optional long, name, description, isDefault, isSystemGenerated.
                // The long is read only when the marker is nonzero, which matches the single 0
                // written for a null id.
                category = new ExpenseCategory(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                        parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
                return category;
            }

            @Override
            public Object[] newArray(int size) {
                return new ExpenseCategory[size];
            }
        }
        CREATOR = new CategoryCreator();
    }

    public ExpenseCategory(java.lang.Long categoryId, java.lang.String categoryName,
            java.lang.String categoryDescription, boolean isDefault, boolean isSystemGenerated) {
        super();
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryDescription = categoryDescription;
        this.isDefault = isDefault;
        this.isSystemGenerated = isSystemGenerated;
    }

    public final java.lang.Long getCategoryId() {
        return categoryId;
    }

    public final java.lang.String getCategoryName() {
        return categoryName;
    }

    public final java.lang.String getCategoryDescription() {
        return categoryDescription;
    }

    public final boolean isSystemGenerated() {
        return isSystemGenerated;
    }

    // Bits of defaultMask select defaults for name (2), isDefault (8) and isSystemGenerated (0x10);
    // id and description are always left null.
    public ExpenseCategory(java.lang.Long id, java.lang.String name, java.lang.String description,
            boolean defaultFlag, boolean systemGeneratedFlag, int defaultMask) {
        // Example: the no-argument constructor passes 31, which has bits 2, 8 and 0x10 set, so
        // name becomes null and both flags false. Mask 0 keeps the given name and both flags.
        String nameValue = (defaultMask & 2) != 0 ? null : name;
        boolean defaultValue = (defaultMask & 8) != 0 ? false : defaultFlag;
        boolean systemGeneratedValue = (defaultMask & 0x10) != 0 ? false : systemGeneratedFlag;
        categoryId = null;
        categoryName = nameValue;
        categoryDescription = null;
        isDefault = defaultValue;
        this.isSystemGenerated = systemGeneratedValue;
    }

    public ExpenseCategory() {
        this(null, null, null, false, false, 31);
    }

    @java.lang.Override()
    public void writeToParcel(android.os.Parcel out, int flags) {
        NullChecks.checkParameterNotNull(out, "out");
        Long id = this.categoryId;
        if (id == null) {
            out.writeInt(0);
        } else {
            // createFromParcel treats any nonzero first int as a present id and then reads a long,
            // so this helper's output has to begin that way.
            ParcelUtil.writeNullableLong(out, 1, id);
        }
        out.writeString(categoryName);
        out.writeString(categoryDescription);
        // Booleans travel as the ints 1 or 0, and the reader maps any nonzero int back to true.
        out.writeInt(isDefault ? 1 : 0);
        out.writeInt(this.isSystemGenerated ? 1 : 0);
    }

    @java.lang.Override()
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpenseCategory)) {
            return false;
        }
        ExpenseCategory category = (ExpenseCategory) other;
        // Every field that hashCode mixes in is compared here, which keeps equal objects at equal
        // hash codes.
        if (!NullChecks.areEqual(categoryId, category.categoryId)) {
            return false;
        }
        if (!NullChecks.areEqual(categoryName, category.categoryName)) {
            return false;
        }
        if (!NullChecks.areEqual(categoryDescription, category.categoryDescription)) {
            return false;
        }
        if (isDefault != category.isDefault) {
            return false;
        }
        return isSystemGenerated == category.isSystemGenerated;
    }

    @java.lang.Override()
    public int hashCode() {
        Long id = this.categoryId;
        // Uses the usual 31-multiplier chain, where null fields add 0 and each flag adds 1 when
        // true. Example: with only isDefault true, the result is (0 + 1) * 31 + 0 = 31. With all
        // fields null or false, it is 0.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.categoryName;
        int nameResult = (result + (name == null ? 0 : name.hashCode())) * 31;
        String description = this.categoryDescription;
        int descriptionResult = (nameResult + (description != null ? description.hashCode() : 0)) * 31;
        int defaultFlag = this.isDefault ? 1 : 0;
        int defaultResult = (descriptionResult + (defaultFlag != 0 ? 1 : defaultFlag)) * 31;
        int systemGeneratedFlag = this.isSystemGenerated ? 1 : 0;
        return defaultResult + (systemGeneratedFlag == 0 ? systemGeneratedFlag : 1);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return new StringBuilder("ExpenseCategory(id=").append(categoryId).append(", name=")
                .append(categoryName).append(", description=").append(categoryDescription)
                .append(", isDefault=").append(isDefault)
                .append(", isSystemGenerated=").append(isSystemGenerated).append(')').toString();
    }
}
