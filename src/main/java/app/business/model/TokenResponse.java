/*
 * A Gson response that wraps a single token string, read through getToken.
 */
package app.business.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TokenResponse {
    @SerializedName("token")
    private String token;

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TokenResponse) && Intrinsics.areEqual(this.token, ((TokenResponse) obj).token);
        }
        return true;
    }

    public int hashCode() {
        // Dereferences token, so an instance without one throws here, while equals treats two null
        // tokens as equal.
        return this.token.hashCode();
    }

    public String toString() {
        return new StringBuilder("TokenResponse(token=").append(this.token).append(')').toString();
    }

    public final String getToken() {
        return this.token;
    }
}
