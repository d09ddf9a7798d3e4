/*
 * A Gson request body carrying a phone plus an optional language and referral JSON. Its only
 * constructor takes a bit mask that can force the optional fields to null.
 */
package app.business.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class GetOtpRequest {
    @SerializedName("language")
    private final Integer language;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("referral")
    private final JsonObject referral;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GetOtpRequest)) {
                return false;
            }
            GetOtpRequest getOtpRequest = (GetOtpRequest) obj;
            // referral is compared by JsonObject equality, that is, by member content.
            if (!Intrinsics.areEqual(this.phone, getOtpRequest.phone) || !Intrinsics.areEqual(this.language, getOtpRequest.language) || !Intrinsics.areEqual(this.referral, getOtpRequest.referral)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // phone is dereferenced, so hashCode throws if it is null; language and referral may be
        // null.
        int hashCode = this.phone.hashCode() * 31;
        Integer language = this.language;
        int i = 0;
        int hashCode2 = (hashCode + (language == null ? 0 : language.hashCode())) * 31;
        JsonObject referral = this.referral;
        if (referral != null) {
            i = referral.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return new StringBuilder("GetOtpRequest(phone=").append(this.phone).append(", language=")
                .append(this.language).append(", referral=").append(this.referral).append(')').toString();
    }

    public GetOtpRequest(String phone, Integer language, JsonObject referral, int mask) {
        this.phone = phone;
        // Bit 2 clears language and bit 4 clears referral; bit 1 is never read. With mask 6 both
        // become null, and with mask 2 only language does while referral is kept.
        this.language = (mask & 2) != 0 ? null : language;
        this.referral = (mask & 4) != 0 ? null : referral;
    }
}
