/*
 * Holds four nullable amounts for one cycle as read from JSON, with value equality, hashing and a
 * readable text form. Each field is filled from the JSON key named in its annotation; a key that
 * is absent leaves the field null.
 */
package dashboard.model;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class CycleSummary {

	@SerializedName("salesAmount")
	private final Integer salesAmount = null;

	@SerializedName("amountReceived")
	private final Integer amountReceived = null;

	@SerializedName("expenseAmount")
	private final Integer expenseAmount = null;

	@SerializedName("amountPaid")
	private final Integer amountPaid = null;

	/**
	 * Two summaries are equal when all four amounts match, where two nulls count as equal.
	 */
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CycleSummary)) return false;
		CycleSummary cycleSummary = (CycleSummary) other;
		if (!NullChecks.areEqual(this.salesAmount, cycleSummary.salesAmount)) return false;
		if (!NullChecks.areEqual(this.amountReceived, cycleSummary.amountReceived)) return false;
		if (!NullChecks.areEqual(this.expenseAmount, cycleSummary.expenseAmount)) return false;

		if (!NullChecks.areEqual(this.amountPaid, cycleSummary.amountPaid)) return false;
		return true;
	}

	public int hashCode() {
		Integer integer = this.salesAmount;
		int num = 0;
		// Combines the four hashes with the factor 31, a null counting as 0; for example,
		// salesAmount 1 with the rest null gives ((1*31+0)*31+0)*31+0 = 29791.
		int result = (((((integer == null ? 0 : integer.hashCode()) * 31) + ((this.amountReceived == null) ? 0 : this.amountReceived.hashCode())) * 31) + ((this.expenseAmount == null) ? 0 : this.expenseAmount.hashCode())) * 31;
		Integer integer2 = this.amountPaid;
		if (integer2 != null) {
			num = integer2.hashCode();
		}
		return result + num;
	}

	/**
	 * Nulls print as the word null, so a summary read from empty JSON prints every amount as null.
	 */
	public String toString() {
		StringBuilder sb2 = new StringBuilder("CycleSummary(salesAmount=");
		sb2.append(this.salesAmount);
		sb2.append(", amountReceived=");
		sb2.append(this.amountReceived);
		sb2.append(", expenseAmount=");
		sb2.append(this.expenseAmount);
		sb2.append(", amountPaid=");
		sb2.append(this.amountPaid);
		sb2.append(')');
		return sb2.toString();
	}


	public final Integer getAmountPaid() {
		return this.amountPaid;
	}

	public final Integer getAmountReceived() {
		return this.amountReceived;
	}

	public final Integer getExpenseAmount() {
		return this.expenseAmount;
	}

	public final Integer getSalesAmount() {
		return this.salesAmount;
	}
}
