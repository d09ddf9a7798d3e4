/*
 * Parcelable and Gson wrapper holding exactly one KacchaInvoice under the JSON key kacchaInvoice.
 * The constructor passes it to a not-null check, and hashCode and writeToParcel then use it
 * without testing for null. Its parcel form is just the nested KacchaInvoice's int with no
 * presence marker, so CREATOR hands the parcel straight to KacchaInvoice.CREATOR.
 */
package retail.sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;


public final class SalesInvoiceConfig implements Parcelable {
    public static final Creator<SalesInvoiceConfig> CREATOR = new Creator<SalesInvoiceConfig>() {
        @Override
        public final SalesInvoiceConfig[] newArray(int size) {
            return new SalesInvoiceConfig[size];
        }

        @Override
        public final SalesInvoiceConfig createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            // Reads exactly what writeToParcel writes; any new field must be written and read on
            // both sides in the same order.
            return new SalesInvoiceConfig(KacchaInvoice.CREATOR.createFromParcel(parcel));
        }
    };
    @SerializedName("kacchaInvoice")
    private final KacchaInvoice kacchaInvoice;

    public SalesInvoiceConfig(KacchaInvoice kacchaInvoice) {
        NullChecks.checkParameterNotNull(kacchaInvoice, "kacchaInvoice");
        this.kacchaInvoice = kacchaInvoice;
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
        if (!(obj instanceof SalesInvoiceConfig)) {
            return false;
        }
        if (!NullChecks.areEqual(this.kacchaInvoice, ((SalesInvoiceConfig) obj).kacchaInvoice)) {
            return false;
        }
        return true;
    }

    public final KacchaInvoice getKacchaInvoice() {
        return this.kacchaInvoice;
    }

    @Override
    public final int hashCode() {
        // The hash is the nested KacchaInvoice hash, so it is 1 when business details are included
        // and 0 otherwise.
        return this.kacchaInvoice.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SalesInvoiceConfig(kacchaInvoice=");
        sb.append(this.kacchaInvoice);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        NullChecks.checkParameterNotNull(parcel, "out");
        // No marker precedes the nested object, since the constructor already passed kacchaInvoice
        // through the not-null check.
        this.kacchaInvoice.writeToParcel(parcel, flags);
    }
}
