package expensenameservice;

import expense.api2.NonVendorEntryService;

/**
 * The expense name call under the name the dependency graph creates it by.
 */
public interface ExpenseNameService extends NonVendorEntryService {
}
