/*
 * Holds a url string and a message string, which Gson maps from the JSON keys "url" and "message",
 * and implements Parcelable so the object can go into an Intent or Bundle. writeToParcel writes
 * url and then message, and CREATOR reads them back in the same order and passes them to the
 * constructor, which rejects null for either.
 */
package app.invoice.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceUrlResponse implements Parcelable {
    @SerializedName("url")
    private final String url;
    @SerializedName("message")
    private final String message;
    public static final Parcelable.Creator<InvoiceUrlResponse> CREATOR = new Parcelable.Creator() {
        @Override
        public InvoiceUrlResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first readString fills url and the second fills message; reordering either side
            // here or in writeToParcel would swap the two fields silently.
            return new InvoiceUrlResponse(parcel.readString(), parcel.readString());
        }

        @Override
        public InvoiceUrlResponse[] newArray(int size) {
            return new InvoiceUrlResponse[size];
        }
    };

    public InvoiceUrlResponse(String url, String message) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(message, "message");
        this.url = url;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InvoiceUrlResponse)) {
            return false;
        } else {
            InvoiceUrlResponse that = (InvoiceUrlResponse)other;
            // The url is compared first, and the message only matters when the urls match.
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, that.message);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.url.hashCode();
        // The hash is the url hash times 31 plus the message hash; for example, 3 and 4 give 97.
        return result * 31 + this.message.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InvoiceUrlResponse(url=");
        builder.append(this.url);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.url);
        out.writeString(this.message);
    }
}
