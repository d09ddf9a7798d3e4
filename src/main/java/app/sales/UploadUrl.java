/*
 * Holds the file name, key, url and content type that Gson maps from JSON by their @SerializedName
 * keys. It exposes them through read-only getters and compares instances by value over all four
 * strings.
 */
package app.sales;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * fileName, key, url and contentType come from the constructor.
 */
public final class UploadUrl {
    @SerializedName("fileName")
    private final String fileName;
    @SerializedName("key")
    private final String key;
    @SerializedName("url")
    private final String url;
    @SerializedName("contentType")
    private final String contentType;

    public final String getContentType() {
        return this.contentType;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getUrl() {
        return this.url;
    }

    // The url argument is stored as given.
    public UploadUrl(String fileName, String key, String url, String contentType) {
        this.fileName = fileName;
        this.key = key;
        this.url = url;
        this.contentType = contentType;
    }

    /**
     * Gives an instance with all four fields null.
     */
    public UploadUrl() {
        this(null, null, null, null);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only another UploadUrl can be equal. The nested conditional below stops at the first
        // field that differs and returns true only when all four match, with a null equal only to
        // another null.
        if (!(object instanceof UploadUrl)) {
            return false;
        }
        // Equality rests on fileName, key, url and contentType,
        // checked in that order.
        return !Intrinsics.areEqual(this.fileName, ((UploadUrl) object).fileName) ? false : Intrinsics.areEqual(this.key, ((UploadUrl) object).key) ? (!Intrinsics.areEqual(this.url, ((UploadUrl) object).url) ? false : Intrinsics.areEqual(this.contentType, ((UploadUrl) object).contentType)) : false;
    }

    public int hashCode() {
        String string = this.fileName;
        // Each step adds a field's hash, 0 for null, then multiplies by 31; only contentType is
        // added with no multiply after it. With just contentType "a" the hash is 97, while with
        // just fileName "a" it is 97 × 31³ = 2889727.
        int result = (string == null ? 0 : string.hashCode()) * 31;
        string = this.key;
        int withKey = (result + (string == null ? 0 : string.hashCode())) * 31;
        string = this.url;
        int withUrl = (withKey + (string == null ? 0 : string.hashCode())) * 31;
        string = this.contentType;
        withUrl += string == null ? 0 : string.hashCode();
        return withUrl;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("UploadUrl(fileName=");
        stringBuilder.append(this.fileName);
        stringBuilder.append(", key=");
        stringBuilder.append(this.key);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", contentType=");
        // Produces text of the form UploadUrl(fileName=…, key=…, url=…, contentType=…), printing
        // null for absent values.
        return stringBuilder.append(this.contentType).append(')').toString();
    }
}
