/*
 * Holds four nullable URL strings for one attachment, read from the JSON keys original, thumbnail,
 * web and mobile, and moves them through a Parcel. writeToParcel writes the four strings in that
 * fixed order and CREATOR reads them back in the same order. Reordering either side would swap
 * values without raising any error. Only the thumbnail has a getter; the other three feed equals,
 * hashCode and toString.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class AttachmentUrl implements Parcelable {
    @SerializedName("original")
    private final String original;
    @SerializedName("thumbnail")
    private final String thumbnail;
    @SerializedName("web")
    private final String web;
    @SerializedName("mobile")
    private final String mobile;
    public static final Creator<AttachmentUrl> CREATOR = new Creator<AttachmentUrl>() {
        @Override
        public AttachmentUrl createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            // Java evaluates constructor arguments left to right, so the four reads fill original,
            // thumbnail, web and mobile in the order writeToParcel wrote them.
            return new AttachmentUrl(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public AttachmentUrl[] newArray(int size) {
            return new AttachmentUrl[size];
        }
    };

    public AttachmentUrl() {
        original = null;
        thumbnail = null;
        web = null;
        mobile = null;
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    public AttachmentUrl(String original, String thumbnail, String web, String mobile) {
        this.original = original;
        this.thumbnail = thumbnail;
        this.web = web;
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AttachmentUrl)) return false;
        AttachmentUrl that = (AttachmentUrl)other;
        // Fields are compared one by one with null-tolerant equality, and the first mismatch
        // returns false.
        if (!NullChecks.areEqual(original, that.original)) return false;
        if (!NullChecks.areEqual(thumbnail, that.thumbnail)) return false;
        if (!NullChecks.areEqual(web, that.web)) return false;
        if (!NullChecks.areEqual(mobile, that.mobile)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String str = original;
        // Each field folds in as result = (result + hash) * 31, with null counting as 0, so all
        // four fields null give 0.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        str = thumbnail;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        str = web;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        str = mobile;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("AttachmentUrl(original=")
                        .append(original)
                        .append(", thumbnail=")
                        .append(thumbnail)
                        .append(", web=")
                        .append(web)
                        .append(", mobile=").append(mobile).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        NullChecks.checkParameterNotNull(out, "out");
        // Parcel.writeString accepts null, so null URLs come back as null after the round trip.
        out.writeString(original);
        out.writeString(thumbnail);
        out.writeString(web);
        out.writeString(mobile);
    }
}
