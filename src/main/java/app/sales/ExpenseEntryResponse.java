/*
 * Read-only response for one expense entry: a date string, the entry itself, its vendor and
 * category, and its expense items. Every field is declared null and exposed only through getters,
 * except date, which has no getter but still counts in equals, hashCode and toString. Equality is
 * structural, so it depends on the equals methods of Expense, Vendor, Category, ExpenseItem and
 * the list type.
 */
package app.sales;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ExpenseEntryResponse {

    @SerializedName("date")
    private final String date = null;

    @SerializedName("entry")
    private final Expense entry = null;

    @SerializedName("vendor")
    private final Vendor vendor = null;

    @SerializedName("category")
    private final Category category = null;

    @SerializedName("expenseItems")
    private final List<ExpenseItem> expenseItems = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpenseEntryResponse)) return false;

        ExpenseEntryResponse o = (ExpenseEntryResponse) other;

        // Intrinsics.areEqual treats two nulls as equal, so two responses whose fields are all
        // null compare equal.
        if (!Intrinsics.areEqual(date, o.date)) return false;
        if (!Intrinsics.areEqual(entry, o.entry)) return false;
        if (!Intrinsics.areEqual(vendor, o.vendor)) return false;
        if (!Intrinsics.areEqual(category, o.category)) return false;
        if (!Intrinsics.areEqual(expenseItems, o.expenseItems)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each null field adds 0, so a response whose fields are all null hashes to 0.
        result = result * 31 + (date != null ? date.hashCode() : 0);
        result = result * 31 + (entry != null ? entry.hashCode() : 0);
        result = result * 31 + (vendor != null ? vendor.hashCode() : 0);
        result = result * 31 + (category != null ? category.hashCode() : 0);
        result = result * 31 + (expenseItems != null ? expenseItems.hashCode() : 0);
        return result;
    }

    public final Category getCategory() {
        return category;
    }

    public final Expense getEntry() {
        return entry;
    }

    public final List<ExpenseItem> getExpenseItems() {
        return expenseItems;
    }

    public final Vendor getVendor() {
        return vendor;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExpenseEntryResponse");
        sb.append("(date=").append(date).append(", ");
        sb.append("entry=").append(entry).append(", ");
        sb.append("vendor=").append(vendor).append(", ");
        sb.append("category=").append(category).append(", ");
        sb.append("expenseItems=").append(expenseItems).append(')');
        return sb.toString();
    }
}
