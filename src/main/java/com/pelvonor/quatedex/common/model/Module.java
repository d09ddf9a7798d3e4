/*
 * Two module constants, EXPENSE and SALES, kept through code shrinking.
 */
package com.pelvonor.quatedex.common.model;

import androidx.annotation.Keep;

@Keep
public enum Module {
    EXPENSE,
    SALES
}
