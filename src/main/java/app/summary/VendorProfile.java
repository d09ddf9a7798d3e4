/*
 * Groups a vendor's name, its ExpenseSummary totals and a list of ExpenseOverview rows, built
 * either through the three-argument constructor or by parsing JSON. Equality and hashing delegate
 * to the nested objects, so the summary's own value equality decides whether two profiles match.
 */
package app.summary;

import java.util.List;

import app.sales.ExpenseOverview;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VendorProfile {
    @SerializedName("name")
    private final String name;
    @SerializedName("expenseSummary")
    private final ExpenseSummary expenseSummary;
    @SerializedName("overview")
    private final List<ExpenseOverview> overview;

    /**
     * Leaves every field null; Gson can use this no-argument form and then fill in whichever keys
     * appear.
     */
    public VendorProfile() {
        this.name = null;
        this.expenseSummary = null;
        this.overview = null;
    }

    public final ExpenseSummary getExpenseSummary() {
        return this.expenseSummary;
    }

    public final String getName() {
        return this.name;
    }

    public final List<ExpenseOverview> getOverview() {
        return this.overview;
    }

    /**
     * Stores the given references directly, and any of them may be null.
     */
    public VendorProfile(String name, ExpenseSummary expenseSummary, List<ExpenseOverview> overview) {
        this.name = name;
        this.expenseSummary = expenseSummary;
        this.overview = overview;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorProfile)) {
            return false;
        }
        VendorProfile vendorProfile = (VendorProfile) obj;
        return Intrinsics.areEqual(this.name, vendorProfile.name) && Intrinsics.areEqual(this.expenseSummary, vendorProfile.expenseSummary) && Intrinsics.areEqual(this.overview, vendorProfile.overview);
    }

    public int hashCode() {
        // Folds the name, summary and overview hashes with factor 31, where null gives 0.
        return ((((this.name == null ? 0 : this.name.hashCode()) * 31) + (this.expenseSummary == null ? 0 : this.expenseSummary.hashCode())) * 31) + (this.overview == null ? 0 : this.overview.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VendorProfile(name=");
        sb.append(this.name);
        sb.append(", expenseSummary=");
        sb.append(this.expenseSummary);
        sb.append(", overview=");
        // Nested values print through their own toString, so the summary appears in its
        // ExpenseSummary(...) form.
        sb.append(this.overview);
        sb.append(')');
        return sb.toString();
    }
}
