/*
 * Declares three constants, ALL_ENTRIES, INVOICES and PAYMENTES, with no fields or behaviour.
 */
package com.pelvonor.quatedex.sales.ui;

public enum SalesFilter {
    ALL_ENTRIES,
    INVOICES,
    PAYMENTES
}
