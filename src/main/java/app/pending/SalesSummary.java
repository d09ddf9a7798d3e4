/*
 * Immutable Gson model for three totals: sales, amount received and balance. Each is read straight
 * from the JSON key in its annotation and stays null when that key is absent. The getters return
 * the boxed values as stored, and equals and hashCode cover the same three fields in the same
 * order.
 */
package app.pending;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;


public final class SalesSummary {
    @SerializedName("salesAmount")
    private final Integer salesAmount = null;

    @SerializedName("amountReceived")
    private final Integer amountReceived = null;

    @SerializedName("balanceAmount")
    private final Integer balanceAmount = null;

    /**
     * Returns a boxed Integer, and unboxing it without a null check throws NullPointerException
     * when the key was missing.
     */
    public final Integer getAmountReceived() {
        return this.amountReceived;
    }

    public final Integer getBalanceAmount() {
        return this.balanceAmount;
    }

    public final Integer getSalesAmount() {
        return this.salesAmount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SalesSummary(salesAmount=");
        sb.append(this.salesAmount);
        sb.append(", amountReceived=");
        sb.append(this.amountReceived);
        sb.append(", balanceAmount=");
        sb.append(this.balanceAmount);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        Integer num = this.salesAmount;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.amountReceived;
        // With sales 10, received 4 and balance 6 the result is (10 * 31 + 4) * 31 + 6 = 9740.
        int hashCode2 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.balanceAmount;
        if (num3 != null) {
            i = num3.hashCode();
        }
        return hashCode2 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SalesSummary)) {
            return false;
        }
        SalesSummary salesSummary = (SalesSummary) obj;
        if (!NullChecks.areEqual(this.salesAmount, salesSummary.salesAmount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.amountReceived, salesSummary.amountReceived)) {
            return false;
        }
        return NullChecks.areEqual(this.balanceAmount, salesSummary.balanceAmount);
    }
}
