package app.expensename.network

import expense.api2.NonVendorEntryService

/**
 * Holds the non-vendor entry service that ExpenseNamesCall fetches the expense names from.
 */
open class ExpenseNameNetworkSource(val nonVendorEntryService: NonVendorEntryService)
