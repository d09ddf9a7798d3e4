/*
 * Carries the parameters of one file download: a required source URL and save path, an optional
 * file name and MIME type, and a flag for temporary storage. A null URL or path is rejected at
 * construction. Equality, hashing and the text form all cover the same five fields, so two
 * requests match only when every field matches.
 */
package app.sales;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFileRequest {
    public final String downloadUrl;
    public final String saveFilePath;
    public final String fileName;
    public final String mimeType;
    /**
     * Unlike the other fields this flag can change after construction, and equals and hashCode
     * read it. Flipping it on a request already held in a hash-based set or map leaves that
     * request under a stale hash.
     */
    public boolean storeInTempLocation;

    public DownloadFileRequest(String downloadUrl, String saveFilePath,
                               String fileName, String mimeType, boolean storeInTempLocation) {
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(saveFilePath, "saveFilePath");
        this.downloadUrl = downloadUrl;
        this.saveFilePath = saveFilePath;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.storeInTempLocation = storeInTempLocation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadFileRequest)) {
            return false;
        }
        DownloadFileRequest downloadFileRequest = (DownloadFileRequest) obj;
        return Intrinsics.areEqual(this.downloadUrl, downloadFileRequest.downloadUrl)
                && Intrinsics.areEqual(this.saveFilePath, downloadFileRequest.saveFilePath)
                && Intrinsics.areEqual(this.fileName, downloadFileRequest.fileName)
                && Intrinsics.areEqual(this.mimeType, downloadFileRequest.mimeType)
                && this.storeInTempLocation == downloadFileRequest.storeInTempLocation;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order with multiplier 31; a null optional field counts
        // as 0 and the flag as 1 or 0. If every string hashed to 1 and the flag were true, the
        // steps would give 31, 992, 30783 and 954304, then 954305.
        int hashCode = this.downloadUrl.hashCode() * 31;
        int pathHash = (hashCode + this.saveFilePath.hashCode()) * 31;
        String fileNameValue = this.fileName;
        int i = (pathHash + (fileNameValue == null ? 0 : fileNameValue.hashCode())) * 31;
        String mimeTypeValue = this.mimeType;
        int hashCode2 = (i + (mimeTypeValue == null ? 0 : mimeTypeValue.hashCode())) * 31;
        boolean temporary = this.storeInTempLocation;
        int flag = temporary ? 1 : 0;
        if (temporary) {
            flag = 1;
        }
        return hashCode2 + flag;
    }

    public String toString() {
        return "DownloadFileRequest(downloadUrl=" + this.downloadUrl
                + ", saveFilePath=" + this.saveFilePath
                + ", fileName=" + this.fileName
                + ", mimeType=" + this.mimeType
                + ", storeInTempLocation=" + this.storeInTempLocation
                + ")";
    }
}
