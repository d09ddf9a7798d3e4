/*
 * Holds the result of a download: the local path of the saved file and, if known, its MIME type.
 * The path must be non-null at construction, and equality and hashing compare both fields.
 */
package app.sales;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFileResponse {
    public final String filePath;
    public final String mimeType;

    public DownloadFileResponse(String filePath, String mimeType) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.filePath = filePath;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadFileResponse)) {
            return false;
        }
        DownloadFileResponse downloadFileResponse = (DownloadFileResponse) obj;
        return Intrinsics.areEqual(this.filePath, downloadFileResponse.filePath)
                && Intrinsics.areEqual(this.mimeType, downloadFileResponse.mimeType);
    }

    @Override
    public int hashCode() {
        // The path hash is scaled by 31 and the MIME hash added, with a null type counting as 0;
        // path "a" (hash 97) with no type gives 97·31 = 3007.
        int hashCode = this.filePath.hashCode() * 31;
        String mimeTypeValue = this.mimeType;
        return hashCode + (mimeTypeValue == null ? 0 : mimeTypeValue.hashCode());
    }

    public String toString() {
        return "DownloadFileResponse(filePath=" + this.filePath + ", mimeType=" + this.mimeType + ")";
    }
}
