/*
 * Due-date choices; @Keep keeps these names through code shrinking.
 */
package com.pelvonor.quatedex.common.model;

import androidx.annotation.Keep;

@Keep
public enum DueDateOption {
    NO_DUE_DATE,
    DUE_WEEK,
    DUE_DAYS,
    DUE_MONTH,
    CUSTOM
}
