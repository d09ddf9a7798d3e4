/*
 * Carries one vendor's totals under the JSON keys id, name, expenseAmount, amountPaid and
 * balanceAmount. Every field is final and the only constructor sets them all to null, so filled
 * instances can come only from reflection-based filling such as Gson's. balanceAmount is stored as
 * given rather than worked out from the other two amounts.
 */
package app.sales;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VendorOverview {

    public final Long getId() {
        return this.id;
    }

    @SerializedName("id")
    private final Long id;


    public final String getName() {
        return this.name;
    }

    @SerializedName("name")
    private final String name;

    /**
     * expenseAmount and amountPaid have no getters; outside code sees them only through equals,
     * hashCode and toString.
     */
    @SerializedName("expenseAmount")
    private final Integer expenseAmount;

    @SerializedName("amountPaid")
    private final Integer amountPaid;


    /**
     * Returns the stored value; nothing here derives it from expenseAmount and amountPaid.
     */
    public final Integer getBalanceAmount() {
        return this.balanceAmount;
    }

    @SerializedName("balanceAmount")
    private final Integer balanceAmount;

    public VendorOverview() {
        this.id = null;
        this.name = null;
        this.expenseAmount = null;
        this.amountPaid = null;
        this.balanceAmount = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VendorOverview)) {
            return false;
        }
        final VendorOverview that = (VendorOverview) other;
        // All five fields must match, each compared null-safely.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expenseAmount, that.expenseAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountPaid, that.amountPaid)) {
            return false;
        }
        return Intrinsics.areEqual(this.balanceAmount, that.balanceAmount);
    }

    @Override
    public int hashCode() {
        // 31-based combination in the same order as equals, with null counting as 0, so an
        // instance left as the constructor made it hashes to 0.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = (result * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31
                + (this.expenseAmount == null ? 0 : this.expenseAmount.hashCode());
        result = result * 31 + (this.amountPaid == null ? 0 : this.amountPaid.hashCode());
        return result * 31 + (this.balanceAmount == null ? 0 : this.balanceAmount.hashCode());
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("VendorOverview(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", expenseAmount=");
        builder.append(this.expenseAmount);
        builder.append(", amountPaid=");
        builder.append(this.amountPaid);
        builder.append(", balanceAmount=");
        builder.append(this.balanceAmount);
        builder.append(')');
        return builder.toString();
    }
}
