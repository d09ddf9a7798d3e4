package app.expensereport.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of an expense report tab: the category, item, vendor or expense name and the month's
 * expense amount for it.
 */
public final class ExpenseEntry {
    @SerializedName("name")
    private final String name;
    @SerializedName("expenseAmount")
    private final Integer amount;

    public ExpenseEntry(String name, Integer amount) {
        this.name = name;
        this.amount = amount;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getAmount() {
        return this.amount;
    }
}
