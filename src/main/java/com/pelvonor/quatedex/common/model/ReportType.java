/*
 * Seven report kinds as constants, kept by @Keep through code shrinking.
 */
package com.pelvonor.quatedex.common.model;

import androidx.annotation.Keep;

@Keep
public enum ReportType {
    SALES_ITEMS,
    SALESPERSON,
    CUSTOMER,
    EXPENSE_ITEMS,
    EXPENSE_CATEGORIES,
    VENDOR,
    NON_VENDOR
}
