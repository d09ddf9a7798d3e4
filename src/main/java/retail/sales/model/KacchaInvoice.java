/*
 * Immutable Parcelable and Gson model holding one flag that records whether the business name and
 * address are included. Its parcel form is a single int, 1 for true and 0 for false, and CREATOR
 * reads any nonzero value as true. equals, hashCode and toString all depend on that flag alone.
 */
package retail.sales.model;

import android.os.Parcel;
import android.os.Parcelable;


import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;


public final class KacchaInvoice implements Parcelable {
    public static final Creator<KacchaInvoice> CREATOR = new Creator<KacchaInvoice>() {
        @Override
        public final KacchaInvoice[] newArray(int size) {
            return new KacchaInvoice[size];
        }

        @Override
        public final KacchaInvoice createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            return new KacchaInvoice(parcel.readInt() != 0);
        }
    };
    /**
     * Gson reads and writes the flag under the JSON key includeBusinessNameAndAddress.
     */
    @SerializedName("includeBusinessNameAndAddress")
    private final boolean includeBusinessNameAndAddress;

    public KacchaInvoice(boolean includeBusinessNameAndAddress) {
        this.includeBusinessNameAndAddress = includeBusinessNameAndAddress;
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
        if (!(obj instanceof KacchaInvoice)) {
            return false;
        }
        if (this.includeBusinessNameAndAddress != ((KacchaInvoice) obj).includeBusinessNameAndAddress) {
            return false;
        }
        return true;
    }

    public final boolean getIncludeBusinessNameAndAddress() {
        return this.includeBusinessNameAndAddress;
    }

    @Override
    public final int hashCode() {
        boolean include = this.includeBusinessNameAndAddress;
        if (include) {
            // Equal instances share a flag and so share a hash: true hashes to 1 and false to 0.
            return 1;
        }
        return 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("KacchaInvoice(includeBusinessNameAndAddress=").append(this.includeBusinessNameAndAddress).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        NullChecks.checkParameterNotNull(parcel, "out");
        // Exactly one int is written; SalesInvoiceConfig relies on this because it embeds a
        // KacchaInvoice directly in its own parcel.
        parcel.writeInt(this.includeBusinessNameAndAddress ? 1 : 0);
    }
}
