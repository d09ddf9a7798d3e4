/*
 * Generic reply envelope: success flag, optional refresh token, and data or error.
 */
package com.pelvonor.quatedex.components

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(
    val success: Boolean,
    val refreshToken: String?,
    val data: T?,
    val error: ApiError?,
)
