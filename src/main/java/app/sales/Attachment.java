/*
 * Describes an uploaded file. The fields with SerializedName keys map to JSON, while progress,
 * isLoading, isError and isDeleted are transient, so Gson skips them, but they are still written
 * to the parcel and compared in equals. writeToParcel and the nested creator share a strict field
 * order. A 0/1 marker in that stream tells the reader whether a nested AttachmentUrl follows.
 * Because equals and hashCode include the mutable public fields, changing loading, error, deletion
 * state or progress changes both results.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Attachment implements Parcelable {

    public static final Parcelable.Creator<Attachment> CREATOR = new AttachmentCreator();

    /**
     * This field is transient, so Gson does not serialize it. Unlike the boolean state fields it
     * can hold any double, and equals and hashCode both box it to a Double.
     */
    public transient double progress;

    public String filePath;

    @SerializedName("fileName")
    private final String fileName;

    @SerializedName("key")
    private final String key;

    @SerializedName("attachmentUrls")
    private final AttachmentUrl attachmentUrls;

    @SerializedName("contentType")
    private final String contentType;

    @SerializedName("url")
    private final String url;

    public transient boolean isLoading;

    public transient boolean isError;

    public transient boolean isDeleted;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Attachment)) return false;

        Attachment o = (Attachment) other;

        if (!Intrinsics.areEqual(fileName, o.fileName)) return false;
        if (!Intrinsics.areEqual(key, o.key)) return false;
        if (!Intrinsics.areEqual(attachmentUrls, o.attachmentUrls)) return false;
        if (!Intrinsics.areEqual(contentType, o.contentType)) return false;
        if (!Intrinsics.areEqual(url, o.url)) return false;
        if (isLoading != o.isLoading) return false;
        if (isError != o.isError) return false;
        if (isDeleted != o.isDeleted) return false;
        // Boxing makes this a Double.equals check, which compares bit patterns. Two NaN values
        // therefore count as equal, while 0.0 and -0.0 do not, which matches the Double.hashCode
        // used in hashCode.
        if (!Intrinsics.areEqual((Object) progress, (Object) o.progress)) return false;
        if (!Intrinsics.areEqual(filePath, o.filePath)) return false;
        return true;
    }


    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (fileName != null ? fileName.hashCode() : 0);
        result = result * 31 + (key != null ? key.hashCode() : 0);
        result = result * 31 + (attachmentUrls != null ? attachmentUrls.hashCode() : 0);
        result = result * 31 + (contentType != null ? contentType.hashCode() : 0);
        result = result * 31 + (url != null ? url.hashCode() : 0);
        result = result * 31 + (isLoading ? 1 : 0);
        result = result * 31 + (isError ? 1 : 0);
        result = result * 31 + (isDeleted ? 1 : 0);
        // This uses the same boxing as equals, so progress values that equals accepts always
        // produce the same hash.
        result = result * 31 +((Double) progress).hashCode();
        result = result * 31 + (filePath != null ? filePath.hashCode() : 0);
        return result;
    }


    public Attachment(String fileName, String key, AttachmentUrl attachmentUrls, String contentType, String url, boolean is_loading, boolean is_error, boolean is_deleted, double progress, String file_path) {
        this.fileName = fileName;
        this.key = key;
        this.attachmentUrls = attachmentUrls;
        this.contentType = contentType;
        this.url = url;
        this.isLoading = is_loading;
        this.isError = is_error;
        this.isDeleted = is_deleted;
        this.progress = progress;
        this.filePath = file_path;
    }

    public final AttachmentUrl getAttachmentUrls() {
        return attachmentUrls;
    }

    public final String getContentType() {
        return contentType;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getKey() {
        return key;
    }

    public final String getUrl() {
        return url;
    }


    // Each set bit in mask replaces the matching argument with null, false or 0.0.
    public Attachment(String fileName, String key, AttachmentUrl attachmentUrls, String contentType, String url, boolean is_loading, boolean is_error, boolean is_deleted, double progress, String file_path, int mask) {
        // Bit n of mask, counting from 0, controls the n-th argument, so the ten bits together
        // span 1 to 1023. For example, mask 288 (256 + 32) resets isLoading to false and progress
        // to 0.0 and keeps every other argument.
        this(((mask & 0b1) != 0) ? null : fileName,
                ((mask & 0b10) != 0) ? null : key,
                ((mask & 0b100) != 0) ? null : attachmentUrls,
                ((mask & 0b1000) != 0) ? null : contentType,
                ((mask & 0b10000) != 0) ? null : url,
                ((mask & 0b100000) != 0) ? false : is_loading,
                ((mask & 0b1000000) != 0) ? false : is_error,
                ((mask & 0b10000000) != 0) ? false : is_deleted,
                ((mask & 0b100000000) != 0) ? 0.0 : progress,
                ((mask & 0b1000000000) != 0) ? null : file_path);
    }

    public Attachment() {
        // 1023 is 0b1111111111, so all ten bits are set and every argument is replaced by its
        // default, whatever value is passed.
        this(null, null, null, null, null, false, false, false, 0.0, null, 1023);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(fileName);
        out.writeString(key);
        // A nullable nested object cannot be written as a plain string, so an int marker comes
        // first: 0 means no AttachmentUrl, and 1 means the AttachmentUrl's own fields follow.
        if (attachmentUrls == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            attachmentUrls.writeToParcel(out, flags);
        }
        out.writeString(contentType);
        out.writeString(url);
        // Booleans travel as ints, 1 for true and 0 for false; the creator treats any nonzero int
        // as true.
        out.writeInt(isLoading ? 1 : 0);
        out.writeInt(isError ? 1 : 0);
        out.writeInt(isDeleted ? 1 : 0);
        out.writeDouble(progress);
        out.writeString(filePath);
    }

    private static final class AttachmentCreator implements android.os.Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads mirror writeToParcel from left to right. The marker int decides whether
            // AttachmentUrl.CREATOR consumes the nested fields before contentType is read.
            return new Attachment(parcel.readString(), parcel.readString(), (AttachmentUrl) ((parcel.readInt() == 0) ? null : AttachmentUrl.CREATOR.createFromParcel(parcel)), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readDouble(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Attachment[size];
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Attachment");
        sb.append("(fileName=").append(fileName).append(", ").append("key=")
                .append(key).append(", ").append("attachmentUrls=")
                .append(attachmentUrls).append(", ").append("contentType=")
                .append(contentType).append(", ").append("url=").append(url).append(", ")
                .append("isLoading=").append(isLoading).append(", ").append("isError=")
                .append(isError).append(", ").append("isDeleted=").append(isDeleted).append(", ").append("progress=")
                .append(progress).append(", ").append("filePath=").append(filePath).append(')');
        return sb.toString();
    }
}
