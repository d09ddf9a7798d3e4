/*
 * Holds the minimum forced-update version that Gson reads from the "minForceUpdateVersion" JSON
 * key, with equals, hashCode and toString all based on that one field.
 */
package app.analytics6;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


public final class AppUpdate {
    @SerializedName("minForceUpdateVersion")
    private final Long minForceUpdateVersion = null;

    public final Long getMinForceUpdateVersion() {
        return this.minForceUpdateVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdate)) {
            return false;
        }
        // Two instances are equal when both versions are null or both hold equal Long values.
        return Intrinsics.areEqual(this.minForceUpdateVersion, ((AppUpdate) other).minForceUpdateVersion);
    }

    @Override
    public int hashCode() {
        Long l = this.minForceUpdateVersion;
        // A null version hashes to 0, which agrees with equals treating two nulls as equal.
        if (l == null) {
            return 0;
        }
        return l.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppUpdate(minForceUpdateVersion=");
        sb.append(this.minForceUpdateVersion);
        sb.append(')');
        return sb.toString();
    }
}
