/*
 * Parcelable and Gson wrapper around a list of field-name strings, stored under the JSON key
 * kacchaEntryItemOptEnabledFields. The constructor and copy both pass the list through a not-null
 * check and keep the reference rather than a copy. In the parcel the list is written with
 * writeStringList and read back with createStringArrayList, so a round trip yields a new ArrayList
 * with the same strings in the same order.
 */
package retail.sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.NullChecks;



import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class SalesItemConfig implements Parcelable {
    public static final Creator<SalesItemConfig> CREATOR = new Creator<SalesItemConfig>() {
        @Override
        public final SalesItemConfig[] newArray(int size) {
            return new SalesItemConfig[size];
        }

        @Override
        public final SalesItemConfig createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            // createStringArrayList reads back the length and strings that writeStringList wrote.
            return new SalesItemConfig(parcel.createStringArrayList());
        }
    };
    @SerializedName("kacchaEntryItemOptEnabledFields")
    private final List<String> kacchaEntryItemOptEnabledFields;

    public SalesItemConfig(List<String> kacchaEntryItemOptEnabledFields) {
        NullChecks.checkParameterNotNull(kacchaEntryItemOptEnabledFields, "kacchaEntryItemOptEnabledFields");
        this.kacchaEntryItemOptEnabledFields = kacchaEntryItemOptEnabledFields;
    }

    // Without bit 1 of mask the supplied list is used; the null check rejects a null list.
    public static SalesItemConfig copy(SalesItemConfig salesItemConfig, List list, int mask) {
        // For example, copy(config, other, 1) returns a config that shares config's list, while
        // mask 0 uses other; because the parameter is a raw List, element types are not checked
        // here.
        List<String> fields;
        if ((mask & 1) != 0) {
            fields = salesItemConfig.kacchaEntryItemOptEnabledFields;
        } else {
            fields = list;
        }
        NullChecks.checkParameterNotNull(fields, "kacchaEntryItemOptEnabledFields");
        return new SalesItemConfig(fields);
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
        if (!(obj instanceof SalesItemConfig)) {
            return false;
        }
        if (!NullChecks.areEqual(this.kacchaEntryItemOptEnabledFields, ((SalesItemConfig) obj).kacchaEntryItemOptEnabledFields)) {
            return false;
        }
        return true;
    }

    public final List<String> getKacchaEntryItemOptEnabledFields() {
        // Returns the stored list itself, so a caller's changes to it show in this config and
        // alter its hash.
        return this.kacchaEntryItemOptEnabledFields;
    }

    @Override
    public final int hashCode() {
        // Delegates to List.hashCode, so configs holding the same strings in the same order hash
        // alike.
        return this.kacchaEntryItemOptEnabledFields.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SalesItemConfig(kacchaEntryItemOptEnabledFields=").append(this.kacchaEntryItemOptEnabledFields).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        NullChecks.checkParameterNotNull(parcel, "out");
        parcel.writeStringList(this.kacchaEntryItemOptEnabledFields);
    }
}
