package app.expensereport.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The category and item reports of a month: the month's total and one entry per category or item.
 */
public final class ExpenseSummary {
    @SerializedName("total")
    private final Integer total;
    @SerializedName("entries")
    private final List<ExpenseEntry> entries;

    public ExpenseSummary(Integer total, List<ExpenseEntry> entries) {
        this.total = total;
        this.entries = entries;
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final List<ExpenseEntry> getEntries() {
        return this.entries;
    }
}
