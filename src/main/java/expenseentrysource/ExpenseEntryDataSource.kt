package expenseentrysource

import expenseentry.network.ConfigHolder
import expenseentryservice.ExpenseEntryService

/**
 * The expense-entry data source the dependency graph builds; the entry calls in
 * expenseentry.network run on the service it holds.
 */
class ExpenseEntryDataSource(service: ExpenseEntryService) : ConfigHolder(service)
