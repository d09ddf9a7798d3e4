/*
 * Pairs the sales and expense dashboard sections read from JSON, either of which may be null, and
 * gives them value equality, hashing and a printable form.
 */
package dashboard.model;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class DashboardSummary {

	@SerializedName("sales")
	private final SalesExpenseDashboardResponse sales = null;

	@SerializedName("expense")
	private final SalesExpenseDashboardResponse expense = null;

	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof DashboardSummary)) return false;
		DashboardSummary summary = (DashboardSummary) other;
		if (!NullChecks.areEqual(this.sales, summary.sales)) return false;
		if (!NullChecks.areEqual(this.expense, summary.expense)) return false;
		return true;
	}

	public int hashCode() {
		SalesExpenseDashboardResponse sales = this.sales;
		int num2 = 0;
		// The hash is sales*31 + expense, with each null counting as 0; for example, sales hashing
		// to 2 with a null expense gives 62.
		int result = (sales == null ? 0 : sales.hashCode()) * 31;
		SalesExpenseDashboardResponse expense2 = this.expense;
		if (expense2 != null) {
			num2 = expense2.hashCode();
		}
		return result + num2;
	}

	public String toString() {
		StringBuilder sb2 = new StringBuilder("DashboardSummary(sales=");
		sb2.append(this.sales);
		sb2.append(", expense=");
		sb2.append(this.expense);
		sb2.append(')');
		return sb2.toString();
	}

	public final SalesExpenseDashboardResponse getExpense() {
		return this.expense;
	}

	public final SalesExpenseDashboardResponse getSales() {
		return this.sales;
	}
}
