/*
 * Four item-type choices; @Keep stops code shrinking from renaming or removing them.
 */
package com.pelvonor.quatedex.welnoTia.ui;

import androidx.annotation.Keep;

@Keep
public enum KachhaEntryItemType {
    QUANTITY_AND_UNIT_PRICE,
    QUANTITY,
    UNIT_PRICE,
    NONE
}
