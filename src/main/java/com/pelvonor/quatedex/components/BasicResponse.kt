/*
 * Reply body that carries only a message string, kept from shrinking by @Keep.
 */
package com.pelvonor.quatedex.components

import androidx.annotation.Keep

@Keep
data class BasicResponse(
    val message: String,
)
