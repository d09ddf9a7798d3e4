/*
 * Pairs an overall balance with a list of per-vendor summaries, both optional and fixed at
 * construction. Two instances are equal when the balances match and the lists are equal by
 * List.equals, which compares elements in order using VendorOverview.equals.
 */
package app.sales;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VendorsExpenseOverview {

    public final Integer getBalanceAmount() {
        return this.balanceAmount;
    }

    @SerializedName("balanceAmount")
    private final Integer balanceAmount;


    /**
     * Returns the stored list itself, so changes made through it show up in this object's equals
     * and hashCode.
     */
    public final List<VendorOverview> getVendors() {
        return this.vendors;
    }

    @SerializedName("vendors")
    private final List<VendorOverview> vendors;

    /**
     * Both values start null.
     */
    public VendorsExpenseOverview() {
        this.balanceAmount = null;
        this.vendors = null;
    }

    public VendorsExpenseOverview(Integer balanceAmount, List<VendorOverview> vendors) {
        this.balanceAmount = balanceAmount;
        this.vendors = vendors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VendorsExpenseOverview)) {
            return false;
        }
        final VendorsExpenseOverview that = (VendorsExpenseOverview) other;
        if (!Intrinsics.areEqual(this.balanceAmount, that.balanceAmount)) {
            return false;
        }
        return Intrinsics.areEqual(this.vendors, that.vendors);
    }

    @Override
    public int hashCode() {
        int result = this.balanceAmount == null ? 0 : this.balanceAmount.hashCode();
        // A null balance or list adds 0, so an instance with both null hashes to 0.
        return result * 31 + (this.vendors == null ? 0 : this.vendors.hashCode());
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("VendorsExpenseOverview(balanceAmount=");
        builder.append(this.balanceAmount);
        builder.append(", vendors=");
        return builder.append(this.vendors).append(')').toString();
    }
}
