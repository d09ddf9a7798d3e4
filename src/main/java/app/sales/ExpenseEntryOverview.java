/*
 * Read-only response holding a balance amount and a list of expense overviews. Both fields are
 * declared null, are exposed only through getters, and take part in equality and hashing.
 */
package app.sales;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ExpenseEntryOverview {

    @SerializedName("balanceAmount")
    private final Integer balanceAmount = null;

    @SerializedName("overview")
    private final List<ExpenseOverview> overview = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpenseEntryOverview)) return false;

        ExpenseEntryOverview o = (ExpenseEntryOverview) other;

        if (!Intrinsics.areEqual(balanceAmount, o.balanceAmount)) return false;
        if (!Intrinsics.areEqual(overview, o.overview)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null field contributes 0, so an overview whose two fields are both null hashes to 0.
        result = result * 31 + (balanceAmount != null ? balanceAmount.hashCode() : 0);
        result = result * 31 + (overview != null ? overview.hashCode() : 0);
        return result;
    }

    public final Integer getBalanceAmount() {
        return balanceAmount;
    }

    public final List<ExpenseOverview> getOverview() {
        return overview;
    }

    @Override
    public String toString() {
        // The label printed here is ExpenseEntryOverviewResponse, not the class name, so toString
        // output starts with that text.
        StringBuilder sb = new StringBuilder("ExpenseEntryOverviewResponse");
        sb.append("(balanceAmount=").append(balanceAmount).append(", ");
        sb.append("overview=").append(overview).append(')');
        return sb.toString();
    }
}
