/*
 * Value holder for a customer's name, a SalesSummary and a list of SalesOverview rows, built
 * either by the three-argument constructor or by Gson through the serialized names. toString,
 * hashCode and equals all walk the same three fields in the same order, which keeps equal objects
 * hashing alike. A field added later must be added to all three.
 */
package app.pending;

import java.util.List;

import app.sales.SalesOverview;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;


public final class CustomerProfile {
    @SerializedName("name")
    private final String name;

    @SerializedName("salesSummary")
    private final SalesSummary salesSummary;

    @SerializedName("overview")
    private final List<SalesOverview> overview;

    /**
     * The no-argument constructor leaves every field null, and Gson can then write the values for
     * the serialized names.
     */
    public CustomerProfile() {
        this.name = null;
        this.salesSummary = null;
        this.overview = null;
    }

    public CustomerProfile(String name, SalesSummary salesSummary, List<SalesOverview> overview) {
        this.name = name;
        this.salesSummary = salesSummary;
        this.overview = overview;
    }

    public final String getName() {
        return this.name;
    }

    public final List<SalesOverview> getOverview() {
        return this.overview;
    }

    public final SalesSummary getSalesSummary() {
        return this.salesSummary;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomerProfile(name=");
        sb.append(this.name);
        sb.append(", salesSummary=");
        sb.append(this.salesSummary);
        sb.append(", overview=");
        sb.append(this.overview);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        SalesSummary salesSummary2 = this.salesSummary;
        // Each step multiplies the running total by 31 before adding the next field: name null,
        // summary hash 2 and overview hash 3 give (0 * 31 + 2) * 31 + 3 = 65.
        int hashCode2 = (hashCode + (salesSummary2 != null ? salesSummary2.hashCode() : 0)) * 31;
        List<SalesOverview> list = this.overview;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerProfile)) {
            return false;
        }
        CustomerProfile customerProfile = (CustomerProfile) obj;
        if (!NullChecks.areEqual(this.name, customerProfile.name)) {
            return false;
        }
        if (!NullChecks.areEqual(this.salesSummary, customerProfile.salesSummary)) {
            return false;
        }
        return NullChecks.areEqual(this.overview, customerProfile.overview);
    }
}
