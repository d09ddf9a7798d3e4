/*
 * Declares two constants, RETAIL_SALES and WHOLESALE_SALES, with no fields or behaviour.
 */
package com.pelvonor.quatedex.sales.ui;

public enum SalesType {
    RETAIL_SALES,
    WHOLESALE_SALES
}
