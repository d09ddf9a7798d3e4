/*
 * One dashboard section read from JSON: an integer balance that stays 0 when its key is absent,
 * plus an optional cycle summary, with value equality and hashing.
 */
package dashboard.model;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class SalesExpenseDashboardResponse {

	@SerializedName("balanceAmount")
	private int balanceAmount = 0;

	@SerializedName("cycleSummary")
	private CycleSummary cycleSummary = null;


	public final int getBalanceAmount() {
		return this.balanceAmount;
	}

	public final CycleSummary getCycleSummary() {
		return this.cycleSummary;
	}

	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SalesExpenseDashboardResponse)) return false;
		SalesExpenseDashboardResponse expenseDashboardResponse = (SalesExpenseDashboardResponse) other;
		// The balance is compared as a primitive value, while the cycle summary uses null-aware
		// equality.
		if (this.balanceAmount != expenseDashboardResponse.balanceAmount) return false;
		if (!NullChecks.areEqual(this.cycleSummary, expenseDashboardResponse.cycleSummary)) return false;
		return true;
	}

	public int hashCode() {
		// The balance is multiplied by 31 and added to the cycle hash, with null counting as 0;
		// for example, balance 10 with no cycle summary hashes to 310.
		return (this.cycleSummary == null ? 0 : this.cycleSummary.hashCode()) + (this.balanceAmount * 31);
	}

	public String toString() {
		StringBuilder sb2 = new StringBuilder("SalesExpenseDashboardResponse(balanceAmount=");
		sb2.append(this.balanceAmount);
		sb2.append(", cycleSummary=");
		sb2.append(this.cycleSummary);
		sb2.append(')');
		return sb2.toString();
	}


}
