package app.expensereport.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vendor and non-vendor reports of a month: the month's total and one item per vendor or
 * expense name.
 */
public final class ExpenseReportDetail {
    @SerializedName("total")
    private final Integer total;
    @SerializedName("items")
    private final List<ExpenseEntry> items;

    public ExpenseReportDetail(Integer total, List<ExpenseEntry> items) {
        this.total = total;
        this.items = items;
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final List<ExpenseEntry> getItems() {
        return this.items;
    }
}
