package expenseentry.network;

import expenseentryservice.ExpenseEntryService;

/**
 * Holds one ExpenseEntryService reference, set at construction and never reassigned.
 */
public class ConfigHolder {
    public final ExpenseEntryService value;

    public ConfigHolder(ExpenseEntryService value) {
        this.value = value;
    }
}
