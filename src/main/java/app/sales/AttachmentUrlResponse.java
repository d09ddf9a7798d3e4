/*
 * Read-only holder for the "uploadUrls" list of a JSON response, with value equality over that
 * list. No constructor or setter here assigns the field, so getUploadUrls may return null.
 */
package app.sales;

import app.util2.NullChecks;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class AttachmentUrlResponse {
    @SerializedName("uploadUrls")
    private final List<UploadUrl> uploadUrls = null;

    public final List<UploadUrl> getUploadUrls() {
        return uploadUrls;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AttachmentUrlResponse)) return false;
        AttachmentUrlResponse that = (AttachmentUrlResponse)other;
        if (!NullChecks.areEqual(uploadUrls, that.uploadUrls)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        List<UploadUrl> list = uploadUrls;
        // A null list hashes to 0, matching the case where equals treats two null lists as equal.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("AttachmentUrlResponse(uploadUrls=").append(uploadUrls).append(')').toString();
    }
}
