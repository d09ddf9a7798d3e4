/*
 * Attachment owner kinds; @Keep keeps these names through code shrinking.
 */
package com.pelvonor.quatedex.common.model;

import androidx.annotation.Keep;

@Keep
public enum AttachmentEntityType {
    SALES_ENTRY,
    VENDOR_ENTRY,
    NON_VENDOR_ENTRY
}
