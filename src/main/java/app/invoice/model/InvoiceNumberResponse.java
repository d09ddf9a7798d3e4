/*
 * Carries two invoice number strings, kacchaInvoiceNumber and pakkaInvoiceNumber, which Gson reads
 * from JSON and which travel between Android components as a Parcelable. writeToParcel writes the
 * two strings in a fixed order, and CREATOR reads them back in that same order into the
 * constructor, so the two methods must stay in step. Equality, hashing and toString cover both
 * fields.
 */
package app.invoice.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceNumberResponse implements Parcelable {
    @SerializedName("kacchaInvoiceNumber")
    private final String kacchaInvoiceNumber;
    @SerializedName("pakkaInvoiceNumber")
    private final String pakkaInvoiceNumber;
    public static final Parcelable.Creator<InvoiceNumberResponse> CREATOR = new Parcelable.Creator() {
        @Override
        public InvoiceNumberResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the first string read becomes
            // kacchaInvoiceNumber and the second becomes pakkaInvoiceNumber, mirroring
            // writeToParcel.
            return new InvoiceNumberResponse(parcel.readString(), parcel.readString());
        }

        @Override
        public InvoiceNumberResponse[] newArray(int size) {
            // Lets Android allocate typed arrays when it unparcels collections of this class.
            return new InvoiceNumberResponse[size];
        }
    };

    public InvoiceNumberResponse(String kacchaInvoiceNumber, String pakkaInvoiceNumber) {
        // Both values must be non-null, because checkNotNullParameter throws on null; this
        // includes a parcel that yields a null string.
        Intrinsics.checkNotNullParameter(kacchaInvoiceNumber, "kacchaInvoiceNumber");
        Intrinsics.checkNotNullParameter(pakkaInvoiceNumber, "pakkaInvoiceNumber");
        this.kacchaInvoiceNumber = kacchaInvoiceNumber;
        this.pakkaInvoiceNumber = pakkaInvoiceNumber;
    }

    public final String getKacchaInvoiceNumber() {
        return this.kacchaInvoiceNumber;
    }

    public final String getPakkaInvoiceNumber() {
        return this.pakkaInvoiceNumber;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InvoiceNumberResponse)) {
            return false;
        } else {
            InvoiceNumberResponse that = (InvoiceNumberResponse)other;
            if (!Intrinsics.areEqual(this.kacchaInvoiceNumber, that.kacchaInvoiceNumber)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pakkaInvoiceNumber, that.pakkaInvoiceNumber);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.kacchaInvoiceNumber.hashCode();
        // Combines the field hashes as kaccha * 31 + pakka; for example, field hashes 2 and 5 give
        // 67.
        return result * 31 + this.pakkaInvoiceNumber.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InvoiceNumberResponse(kacchaInvoiceNumber=");
        builder.append(this.kacchaInvoiceNumber);
        builder.append(", pakkaInvoiceNumber=");
        builder.append(this.pakkaInvoiceNumber);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.kacchaInvoiceNumber);
        out.writeString(this.pakkaInvoiceNumber);
    }
}
