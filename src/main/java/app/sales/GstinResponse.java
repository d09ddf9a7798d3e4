/*
 * Holds the businessName and address values of a JSON response, with value equality over both
 * fields. Nothing here assigns either field, so either getter may return null.
 */
package app.sales;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class GstinResponse {
    @SerializedName("businessName")
    private String businessName = null;

    @SerializedName("address")
    private Address address = null;

    public final Address getAddress() {
        return address;
    }

    public final String getBusinessName() {
        return businessName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GstinResponse)) return false;
        GstinResponse gstinResponse = (GstinResponse)other;
        if (!NullChecks.areEqual(businessName, gstinResponse.businessName)) return false;
        // Address comparison relies on Address.equals, so nested fields are compared only as
        // deeply as that class defines.
        if (!NullChecks.areEqual(address, gstinResponse.address)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String businessName = this.businessName;
        int result = (businessName == null ? 0 : businessName.hashCode()) * 31;
        Address address = this.address;
        // Example: a null name and a null address hash to 0 * 31 + 0 = 0.
        return result + (address != null ? address.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("GstinResponse(businessName=").append(businessName).append(", address=")
                .append(address).append(')').toString();
    }
}
