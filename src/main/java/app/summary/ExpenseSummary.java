/*
 * Holds three nullable amount totals that Gson reads from JSON, with value-based equality, hashing
 * and a readable string form.
 */
package app.summary;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseSummary {
    /**
     * A key that is absent from the JSON leaves its field null, because Gson only overwrites the
     * keys it finds.
     */
    @SerializedName("expenseAmount")
    private final Integer expenseAmount = null;
    @SerializedName("amountPaid")
    private final Integer amountPaid = null;
    @SerializedName("balanceAmount")
    private final Integer balanceAmount = null;

    public final Integer getAmountPaid() {
        return this.amountPaid;
    }

    public final Integer getBalanceAmount() {
        return this.balanceAmount;
    }

    public final Integer getExpenseAmount() {
        return this.expenseAmount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpenseSummary)) {
            return false;
        }
        ExpenseSummary expenseSummary = (ExpenseSummary) obj;
        // Intrinsics.areEqual treats two nulls as equal, so summaries that lack the same keys
        // compare equal.
        return Intrinsics.areEqual(this.expenseAmount, expenseSummary.expenseAmount) && Intrinsics.areEqual(this.amountPaid, expenseSummary.amountPaid) && Intrinsics.areEqual(this.balanceAmount, expenseSummary.balanceAmount);
    }

    public int hashCode() {
        // Folds the three hashes with factor 31, where null counts as 0; expenseAmount 1 with the
        // other two null gives (1*31+0)*31+0 = 961.
        return ((((this.expenseAmount == null ? 0 : this.expenseAmount.hashCode()) * 31) + (this.amountPaid == null ? 0 : this.amountPaid.hashCode())) * 31) + (this.balanceAmount == null ? 0 : this.balanceAmount.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExpenseSummary(expenseAmount=");
        sb.append(this.expenseAmount);
        sb.append(", amountPaid=");
        sb.append(this.amountPaid);
        sb.append(", balanceAmount=");
        sb.append(this.balanceAmount);
        sb.append(')');
        return sb.toString();
    }
}
