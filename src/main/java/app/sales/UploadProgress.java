/*
 * Pairs an upload's file name and content Uri with a progress value that can be updated in place.
 * equals and hashCode are value-based over all three fields.
 */
package app.sales;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;


public final class UploadProgress {
    /**
     * Public and mutable, and it feeds equals and hashCode, so an instance's hash changes whenever
     * progress is updated.
     */
    public double progress;
    public final String fileName;
    public final Uri contentUri;

    public UploadProgress(double progress, String fileName, Uri contentUri) {
        this.progress = progress;
        this.fileName = fileName;
        this.contentUri = contentUri;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UploadProgress)) return false;
        UploadProgress uploadProgress = (UploadProgress) object;
        // Boxing sends the comparison through Double.equals, so NaN equals NaN while 0.0 and -0.0
        // are unequal.
        if (!Intrinsics.areEqual((Object) this.progress, (Object) uploadProgress.progress)) return false;
        if (!Intrinsics.areEqual(this.fileName, uploadProgress.fileName)) return false;
        return Intrinsics.areEqual(this.contentUri, uploadProgress.contentUri);
    }

    public int hashCode() {
        // Folds the double's 64 bits into an int by XOR of the high and low halves, then mixes in
        // the name and the Uri with the factor 31, using 0 for null.
        long progressBits = Double.doubleToLongBits(this.progress);
        int result = ((int) (progressBits ^ progressBits >>> 32) * 31 + (this.fileName == null ? 0 : this.fileName.hashCode())) * 31;
        Uri uri = this.contentUri;
        return result + (uri == null ? 0 : uri.hashCode());
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("UploadAttachmentProgress(progress=");
        stringBuilder.append(this.progress);
        stringBuilder.append(", fileName=");
        stringBuilder.append(this.fileName);
        stringBuilder.append(", contentUri=");
        stringBuilder.append(this.contentUri);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
