package expenseentry.network;

import expenseentry.ExpenseEntryApi;

/**
 * Holds one ExpenseEntryApi reference, set at construction and never reassigned.
 */
public final class ConfigHolder {
    public final ExpenseEntryApi value;

    public ConfigHolder(ExpenseEntryApi value) {
        this.value = value;
    }
}
