/*
 * A Gson request body carrying a payload string and its signature. Either may be null, and equals,
 * hashCode and toString all handle null in both fields.
 */
package app.business.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TrueCallerVerificationRequest {
    @SerializedName("payload")
    private final String payload;
    @SerializedName("signature")
    private final String signature;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TrueCallerVerificationRequest)) {
                return false;
            }
            TrueCallerVerificationRequest trueCallerVerificationRequest = (TrueCallerVerificationRequest) obj;
            if (!Intrinsics.areEqual(this.payload, trueCallerVerificationRequest.payload) || !Intrinsics.areEqual(this.signature, trueCallerVerificationRequest.signature)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // A null field counts as 0, so the no-argument instance hashes to 0. Otherwise the result
        // is the payload hash times 31 plus the signature hash.
        int i;
        String payload = this.payload;
        int i2 = 0;
        if (payload == null) {
            i = 0;
        } else {
            i = payload.hashCode();
        }
        int i3 = i * 31;
        String signature = this.signature;
        if (signature != null) {
            i2 = signature.hashCode();
        }
        return i3 + i2;
    }

    public String toString() {
        return new StringBuilder("TrueCallerVerificationRequest(payload=")
                .append((Object) this.payload).append(", signature=").append(this.signature).append(')').toString();
    }

    public TrueCallerVerificationRequest(String payload, String signature) {
        this.payload = payload;
        this.signature = signature;
    }

    /**
     * Leaves both fields null, which Gson serialization omits by default.
     */
    public TrueCallerVerificationRequest() {
        this.payload = null;
        this.signature = null;
    }
}
