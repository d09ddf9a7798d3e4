/*
 * Wraps a nullable list of Attachment objects, read from the JSON key "documents", and carries it
 * across Android parcels. writeToParcel and CREATOR share one layout: an int presence flag, then
 * the list size, then each attachment in list order. Because of that, both sides must change
 * together. A null list and an empty list stay distinct through a parcel round trip.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;

import admin.ParcelUtils;
import app.util2.NullChecks;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class AttachmentModel implements Parcelable {
    @SerializedName("documents")
    private final List<Attachment> attachments;
    public static final Creator<AttachmentModel> CREATOR = new Creator<AttachmentModel>() {
        @Override
        public AttachmentModel createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            ArrayList<Attachment> list;
            // A 0 flag means the writer had a null list; any other value means a size and that
            // many attachments follow.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                // With a size of 0 the loop below never runs, so an empty list, not null, is
                // rebuilt.
                list = new ArrayList<>(size);
                // each step reads one attachment into the list and yields the next index
                for (int i = 0; i != size; i = ParcelUtils.addFromParcel(Attachment.CREATOR, parcel, list, i, 1)) {}
            }
            return new AttachmentModel(list);
        }

        @Override
        public AttachmentModel[] newArray(int size) {
            return new AttachmentModel[size];
        }
    };

    public AttachmentModel() {
        attachments = null;
    }

    public AttachmentModel(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AttachmentModel)) return false;
        AttachmentModel that = (AttachmentModel)other;
        // Equality comes from List.equals, so both lists null or equal attachments in the same
        // order count as equal.
        if (!NullChecks.areEqual(attachments, that.attachments)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        List<Attachment> list = attachments;
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("AttachmentModel(attachments=").append(attachments).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        NullChecks.checkParameterNotNull(out, "out");
        List<Attachment> list = attachments;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // Example: a two-item list writes 1, then 2, then each attachment's own fields; a null
        // list writes only 0.
        out.writeInt(1);
        out.writeInt(list.size());
        for (Attachment attachment : list) {
            attachment.writeToParcel(out, flags);
        }
    }
}
