/*
 * A Gson-mapped holder of per-module settings: separate SalesExpenseConfig objects for sales and
 * expense, and a TaxConfig for tax.
 */
package app.business.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Modules {
    @SerializedName("expense")
    private SalesExpenseConfig expense;
    @SerializedName("sales")
    private SalesExpenseConfig sales;
    @SerializedName("tax")
    private TaxConfig tax;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Modules)) {
                return false;
            }
            Modules modules = (Modules) obj;
            // Compares all three fields tolerating null, whereas hashCode dereferences each, so
            // hashing an instance with any module missing throws NullPointerException.
            if (!Intrinsics.areEqual(this.sales, modules.sales) || !Intrinsics.areEqual(this.expense, modules.expense) || !Intrinsics.areEqual(this.tax, modules.tax)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return (((this.sales.hashCode() * 31) + this.expense.hashCode()) * 31) + this.tax.hashCode();
    }

    public String toString() {
        // The tax field is labelled taxConfig in this text, unlike its JSON key.
        return new StringBuilder("Modules(sales=").append(this.sales).append(", expense=")
                .append(this.expense).append(", taxConfig=").append(this.tax).append(')').toString();
    }

    public final SalesExpenseConfig getExpense() {
        return this.expense;
    }

    public final SalesExpenseConfig getSales() {
        return this.sales;
    }

    public final TaxConfig getTax() {
        return this.tax;
    }
}
